/**
 * Base for drawable scene nodes that queue themselves with a renderer. render skips nodes that are
 * invisible or whose bounds the scene does not report in view. Otherwise it rebuilds renderState
 * from the inverse of the scene's transformB combined with this node's own transformB, then adds
 * the node under its slot. Subclasses supply drawing, copying, texturing and death handling, and
 * the three static factories return a ModelLayer, TrailSegment or ModelSprite.
 */
public abstract class Entity extends SceneNode {
    public int slot = 0;
    public Matrix4 renderState = new Matrix4();

    public Entity() {}

    public Entity(String name) {
        super(name);
    }

    public void render(Scene scene, Renderer renderer) {
        if (this.visible && scene.isInView(this.bounds)) {
            this.renderState = scene.transformB.invert(this.renderState);
            this.renderState.apply(this.transformB);
            renderer.addItem(this.slot, this);
        }
    }

    public abstract void drawOpaque();

    public void drawBlended() {}

    public abstract GraphNode copy();

    public abstract void applyTextures(RenderContext context);

    public abstract void onDeath();

    public void onTick(long time) {}

    public static final Entity createLabeled(String name, String resource, int value) {
        return new ModelLayer(name, resource, value);
    }

    public static final Entity createScaled(String name, int textureSize, int u0, int v0, int u1, int v1, int size, int count, byte type) {
        return new TrailSegment(name, textureSize, u0, v0, u1, v1, size, count, type);
    }

    public static final Entity createNamed(String name, String resource) {
        return new ModelSprite(name, resource);
    }
}
