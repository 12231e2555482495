/*
 * Wraps a model loaded from an M3G file as an Entity that draws in an opaque pass and a blended
 * pass and plays keyframe animation. loadModel sorts the file's top-level nodes into opaqueNodes
 * or transparentNodes, splitting unanimated groups into their meshes, and records the longest
 * keyframe duration as maxFrame. onTick turns elapsed time into currentFrame. Both draw methods
 * apply currentFrame with animate, then render through M3GContext.graphics3D using the entity's
 * render state matrix. applyTextures swaps textures and sets the per-pass polygon and compositing
 * states, which are static and shared by every instance.
 */
import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.KeyframeSequence;
import javax.microedition.m3g.Loader;
import javax.microedition.m3g.Material;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Texture2D;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

public final class ModelLayer extends Entity {
 /**
  * Longest keyframe duration found at load. A value of 0 means the model never animates and
  * playAnimation leaves it stopped.
  */
 private int maxFrame;
 private int startFrame;
 private int endFrame;
 private int currentFrame;
 /**
  * Time that matches startFrame, or -1 so that the next onTick time becomes the new start.
  */
 private long startTime;
 private boolean playing;
 /**
  * 2 loops the range; any other value stops at endFrame.
  */
 private byte loopMode;
 /**
  * transform and matrixBuffer are static scratch space reused by every draw call of every
  * instance.
  */
 private static Transform transform = new Transform();
 private static float[] matrixBuffer = new float[16];
 private Node[] opaqueNodes;
 private Node[] transparentNodes;
 private static PolygonMode defaultPolygonMode;
 private static PolygonMode transparentPolygonMode;
 private static CompositingMode blendMode;

 public ModelLayer(String name, String path, int radius) {
  super(name);
  initStates();
  loadModel(path);
  super.radius = radius;
 }

 /**
  * The copy shares the node arrays, and so the nodes, with the source, so appearance changes made
  * through either one affect both. Only the animation fields are copied by value.
  */
 public ModelLayer(ModelLayer source) {
  super(new StringBuffer().append(source.name).append("Copy").toString());
  initStates();
  super.radius = source.radius;
  opaqueNodes = source.opaqueNodes;
  transparentNodes = source.transparentNodes;
  super.slot = source.slot;
  visible = source.visible;
  maxFrame = source.maxFrame;
  startFrame = source.startFrame;
  endFrame = source.endFrame;
  currentFrame = source.currentFrame;
  startTime = source.startTime;
  playing = source.playing;
  loopMode = source.loopMode;
 }

 /**
  * Creates the three shared render states on the first construction; later calls find them already
  * set. The blended mode tests depth but does not write it, so blended surfaces do not hide what
  * is drawn after them.
  */
 private void initStates() {
  if(defaultPolygonMode == null) {
   defaultPolygonMode = new PolygonMode();
   defaultPolygonMode.setCulling(160);
   defaultPolygonMode.setShading(164);
  }
  if(transparentPolygonMode == null) {
   transparentPolygonMode = new PolygonMode();
   transparentPolygonMode.setCulling(162);
   transparentPolygonMode.setShading(164);
  }
  if(blendMode == null) {
   blendMode = new CompositingMode();
   blendMode.setBlending(64);
   blendMode.setDepthTestEnable(true);
   blendMode.setDepthWriteEnable(false);
  }
 }

