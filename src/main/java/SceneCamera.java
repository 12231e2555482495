/*
 * Mirrors the Scene projection into an M3G Camera, which applyCamera passes to the shared
 * Graphics3D with one identity Transform shared by all instances.
 */
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Transform;

public final class SceneCamera extends Scene {

public Camera camera;

private static Transform cameraTransform;

public SceneCamera(int viewWidth, int viewHeight, int roll, int pitch, int yaw) {
super(viewWidth, viewHeight, roll, pitch, yaw, "<JSR-Camera>");
}

public final void setPerspective(int fov, int znear, int zfar) {
super.setPerspective(fov, znear, zfar);
if (camera == null) camera = new Camera();
// Falls back to 0.8 when either size is zero.
float aspectRatio = 0.8F;
if (width != 0 && height != 0) aspectRatio = (float)width / height;
// The factor is 360/4096, so an fov of 1024 becomes 90 degrees.
camera.setPerspective(fov * 0.087890625F, aspectRatio, znear, zfar);
}

public final void applyCamera() {
if (M3GContext.graphics3D != null) M3GContext.graphics3D.setCamera(camera, cameraTransform);
}

static {
cameraTransform = new Transform();
}

}
