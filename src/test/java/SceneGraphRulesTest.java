import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Guards the scene-graph and fixed-point rules: Matrix4 composition, inverse, transform and the
 * "setPosition sets / translate adds" position rule; Bounds.include; the camera Scene's culling (isInView) and projection
 * (project); FixedMath's Q12 sine, cosine and inverse square root with 4096 angle units per turn.
 */
public class SceneGraphRulesTest {

    /** The game's camera as Camera2 builds it: 240x320, fov 500, near 256, far 16384, placed and turned, updated. */
    private static Scene camera(int x, int y, int z, int angleX, int angleY) {
        Scene scene = Scene.create(240, 320, 500, 256, 16384);
        scene.setPosition(x, y, z);
        scene.setRotation(angleX, angleY, 0);
        scene.updateTree(false); // as Renderer.add updates the tree before culling and projecting
        return scene;
    }

    private static void assertPoint(int x, int y, int z, Vector3 v, int delta) {
        assertEquals("x", x, v.x, delta);
        assertEquals("y", y, v.y, delta);
        assertEquals("z", z, v.z, delta);
    }

    @Test
    public void composedMatrixIsChildThenParentAndInverseUndoesIt() {
        Matrix4 parent = new Matrix4();
        parent.setPosition(1000, -200, 50);
        parent.setRotation(300, 700, 0);
        // 8192 is a scale of 2 in Q12, where 4096 is 1.
        parent.setScale(8192, 8192, 8192);
        Matrix4 child = new Matrix4();
        child.setPosition(10, 20, -30);
        child.setRotation(0, 0, 900);
        child.setScale(4096, 8192, 2048);

        Matrix4 out = new Matrix4();
        // multiply writes into out and returns it; the product applies child first, then parent.
        assertSame(out, parent.multiply(child, out));
        Vector3 expected = parent.transform(child.transform(new Vector3(100, -50, 70)));
        Vector3 composed = out.transform(new Vector3(100, -50, 70));
        // A tolerance of 2 covers Q12 rounding in two transforms against one.
        assertPoint(expected.x, expected.y, expected.z, composed, 2);

        // invert gives the inverse: forward then back returns the point
        Matrix4 inverse = new Matrix4();
        assertSame(inverse, parent.invert(inverse));
        Vector3 p = parent.transform(new Vector3(300, -120, 40));
        // This rules out a transform that leaves the point in place, which would make the round
        // trip pass trivially.
        assertTrue("the transform moves the point", p.x != 300 || p.y != -120 || p.z != 40);
        assertPoint(300, -120, 40, inverse.transform(p), 2);
    }

    @Test
    public void transformScalesRotatesTranslatesAndScaleSetsWhileTranslateAdds() {
        Matrix4 m = new Matrix4();
        m.setScale(8192, 4096, 4096);
        m.setRotation(0, 0, 1024); // a quarter turn about Z takes X to Y
        m.setPosition(10, 20, 30);
        // (100, 0, 0) scaled by 2 on x gives (200, 0, 0); the quarter turn gives (0, 200, 0); the
        // translation gives (10, 220, 30).
        assertPoint(10, 220, 30, m.transform(new Vector3(100, 0, 0)), 0);

        Matrix4 n = new Matrix4();
        n.setPosition(10, 20, 30);
        n.setPosition(1, 2, 3);
        // A second setPosition replaces the first.
        assertPoint(1, 2, 3, n.transform(new Vector3()), 0);
        n.translate(5, 5, 5);
        n.translate(5, 5, 5);
        // (1, 2, 3) plus two steps of 5 gives (11, 12, 13).
        assertPoint(11, 12, 13, n.transform(new Vector3()), 0);
    }

    private static Bounds sphere(int x, int y, int z, int r) {
        Bounds b = new Bounds();
        b.set(x, y, z, r);
        return b;
    }

    private static void assertEncloses(Bounds outer, Bounds inner) {
        long dx = outer.center.x - inner.center.x, dy = outer.center.y - inner.center.y;
        long dz = outer.center.z - inner.center.z;
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // The +1 allows for integer rounding of centre and radius.
        assertTrue("encloses " + inner.center + " r " + inner.radius, d + inner.radius <= outer.radius + 1);
    }

