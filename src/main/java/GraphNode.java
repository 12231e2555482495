/**
 * Abstract base class for all scene graph nodes.
 * Holds the node's transforms and forwards changes to its owner.
 * Subclasses implement renderable content via the render method.
 */
public abstract class GraphNode {

  public GroupNode owner = null;
  public GraphNode parent;
  public String name;
  public boolean visible = true;
  public boolean dirty;
  public boolean enabled;
  public Matrix4 transformA;
  public Matrix4 transformB;
  public Bounds bounds;


  public abstract void render(Scene scene, Renderer renderer);

  public abstract void setActive(boolean active);

  public final void markDirty() {
    enabled = true;
    if (owner != null) {
      owner.markDirty();
    }

  }

  public final String toString() {
    return describe("", 0);
  }

  public abstract String describe(String indent, int depth);

  public final void translate(int xOffset, int yOffset, int zOffset) {
    transformA.translate(xOffset, yOffset, zOffset);
    dirty = true;
    markDirty();
  }

  public final void scale(int xScale, int yScale, int zScale) {
    transformA.scale(xScale, yScale, zScale);
    dirty = true;
    markDirty();
  }

  public final Vector3 transformPoint(Vector3 value) {
    return transformA.transformPoint(value);
  }

  public final Vector3 inverseTransformPoint(Vector3 value) {
    return transformB.transformPoint(value);
  }

  public final int getMinX() {
    return transformA.getX();
  }

  public final int getMinY() {
    return transformB.getX();
  }

  public final int getMaxX() {
    return transformA.getY();
  }

  public final int getMaxY() {
    return transformB.getY();
  }

  public final int getWidth() {
    return transformA.getZ();
  }

  public final int getHeight() {
    return transformB.getZ();
  }

  public final int getDepth() {
    return transformB.getAngleX();
  }

  public final int getOriginX() {
    return transformB.getAngleY();
  }

  public final int getOriginY() {
    return transformB.getAngleZ();
  }

  public final void rotate(int zAngle, int xAngle, int yAngle) {
    transformA.rotate(zAngle, xAngle, yAngle);
    dirty = true;
    markDirty();
  }

  public final void shear(int xAmount, int yAmount, int zAmount) {
    transformA.shear(xAmount, yAmount, zAmount);
    dirty = true;
    markDirty();
  }

  public final void setPivot(int x, int y, int z) {
    transformA.setPivot(x, y, z);
    dirty = true;
    markDirty();
  }

  public final void setTransform(Matrix4 value) {
    transformA.set(value);
    dirty = true;
    markDirty();
  }

  public final void setBasis(Vector3 axisX, Vector3 axisY, Vector3 axisZ) {
    transformA.setBasis(axisX, axisY, axisZ);
    dirty = true;
    markDirty();
  }

  public void setAlpha(byte alpha) {
  }

  public void setLayer(int layer) {
  }

  public boolean isSelectable() {
    return false;
  }

  public GraphNode(String name) {
    bounds = new Bounds();
    dirty = true;
    enabled = true;
    this.name = name;
    transformA = new Matrix4();
    transformB = new Matrix4();
  }

  public GraphNode() {
    this("<GraphNode>");
  }

}
