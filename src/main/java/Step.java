public class Step {
 public void enter() {
 }

 public void exit() {
 }

 public boolean isReady() {
  return true;
 }

 public boolean isFinished() {
  return true;
 }
}