    @Test
    public void includeGrowsToEncloseBothAndHandlesEmptySpheres() {
        Bounds a = sphere(0, 0, 0, 100);
        Bounds b = sphere(300, 0, 0, 50);
        a.include(b);
        assertEncloses(a, sphere(0, 0, 0, 100));
        assertEncloses(a, b);
        // The spheres span x from -100 to 350, a diameter of 450, so the smallest radius is 225;
        // 226 allows rounding.
        assertTrue("minimal, not just big: " + a.radius, a.radius <= 226);

        // one already holds the other: the larger sphere is the result either way
        Bounds big = sphere(0, 0, 0, 1000);
        big.include(sphere(10, 0, 0, 5));
        assertPoint(0, 0, 0, big.center, 0);
        assertEquals(1000, big.radius);
        Bounds small = sphere(10, 0, 0, 5);
        small.include(sphere(0, 0, 0, 1000));
        assertPoint(0, 0, 0, small.center, 0);
        assertEquals(1000, small.radius);

        // a zero radius is empty: an empty sphere copies the other, an empty other changes nothing
        Bounds empty = sphere(7, 7, 7, 0);
        empty.include(sphere(500, 0, 0, 30));
        assertPoint(500, 0, 0, empty.center, 0);
        assertEquals(30, empty.radius);
        Bounds kept = sphere(0, 0, 0, 100);
        kept.include(sphere(5000, 0, 0, 0));
        assertPoint(0, 0, 0, kept.center, 0);
        assertEquals(100, kept.radius);
    }

    @Test
    public void isInViewCullsBehindBeyondFarAndOutsideASideButKeepsWhatIsInFront() {
        // Camera2's orbit at a quarter turn: at (1600, 400, 0) looking at the origin, tilted down by 64
        Scene scene = camera(1600, 400, 0, -64, 1024);
        assertTrue("in front", scene.isInView(sphere(0, 0, 0, 50)));
        // This is the origin mirrored through the camera: as far behind as the origin is ahead.
        assertFalse("behind the camera", scene.isInView(sphere(3200, 400, 0, 50)));
        // About 19 996 units ahead, beyond the far plane of 16384.
        assertFalse("beyond the far plane", scene.isInView(sphere(-18300, -1560, 0, 100)));
        // the camera's right is world -Z; 3000 to the side at 1600 deep is well outside the view
        assertFalse("outside a side plane", scene.isInView(sphere(0, 243, -3000, 50)));
        // A radius of 3000 reaches across the side plane, so the sphere is kept.
        assertTrue("a radius reaching into the view keeps it", scene.isInView(sphere(0, 243, -3000, 3000)));
    }

    @Test
    public void projectMapsPointsInFrontAndRejectsThoseBehindTheNearPlane() {
        // Camera2's start: at (0, 400, 1600) looking down -Z, tilted down by 64 (sin 402, cos 4076)
        Scene scene = camera(0, 400, 1600, -64, 0);
        // One Q12 unit ahead along the tilted view axis, so it projects to the centre of the
        // 240x320 screen, (120, 160).
        Vector3 centre = new Vector3(0, 400 - 402, 1600 - 4076);
        assertTrue(scene.project(centre));
        assertEquals("centre x", 120, centre.x, 1);
        assertEquals("centre y", 160, centre.y, 1);

        Vector3 right = new Vector3(500, 400 - 402, 1600 - 4076);
        assertTrue(scene.project(right));
        // Past 125 keeps the check clear of the centre and its tolerance of 1.
        assertTrue("right of centre: " + right.x, right.x > 125);
        assertEquals(160, right.y, 1);

        Vector3 above = new Vector3(0, 900 - 402, 1600 - 4076);
        assertTrue(scene.project(above));
        // Screen y grows downward, so a point above the axis lands below y 160.
        assertTrue("above the centre: " + above.y, above.y < 155);
        assertEquals(120, above.x, 1);

        assertFalse("behind the camera", scene.project(new Vector3(0, 400, 3000)));
        // The camera is at z 1600, so this point is about 100 ahead, inside the near distance of
        // 256.
        assertFalse("in front but nearer than near", scene.project(new Vector3(0, 390, 1500)));
    }

    @Test
    public void sinAndCosAreQ12WithAQuarterTurnOf1024AndInvSqrtIsQ12() {
        assertEquals(0, FixedMath.sin(0));
        assertEquals(4096, FixedMath.sin(1024));
        // The sine of an eighth turn is 0.7071 × 4096, about 2896.
        assertEquals(2896, FixedMath.sin(512), 1);
        assertEquals(-4096, FixedMath.sin(3072));
        assertEquals(4096, FixedMath.cos(0));
        assertEquals(-4096, FixedMath.cos(2048));
        assertEquals(0, FixedMath.cos(1024));
        // negative and large angles wrap every 4096
        assertEquals(-4096, FixedMath.sin(-1024));
        // -64 wraps to 4096 - 64.
        assertEquals(FixedMath.sin(4096 - 64), FixedMath.sin(-64));
        assertEquals(FixedMath.cos(300), FixedMath.cos(300 + 3 * 4096));

        assertEquals(4096, FixedMath.invSqrt(4096));
        // 16384 is 4 in Q12; 1/√4 is 0.5, which is 2048.
        assertEquals(2048, FixedMath.invSqrt(16384));
        assertEquals("a zero vector", 0, FixedMath.invSqrt(0));
    }
}
