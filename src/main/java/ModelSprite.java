/*
 * Draws a model loaded from an .m3g resource as a scene entity. render stores the inverse of the
 * scene's transformB in renderState and passes the sprite to the renderer under its slot.
 * drawOpaque turns renderState into an M3G Transform without translation and renders the model.
 * applyTextures walks the model's group tree, clearing materials, setting one shared
 * CompositingMode with depth test and write off, and picking textures by mesh user ID. The static
 * Transform and float array are shared by all instances, so drawOpaque calls must not overlap.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;

/**
 * A 3D model-based sprite entity that renders M3G model files as sprites.
 * Uses shared Transform and compositing mode for all instances.
 */
public final class ModelSprite extends Entity {

  private Node model;
  private static Transform temp = new Transform();
  private static float[] temp2 = new float[16];
  private static CompositingMode compositing;

  public final void drawOpaque() {
    if (model == null) {
      return;
    }
    // Transform.set reads the 16 floats row by row, so entries 3, 7 and 11 are the translation.
    // Zeroing them keeps only the rest of renderState.
    renderState.fill(temp2);
    temp2[11] = 0;
    temp2[7] = 0;
    temp2[3] = 0;
    temp.set(temp2);
    M3GContext.graphics3D.render(model, temp);
  }

  public final void render(Scene scene, Renderer renderer) {
    if (visible) {
      // Inverting the scene's transformB, with the old renderState passed in, yields the
      // renderState that drawOpaque later reads.
      renderState = scene.transformB.invert(renderState);
      renderer.addItem(super.slot, this);
    }

  }

  public final GraphNode copy() {
    return new ModelSprite(this);
  }

  public final void applyTextures(RenderContext mode) {
    if (model == null) {
      return;
    }
    // The model is always a Group because loadModel keeps only Groups. mode must be a TextureSet,
    // or the cast throws ClassCastException.
    applyTextureSet((Group)model, ((TextureSet) mode).textures);
  }

  private void applyTextureSet(Group group, Texture2D[] textures) {
    for (int i = 0; i < group.getChildCount(); ++i) {
      Node node;
      if ((node = group.getChild(i)) instanceof Mesh) {
        int meshId = ((Mesh) node).getUserID();

        for (int s = 0; s < ((Mesh) node).getSubmeshCount(); ++s) {
          Appearance appearance = ((Mesh) node).getAppearance(s);
          appearance.setMaterial(null);
          appearance.setCompositingMode(compositing);
          // Only submeshes that already carry a texture in unit 0 are changed; untextured ones
          // stay untextured.
          if (appearance.getTexture(0) != null) {
            if (textures != null) {
              // Example: meshId 2 with three textures picks textures[2], while meshId 5 falls back
              // to textures[0]. A non-empty array and a non-negative ID are required.
              if (meshId < textures.length) {
                appearance.setTexture(0, textures[meshId]);
              } else {
                appearance.setTexture(0, textures[0]);
              }
            } else {
              // A null texture array removes the unit 0 texture.
              appearance.setTexture(0, null);
            }
          }
        }
      } else {
        // Nested groups recurse, so meshes at any depth are updated.
        if (node instanceof Group) {
          applyTextureSet((Group)node, textures);
        }
      }
    }

  }

  public final void onDeath() {
    // With the model gone, drawOpaque and applyTextures return early.
    model = null;
  }


  public ModelSprite(String name, String resourceName) {
    super(name);
    loadModel(resourceName);
    radius = 0;
    // Only the first instance built this way creates the mode; every later sprite, and every copy,
    // shares it.
    if (compositing == null) {
      compositing = new CompositingMode();
      compositing.setDepthTestEnable(false);
      compositing.setDepthWriteEnable(false);
    }

  }

  private void loadModel(String name) {
    try {
      // ".m3g" is appended to the name. The first Group among the loaded objects wins, and any
      // load failure leaves model null.
      Object3D[] objects = Loader.load(name + ".m3g");
      for (int i = 0; i < objects.length; ++i) {
        if (objects[i] instanceof Group) {
          model = (Node)objects[i];
          break;
        }
      }
    } catch (Exception exception) {
      model = null;
    }
  }

  public ModelSprite(ModelSprite other) {
    super(other.name + "Copy");
    radius = 0;
    // The copy shares the same node, so textures applied through either sprite change both.
    model = other.model;
    super.slot = other.slot;
    visible = other.visible;
  }
}
