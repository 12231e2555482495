/**
 * Abstract base class for all scene graph nodes.
 * Holds the node's transforms and forwards changes to its owner.
 * Subclasses implement renderable content via the render method.
 */
public abstract class GraphNode {

  /**
   * Parent group. markDirty climbs through it and stops at a node whose owner is null.
   */
  public GroupNode owner = null;
  public GraphNode nextSibling;
  public String name;
  public boolean visible = true;
  /**
   * Set by every transform mutator here and true for a new node. Nothing in this class clears it.
   */
  public boolean dirty;
  /**
   * Set by markDirty on this node and then on each ancestor in turn.
   */
  public boolean enabled;
  /**
   * Local transform, the only one the mutators here change. transformB is read by the world and
   * axis getters but never written in this class.
   */
  public Matrix4 transformA;
  public Matrix4 transformB;
  public Bounds bounds;


  public abstract void render(Scene scene, Renderer renderer);

  public abstract void updateTree(boolean active);

  /**
   * Recursion depth equals the number of ancestors, so owner links must form a chain without
   * cycles.
   */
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

  /**
   * Each mutator changes transformA, sets dirty, then calls markDirty so every ancestor is flagged
   * too.
   */
  public final void translate(int xOffset, int yOffset, int zOffset) {
    transformA.translate(xOffset, yOffset, zOffset);
    dirty = true;
    markDirty();
  }

  public final void setPosition(int x, int y, int z) {
    transformA.setPosition(x, y, z);
    dirty = true;
    markDirty();
  }

  /**
   * Delegates to Matrix4.getPosition with the caller's vector. The other getters likewise read one
   * matrix, local or world.
   */
  public final Vector3 getLocalPosition(Vector3 value) {
    return transformA.getPosition(value);
  }

  public final Vector3 getWorldPosition(Vector3 value) {
    return transformB.getPosition(value);
  }

  public final int getLocalX() {
    return transformA.getX();
  }

  public final int getWorldX() {
    return transformB.getX();
  }

  public final int getLocalY() {
    return transformA.getY();
  }

  public final int getWorldY() {
    return transformB.getY();
  }

  public final int getLocalZ() {
    return transformA.getZ();
  }

  public final int getWorldZ() {
    return transformB.getZ();
  }

  public final int getZAxisX() {
    return transformB.getZAxisX();
  }

  public final int getZAxisY() {
    return transformB.getZAxisY();
  }

  public final int getZAxisZ() {
    return transformB.getZAxisZ();
  }

  public final void rotate(int xAngle, int yAngle, int zAngle) {
    transformA.rotate(xAngle, yAngle, zAngle);
    dirty = true;
    markDirty();
  }

  public final void setRotation(int xAngle, int yAngle, int zAngle) {
    transformA.setRotation(xAngle, yAngle, zAngle);
    dirty = true;
    markDirty();
  }

  public final void setScale(int x, int y, int z) {
    transformA.setScale(x, y, z);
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

  /**
   * The animation hooks do nothing by default and isAnimating reports false. Subclasses may
   * override them.
   */
  public void playAnimation(byte alpha) {
  }

  public void setFrame(int layer) {
  }

  public boolean isAnimating() {
    return false;
  }

  /**
   * Both matrices and bounds are allocated here, so the mutators and getters have non-null targets
   * from the start.
   */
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
