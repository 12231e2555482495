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

    public static final Entity createScaled(String name, int x, int y, int z, int width, int height, int depth, int color, byte mode) {
        return new TrailSegment(name, x, y, z, width, height, depth, color, mode);
    }

    public static final Entity createNamed(String name, String resource) {
        return new ModelSprite(name, resource);
    }
}
