/*
 * Draws count copies of one textured quad mesh. Each copy is placed at a position from positions,
 * tinted by colors, and sized by either a shared scale or a per-copy scale. The constructor picks
 * the blending by type and builds the quad. Copies share the appearance and mesh but copy the
 * positions, colors and scales arrays. render derives renderState and queues the entity in a
 * renderer slot. drawOpaque handles type 0 and drawBlended every other type, and each quad is
 * drawn with only a translation and a scale.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.TriangleStripArray;
import javax.microedition.m3g.VertexArray;
import javax.microedition.m3g.VertexBuffer;

public final class TrailSegment extends Entity
{
    /**
     * These static scratch objects are reused for every quad of every instance, so draws must not
     * overlap.
     */
    private static Transform tempTransform;
    private static Vector3 tempVector;
    private Appearance appearance;
    private static PolygonMode polygonMode;
    private int count;
    private Mesh mesh;
    public int[] positions;
    public int[] colors;
    private int[] scales;
    private float baseScale;
    private byte type;
    
    public TrailSegment(final String name, final int textureSize, final int u0, final int v0, final int u1, final int v1, final int size, final int count, final byte type) {
        super(name);
        this.type = type;
        this.appearance = new Appearance();
        final CompositingMode compositingMode = new CompositingMode();
        // The blending values are M3G constants: 68 REPLACE with depth writes, 64 ALPHA and 65
        // ALPHA_ADD, both without depth writes. Any other type keeps the CompositingMode defaults.
        switch (type) {
            case 0: {
                compositingMode.setBlending(68);
                compositingMode.setDepthWriteEnable(true);
                compositingMode.setDepthTestEnable(true);
                break;
            }
            case 1:
            case 3: {
                compositingMode.setBlending(64);
                compositingMode.setDepthWriteEnable(false);
                compositingMode.setDepthTestEnable(true);
                break;
            }
            case 2: {
                compositingMode.setBlending(65);
                compositingMode.setDepthWriteEnable(false);
                compositingMode.setDepthTestEnable(true);
                break;
            }
        }
        this.appearance.setCompositingMode(compositingMode);
        if (TrailSegment.polygonMode == null) {
            (TrailSegment.polygonMode = new PolygonMode()).setCulling(160);
            TrailSegment.polygonMode.setShading(164);
            TrailSegment.polygonMode.setPerspectiveCorrectionEnable(false);
        }
        this.appearance.setPolygonMode(TrailSegment.polygonMode);
        this.count = count;
        this.positions = new int[3 * count];
        this.colors = new int[count];
        for (int i = 0; i < this.colors.length; ++i) {
            // -1 is 0xFFFFFFFF, opaque white, so the quads are untinted until colors are set.
            this.colors[i] = -1;
        }
        // Unit quad with texture coordinates taken from the given rectangle
        final VertexBuffer vertexBuffer = new VertexBuffer();
        final VertexArray positionArray = new VertexArray(4, 3, 1);
        final VertexArray texCoordArray = new VertexArray(4, 2, 1);
        // The quad spans 2 units, so scaling it by size/2 makes it size wide. For example, size 32
        // gives baseScale 16 and a 32-wide quad.
        positionArray.set(0, 4, new byte[] { -1, 1, 0, 1, 1, 0, 1, -1, 0, -1, -1, 0 });
        // u0, v0, u1 and v1 must fit in a signed byte, -128 to 127, to survive the cast.
        texCoordArray.set(0, 4, new byte[] { (byte)u0, (byte)v0, (byte)u1, (byte)v0, (byte)u1, (byte)v1, (byte)u0, (byte)v1 });
        vertexBuffer.setPositions(positionArray, 1.0f, new float[] { 0.0f, 0.0f, 0.0f });
        // Scaling by 1/textureSize turns pixel coordinates into texture space. For example, u1 64
        // on a 128 texture gives 0.5.
        vertexBuffer.setTexCoords(0, texCoordArray, 1.0f / textureSize, new float[] { 0.0f, 0.0f });
        // Two strips of three indices form the triangles (0,2,1) and (3,2,0), which cover the
        // quad.
        final int[] indexArray = new int[] { 0, 2, 1, 3, 2, 0 };
        final int[] stripLengthArray = { 3, 3 };
        this.mesh = new Mesh(vertexBuffer, new TriangleStripArray(indexArray, stripLengthArray), this.appearance);
        this.radius = size >> 1;
        this.baseScale = size >> 1;
        this.scales = null;
    }
    
    public TrailSegment(final TrailSegment other) {
        super(other.name);
        this.type = other.type;
        // The appearance and mesh are shared, so a texture set through applyTextures on one copy
        // shows on the other.
        this.appearance = other.appearance;
        this.count = other.count;
        this.positions = new int[3 * this.count];
        this.colors = new int[this.count];
        System.arraycopy(other.colors, 0, this.colors, 0, this.colors.length);
        System.arraycopy(other.positions, 0, this.positions, 0, this.positions.length);
        this.mesh = other.mesh;
        this.radius = other.radius;
        this.baseScale = other.baseScale;
        this.visible = other.visible;
        this.slot = other.slot;
        // Per-copy scales exist in the copy only if the source had them.
        if (other.scales != null) {
            System.arraycopy(other.scales, 0, this.scales = new int[this.count], 0, this.scales.length);
        }
    }
    
    @Override
    public final GraphNode copy() {
        return new TrailSegment(this);
    }
    
    @Override
    public final void onDeath() {
    }
    
    @Override
    public final void render(final Scene scene, final Renderer renderer) {
        if (this.visible) {
            // renderState is rebuilt on each render from the inverse of the scene's transformB,
            // and only visible segments are queued.
            this.renderState = scene.transformB.invert(this.renderState);
            this.renderState.apply(transformB);
            renderer.addItem(this.slot, this);
        }
    }
    
    @Override
    public final void applyTextures(final RenderContext renderContext) {
        // A new Texture2D is built on each call from the first texture's image. The context must
        // be a TextureSet, or the cast throws.
        final Texture2D texture = new Texture2D(((TextureSet)renderContext).textures[0].getImage());
        this.appearance.setTexture(0, texture);
    }
    
    // Draws the opaque segments (type 0)
    @Override
    public final void drawOpaque() {
        if (this.type == 0) {
            int offset = 0;
            for (int i = 0; i < this.count; ++i) {
                TrailSegment.tempVector.set(this.positions[offset], this.positions[offset + 1], this.positions[offset + 2]);
                // The scratch vector is replaced by whatever renderState.transform returns.
                TrailSegment.tempVector = this.renderState.transform(TrailSegment.tempVector);
                TrailSegment.tempTransform.setIdentity();
                TrailSegment.tempTransform.postTranslate(TrailSegment.tempVector.x, TrailSegment.tempVector.y, TrailSegment.tempVector.z);
                if (this.scales != null) {
                    // Per-copy entries are halved before use, so an entry of 40 gives a scale of
                    // 20.
                    TrailSegment.tempTransform.postScale(this.scales[i] >> 1, this.scales[i] >> 1, this.scales[i] >> 1);
                }
                else {
                    TrailSegment.tempTransform.postScale(this.baseScale, this.baseScale, this.baseScale);
                }
                // The vertex buffer is shared, so its default colour is reset before each quad so
                // that each quad gets its own tint.
                this.mesh.getVertexBuffer().setDefaultColor(this.colors[i]);
                M3GContext.graphics3D.render(this.mesh, TrailSegment.tempTransform);
                offset += 3;
            }
        }
    }
    
    // Draws the blended segments (any type other than 0)
    @Override
    public final void drawBlended() {
        if (this.type != 0) {
            int offset = 0;
            for (int i = 0; i < this.count; ++i) {
                TrailSegment.tempVector.set(this.positions[offset], this.positions[offset + 1], this.positions[offset + 2]);
                // Uses the same per-quad steps as drawOpaque.
                TrailSegment.tempVector = this.renderState.transform(TrailSegment.tempVector);
                TrailSegment.tempTransform.setIdentity();
                TrailSegment.tempTransform.postTranslate(TrailSegment.tempVector.x, TrailSegment.tempVector.y, TrailSegment.tempVector.z);
                if (this.scales != null) {
                    TrailSegment.tempTransform.postScale(this.scales[i] >> 1, this.scales[i] >> 1, this.scales[i] >> 1);
                }
                else {
                    TrailSegment.tempTransform.postScale(this.baseScale, this.baseScale, this.baseScale);
                }
                this.mesh.getVertexBuffer().setDefaultColor(this.colors[i]);
                M3GContext.graphics3D.render(this.mesh, TrailSegment.tempTransform);
                offset += 3;
            }
        }
    }
    
    public final int[] getScales() {
        if (this.scales == null) {
            // Created on first request, with every entry set to baseScale truncated to an int. For
            // example, baseScale 16 fills each entry with 16, which drawing halves to 8.
            this.scales = new int[this.count];
            for (int i = 0; i < this.scales.length; ++i) {
                this.scales[i] = (int)this.baseScale;
            }
        }
        // Returns the live array, so changes by the caller alter the per-copy sizes directly.
        return this.scales;
    }
    
    static {
        // Built at class load, before any instance draws.
        TrailSegment.tempTransform = new Transform();
        TrailSegment.tempVector = new Vector3();
    }
}