 /**
  * Any exception while loading or sorting leaves both arrays null, so the model draws nothing.
  * Only World and Group roots are handled, and inside a World only Group and Mesh children.
  */
 private void loadModel(String path) {
  try {
   Object3D[] objects = Loader.load(new StringBuffer().append(path).append(".m3g").toString());
   for(int i = 0; i < objects.length; ++i) {
    if(objects[i] instanceof World) {
     for(int i1 = 0; i1 < ((World)objects[i]).getChildCount(); ++i1) {
      Node child = ((World)objects[i]).getChild(i1);
      int duration =   maxAnimationDuration(child, 0);
      if(child instanceof Group) {
       // An unanimated group is broken up. Each mesh child has its composite transform stored as
       // its own transform, is detached from the group, and is added on its own.
       if(duration == 0) {
        for(int i3 = 0; i3 < ((Group)child).getChildCount(); ++i3) {
         Node child1;
         if((child1 = ((Group)child).getChild(i3)) instanceof Mesh) {
          Transform transform = new Transform();
          ((Transformable)child1).getCompositeTransform(transform);
             ((Group)child).removeChild(child1);
             // Removing the child shifts later children down one place, so the index steps back to
             // visit the next one.
             --i3;
             ((Transformable)child1).setTransform(transform);
          addNode(child1);
         }
        }
       } else {
        // Animated groups stay whole so that animate reaches all their children.
        addNode(child);
        maxFrame = maxFrame < duration ? duration : maxFrame;
       }
      } else if(child instanceof Mesh) {
       addNode(child);
       maxFrame = maxFrame < duration ? duration : maxFrame;
      }
     }
    } else if(objects[i] instanceof Group) {
     int duration;
     if((duration =   maxAnimationDuration((Group)objects[i], 0)) == 0) {
      for(int i1 = 0; i1 < ((Group)objects[i]).getChildCount(); ++i1) {
       Node child;
       if((child = ((Group)objects[i]).getChild(i1)) instanceof Mesh) {
        Transform transform = new Transform();
        ((Transformable)child).getCompositeTransform(transform);
           ((Group)objects[i]).removeChild(child);
           --i1;
           ((Transformable)child).setTransform(transform);
        addNode(child);
       }
      }
     } else {
      addNode((Group)objects[i]);
      maxFrame = maxFrame < duration ? duration : maxFrame;
     }
    }
   }
   // When animation is found, the whole range plays in loop mode, timed from the next tick.
   if(maxFrame != 0) {
    startFrame = 0;
    this.endFrame = maxFrame;
    currentFrame = 0;
    this.startTime = -1L;
    playing = true;
    loopMode = 2;
   }
  } catch(Exception ex) {
   opaqueNodes = null;
   transparentNodes = null;
  }
 }

 /**
  * Grows the chosen array by one slot per node, copying the old entries, so the order of addition
  * is kept.
  */
 private void addNode(Node node) {
  if(hasHighlight(node)) {
   if(transparentNodes == null) {
    transparentNodes = new Node[1];
    transparentNodes[0] = node;
   } else {
    Node[] nodes = new Node[transparentNodes.length + 1];
    System.arraycopy(transparentNodes, 0, nodes, 0, transparentNodes.length);
    nodes[transparentNodes.length] = node;
    transparentNodes = nodes;
   }
  } else {
   if(opaqueNodes == null) {
    opaqueNodes = new Node[1];
    opaqueNodes[0] = node;
   } else {
    Node[] nodes = new Node[opaqueNodes.length + 1];
    System.arraycopy(opaqueNodes, 0, nodes, 0, opaqueNodes.length);
    nodes[opaqueNodes.length] = node;
    opaqueNodes = nodes;
   }
  }
 }

 // A submesh whose material colour 8192 is pure green marks the node as blended
 private boolean hasHighlight(Node node) {
  if(node instanceof Group) {
   for(int i = 0; i < ((Group)node).getChildCount(); ++i) {
    Node child;
    if((child = ((Group)node).getChild(i)) instanceof Mesh)
     for(int i1 = 0; i1 < ((Mesh)child).getSubmeshCount(); ++i1) {
      Appearance appearance;
      Material material;
      if((material = (appearance = ((Mesh)child).getAppearance(i1)).getMaterial()) != null && material.getColor(8192) == '\uff00') return true;
     }
   }
  } else if(node instanceof Mesh) {
   for(int i = 0; i < ((Mesh)node).getSubmeshCount(); ++i) {
    Appearance appearance;
    Material material;
    if((material = (appearance = ((Mesh)node).getAppearance(i)).getMaterial()) != null && material.getColor(8192) == '\uff00') return true;
   }
  }
  return false;
 }

 /**
  * Returns the largest of duration and every keyframe sequence duration on node and its
  * descendants, recursing into nested groups. For example, a group with tracks of 40 and 120 whose
  * child has a track of 200 gives 200.
  */
 private int maxAnimationDuration(Node node, int duration) {
  for(int i1 = 0; i1 < node.getAnimationTrackCount(); ++i1) {
   KeyframeSequence keyframeSequence;
   if((keyframeSequence = node.getAnimationTrack(i1).getKeyframeSequence()).getDuration() > duration) duration = keyframeSequence.getDuration();
  }
  if(node instanceof Group) {
   for(int i1 = 0; i1 < ((Group)node).getChildCount(); ++i1) {
    Object3D child = ((Group)node).getChild(i1);
    for(int i2 = 0; i2 < child.getAnimationTrackCount(); ++i2) {
     KeyframeSequence keyframeSequence;
     if((keyframeSequence = child.getAnimationTrack(i2).getKeyframeSequence()).getDuration() > duration) duration = keyframeSequence.getDuration();
    }
    if(child instanceof Group) duration =   maxAnimationDuration((Group)child, duration);
   }
  }
  return duration;
 }

