/**
 * Base step that draws and prepares nothing and always reports ready and finished.
 */
public class Step {
 public void draw() {
 }

 public void prepare() {
 }

 public boolean isReady() {
  return true;
 }

 public boolean isFinished() {
  return true;
 }
}
