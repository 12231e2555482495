public final class StepController {
 private byte state = 0;
 private byte phase = 0;
 public ItemRotator task;
 public Widget firstStep;
 public Widget secondStep;
 public Step gate;

 public final void pauseTask() {
  if(task != null) task.selectNext();
 }

 public final void resumeTask() {
  if(task != null) task.selectPrevious();
 }

 public final void beginPhaseOne() {
  if(task != null) {
   state = 2;
   phase = 1;
  }
 }

 public final void beginPhaseTwo() {
  if(firstStep != null) {
   state = 2;
   phase = 2;
  }
 }

 public final void beginPhaseThree() {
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
  if(gate != null) ready = gate.isFinished();
  if(task != null) ready = ready&&task.allReady();
  if(firstStep != null) ready = ready&&firstStep.isVisible();
  if(secondStep != null) ready = ready&&secondStep.isVisible();
  return ready;
 }

 public final void update() {
  switch(state) {
   case 0:
    if(gate != null) gate.exit();
    if(task != null) task.reset();
    if(firstStep != null) firstStep.onUpdate();
    if(secondStep != null) secondStep.onUpdate();
    state = 1;
   case 1:
    if(isPrepared()) state = 3;
    break;
   case 2:
    if(isComplete()) {
     if(phase == 1&&task != null) task.startCurrent();
     if(phase == 2&&firstStep != null) firstStep.detach();
     if(phase == 3&&secondStep != null) secondStep.detach();
     reset();
    }
    break;
   default:
  }
  if(gate != null) gate.enter();
  if(task != null) task.stopAll();
  if(firstStep != null) firstStep.onInit();
  if(secondStep != null) secondStep.onInit();
 }

 public final void reset() {
  state = 0;
  phase = 0;
 }
}
