public final class GameScreen extends InputState {
 private Listener listener;
 private GroupNode root;
 private Scene viewport;

 public final int getStatus() {
  listener = new Listener();
  Colors.setLevel(Game.level);
  Colors.setElapsed(elapsed);
  StepController ctrlA;
  (ctrlA = new StepController()).gate = new TitleBanner(Colors.getPalette());
  ItemRotator rotA;
  (rotA = new ItemRotator()).delegate = new ScrollingText2(Colors.getBackdrop());
  ctrlA.firstStep = new SoftPlayIcon(new Callback() {
   public final void fire() {
    Game.finished = true;
    Game.navigator.setScreen(Game.screens[2]);
   }
   public final boolean isPersistent() {
    return true;
   }
  });
  ctrlA.secondStep = new BlinkingIcon(new CallbackTask(listener, 1));
  ctrlA.task = rotA;
  listener.addStep(ctrlA);
  Stage.setLevel(Game.level, elapsed);
  StepController ctrlB;
  (ctrlB = new StepController()).gate = new TitleBanner(Stage.step(Game.level));
  ItemRotator rotB = new ItemRotator();
  if(Game.level == 3) rotB.delegate = new TileSet(Stage.getColumns(Game.level), Stage.getRows(Game.level), Stage.getOffset(Game.level), Game.texts.get(88), Stage.getTiming(Game.level));
  else if(Game.level < 2) rotB.delegate = new TileSet(Stage.getColumns(Game.level), Stage.getRows(Game.level), Stage.getOffset(Game.level), null, Stage.getTiming(Game.level));
  else rotB.delegate = new TileSet(Stage.getColumns(Game.level), Stage.getRows(Game.level), Stage.getOffset(Game.level), Game.texts.get(89), Stage.getTiming(Game.level));
  ctrlB.firstStep = new SoftPlayIcon(new CallbackTask(listener, 0));
  ctrlB.secondStep = new BlinkingIcon(new CallbackTask(listener, 2));
  ctrlB.task = rotB;
  listener.addStep(ctrlB);
  StepController ctrlC = new StepController();
  ItemRotator rotC = new ScrollLayoutScreen();
  ctrlC.gate = new TitleBanner(Colors.getPalette());
  rotC.addItem(new TextLabel(Game.texts.get(33)));
  rotC.addItem(new HealthBar());
  int found = 0;
  for(int index = 0; index<14; index++)
   if(Game.unlocked[index][Game.level]) {
    rotC.addItem(new ImageLabelItem(index, Game.positions[index][Game.mode][Game.level]));
    found = 1;
   }
  if(found == 0) rotC.addItem(new ImageLabelItem(-1, -1));
  ctrlC.firstStep = new SoftPlayIcon(new CallbackTask(listener, 1));
  ctrlC.secondStep = new BlinkingIcon(new CallbackTask(listener, 3));
  ctrlC.task = rotC;
  listener.addStep(ctrlC);
  CutsceneImages.loadCutscene(Game.level);
  StepController ctrlD;
  (ctrlD = new StepController()).gate = new TitleBanner(Colors.getPalette());
  ItemRotator rotD;
  (rotD = new ItemRotator()).delegate = new ScrollingText2(Colors.getTexts());
  ctrlD.firstStep = new SoftPlayIcon(new CallbackTask(listener, 2));
  ctrlD.secondStep = new BlinkingIcon(new Callback() {
   public final void fire() {
    Game.navigator.setScreen(Game.screens[4]);
   }
   public final boolean isPersistent() {
    return true;
   }
  });
  ctrlD.task = rotD;
  listener.addStep(ctrlD);
  listener.setMode(0);
  viewport = Scene.create(Game.width, Game.height, 800, 10, 32000);
  viewport.rotate(1024, 0, 0);
  root = new GroupNode("root");
  root = Colors.attach(root);
  Game.sceneRenderer.setScene(viewport);
  return 0;
 }

 public final void onBegin() {
  CutsceneImages.clearImages();
  Colors.release();
  Stage.clear();
  Cleanup.releaseAll();
  listener = null;
 }

 public final void onFlagSet(int flag) {
  switch(flag) {
   case 4096:
   case 16384:
   case 262144:
    listener.advance();
    break;
   case 8192:
   case 131072:
    listener.rewind();
    return;
   case 32768:
    listener.pause();
    return;
   case 65536:
    listener.resume();
    return;
  }
 }

 public final void onPause() {
  Game.graphics.setColor(0);
  Game.graphics.fillRect(0, 0, Game.width, Game.height);
  if(root != null) {
   Game.graphics3D.bindTarget(Game.graphics);
   Game.sceneRenderer.setRoot(root);
   Game.sceneRenderer.setTime(elapsed);
   Game.graphics3D.releaseTarget(Game.graphics);
  }
 }

 public final void onResume() {
  if(listener.getState() == 0) Colors.advance(elapsed);
  else if(listener.getState() == 1) Stage.step(elapsed);
  else if(listener.getState() == 3) CutsceneImages.drawCutscene();
  Game.graphics.setColor(0);
  AnchorPainter.fillAligned(0, 0, Game.width, 15, 10065237);
  Game.graphics.setColor(16777215);
  AnchorPainter.fillAligned(0, 15, Game.width, 1, 10065237);
  BlinkingIcon.animating = ScrollingText2.skipRequested || listener.getState() == 1 || listener.getState() == 2 || listener.getState() == 3;
  listener.update();
 }

 public final void onUpdate() {
 }

 public final void onFlagsChanged(long previousFlags, long currentFlags) {
 }
}