 public final void drawOpaque() {
  if(opaqueNodes != null) {
   // The entity's current matrix is copied into the shared transform before each pass.
   super.renderState.fill(matrixBuffer);
   transform.set(matrixBuffer);
   if(maxFrame > 0) {
    for(int i = 0; i < opaqueNodes.length; ++i) {
     // animate runs on each node just before it is rendered, so instances that share nodes each
     // draw at their own frame.
     opaqueNodes[i].animate(currentFrame);
     M3GContext.graphics3D.render(opaqueNodes[i]  , transform);
    }
   } else for(int i = 0; i < opaqueNodes.length; ++i)
    M3GContext.graphics3D.render(opaqueNodes[i]  , transform);
  }
 }

 public final void drawBlended() {
  if(transparentNodes != null) {
   super.renderState.fill(matrixBuffer);
   transform.set(matrixBuffer);
   if(maxFrame > 0) {
    for(int i = 0; i < transparentNodes.length; ++i) {
     transparentNodes[i].animate(currentFrame);
     M3GContext.graphics3D.render(transparentNodes[i] , transform);
    }
   } else for(int i = 0; i < transparentNodes.length; ++i)
    M3GContext.graphics3D.render(transparentNodes[i], transform);
  }
 }

 public final void onTick(long time) {
  if(playing) {
   if(this.startTime == -1L) this.startTime = time;
   // One frame per 32 time units: with startTime 1000 and time 1320, the frame is startFrame + 10.
   currentFrame = startFrame + (int)(time - this.startTime >> 5);
   if(currentFrame > endFrame) {
    if(loopMode == 2) {
     // With startFrame 0 and endFrame 100, a raw frame of 106 becomes 106 - 100 * 1 = 6. startTime
     // moves to time - 192, so the next tick continues from frame 6.
     currentFrame = currentFrame - (endFrame - startFrame) * (currentFrame / (endFrame - startFrame));
     this.startTime = time - (currentFrame - startFrame << 5);
    } else {
     // Play that does not loop clamps to the last frame and clears startTime for a later restart.
     playing = false;
     currentFrame = endFrame;
     this.startTime = -1L;
    }
   }
  }
 }

 /**
  * Timing restarts from the next tick but the current start and end frames are kept; models
  * without animation stay stopped.
  */
 public final void playAnimation(byte loopMode) {
  this.loopMode = loopMode;
  startTime = -1L;
  playing = maxFrame > 0;
 }

 public final void setFrame(int frame) {
  // A frame outside 0..maxFrame falls back to 0. Playback stops so that onTick won't overwrite the
  // frame.
  currentFrame = frame >= 0 && frame <= maxFrame ? frame : 0;
  playing = false;
 }

 public final boolean isAnimating() {
  return playing;
 }

 public final GraphNode copy() {
  return new ModelLayer(this);
 }

 public final void applyTextures(RenderContext context) {
  if(opaqueNodes != null) for(int i = 0; i < opaqueNodes.length; ++i)
   applyAppearance(opaqueNodes[i], ((TextureSet)context).textures, false);
  if(transparentNodes != null) {
   for(int i = 0; i < transparentNodes.length; ++i)
    applyAppearance(transparentNodes[i], ((TextureSet)context).textures, true);
  }
 }

 /**
  * Walks groups down to their meshes. Each submesh loses its material and takes the blended or
  * default states. A submesh already textured in slot 0 gets textures[userID] of its mesh, or
  * textures[0] when the ID is past the end, as with ID 3 and two textures. Untextured submeshes
  * stay untextured.
  */
 private void applyAppearance(Node node, Texture2D[] textures, boolean transparent) {
  if(node instanceof Mesh) {
   int userID = ((Mesh)node).getUserID();
   for(int i = 0; i < ((Mesh)node).getSubmeshCount(); ++i) {
    Appearance appearance = ((Mesh)node).getAppearance(i);
    if(transparent) {
     appearance.setCompositingMode(blendMode);
     appearance.setPolygonMode(transparentPolygonMode);
    } else {
     appearance.setCompositingMode(null);
     appearance.setPolygonMode(defaultPolygonMode);
    }
    appearance.setMaterial(null);
    if(appearance.getTexture(0) != null && textures != null) if(userID < textures.length) appearance.setTexture(0, textures[userID]);
     else appearance.setTexture(0, textures[0]);
    ((Mesh)node).setAppearance(i, appearance);
   }
  } else if(node instanceof Group) {
   for(int i = 0; i < ((Group)node).getChildCount(); ++i)
    applyAppearance(((Group)node).getChild(i), textures, transparent);
  }
 }

 /**
  * With both arrays dropped, the draw methods skip this entity.
  */
 public final void onDeath() {
  opaqueNodes = null;
  transparentNodes = null;
 }
}
