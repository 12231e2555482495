/**
 * Runs one menu scene through prepare, wait and activate phases, drawing its gate, task and two
 * widgets on every update. An activate call records which part to fire. That action runs only once
 * every part reports complete, after which the controller resets and prepares again.
 */
public final class StepController {
 /**
  * 0 prepare, 1 wait for readiness, 2 activation pending, 3 idle.
  */
 private byte state = 0;
 /**
  * Which part fires on completion: 1 the task, 2 the first widget, 3 the second widget.
  */
 private byte phase = 0;
 public ItemRotator task;
 public Widget firstStep;
 public Widget secondStep;
 public Step gate;

 public final void selectNext() {
  if(task != null) task.selectNext();
 }

 public final void selectPrevious() {
  if(task != null) task.selectPrevious();
 }

 public final void activateSelected() {
  if(task != null) {
   state = 2;
   phase = 1;
  }
 }

 public final void activateBack() {
  if(firstStep != null) {
   state = 2;
   phase = 2;
  }
 }

 public final void activateNext() {
  if(secondStep != null) {
   state = 2;
   phase = 3;
  }
 }

 public final boolean isPrepared() {
  boolean ready = true;
  if(gate != null) ready = gate.isReady();
  if(task != null) ready = ready&&task.isFinished();
  if(firstStep != null) ready = ready&&firstStep.isEnabled();
  if(secondStep != null) ready = ready&&secondStep.isEnabled();
  return ready;
 }

 public final boolean isComplete() {
  boolean ready = true;
  // Null parts count as complete.
  if(gate != null) ready = gate.isFinished();
  if(task != null) ready = ready&&task.allReady();
  if(firstStep != null) ready = ready&&firstStep.isVisible();
  if(secondStep != null) ready = ready&&secondStep.isVisible();
  return ready;
 }

 public final void update() {
  switch(state) {
   case 0:
    if(gate != null) gate.prepare();
    if(task != null) task.reset();
    if(firstStep != null) firstStep.prepare();
    if(secondStep != null) secondStep.prepare();
    // Falls through so that the first readiness check happens in the same update.
    state = 1;
   case 1:
    if(isPrepared()) state = 3;
    break;
   case 2:
    if(isComplete()) {
     if(phase == 1&&task != null) task.activateSelected();
     if(phase == 2&&firstStep != null) firstStep.activate();
     if(phase == 3&&secondStep != null) secondStep.activate();
     reset();
    }
    break;
   default:
  }
  if(gate != null) gate.draw();
  if(task != null) task.draw();
  if(firstStep != null) firstStep.draw();
  if(secondStep != null) secondStep.draw();
 }

 public final void reset() {
  state = 0;
  phase = 0;
 }
}
