/**
 * Builds a four-scene menu screen for the current Game.level and routes input to it. load fills a
 * Listener with four StepControllers, each holding a TitleBanner gate, an ItemRotator task and two
 * icon widgets, then selects scene 0 and sets up a 3D viewport and root node. Input flags become
 * listener navigation calls. draw2D paints the background that belongs to the selected scene index
 * and a header band, then updates the listener. release drops what load brought in.
 */
public final class GameScreen extends InputState {
 private Listener listener;
 private GroupNode root;
 private Scene viewport;

 public final int load() {
  listener = new Listener();
  // Theme and start time go into Colors before Colors.title() and Colors.subtitle() are read for
  // scene 0.
  Colors.setTheme(Game.level);
  Colors.setStartTime(elapsed);
  StepController ctrlA;
  (ctrlA = new StepController()).gate = new TitleBanner(Colors.title());
  ItemRotator rotA;
  (rotA = new ItemRotator()).delegate = new ScrollingText2(Colors.subtitle());
  // Scene 0's first widget marks the game finished and switches to screens[2]; canRun lets it run
  // at any time.
  ctrlA.firstStep = new SoftPlayIcon(new Callback() {
   public final void run() {
    Game.finished = true;
    Game.screenRunner.setScreen(Game.screens[2]);
   }
   public final boolean canRun() {
    return true;
   }
  });
  // The indices given to CallbackTask link each scene to its neighbours: scene 0 passes 1, scene 1
  // passes 0 and 2, scene 2 passes 1 and 3, and scene 3 passes 2.
  ctrlA.secondStep = new BlinkingIcon(new CallbackTask(listener, 1));
  ctrlA.task = rotA;
  listener.addScene(ctrlA);
  // Stage.startShow runs before the Stage getters below read the same level.
  Stage.startShow(Game.level, elapsed);
  StepController ctrlB;
  (ctrlB = new StepController()).gate = new TitleBanner(Stage.getName(Game.level));
  ItemRotator rotB = new ItemRotator();
  // Only the fourth TileSet argument varies. Level 3 gets text 88, levels 0 and 1 get null, and
  // every other level, such as 2 or 5, gets text 89.
  if(Game.level == 3) rotB.delegate = new TileSet(Stage.getLength(Game.level), Stage.getManufacturer(Game.level), Stage.getPrimaryWeapon(Game.level), Game.texts.getString(88), Stage.getThreatLevel(Game.level));
  else if(Game.level < 2) rotB.delegate = new TileSet(Stage.getLength(Game.level), Stage.getManufacturer(Game.level), Stage.getPrimaryWeapon(Game.level), null, Stage.getThreatLevel(Game.level));
  else rotB.delegate = new TileSet(Stage.getLength(Game.level), Stage.getManufacturer(Game.level), Stage.getPrimaryWeapon(Game.level), Game.texts.getString(89), Stage.getThreatLevel(Game.level));
  ctrlB.firstStep = new SoftPlayIcon(new CallbackTask(listener, 0));
  ctrlB.secondStep = new BlinkingIcon(new CallbackTask(listener, 2));
  ctrlB.task = rotB;
  listener.addScene(ctrlB);
  StepController ctrlC = new StepController();
  ItemRotator rotC = new ScrollLayoutScreen();
  ctrlC.gate = new TitleBanner(Colors.title());
  rotC.addItem(new TextLabel(Game.texts.getString(33)));
  rotC.addItem(new HealthBar());
  // found records whether any of the 14 targets is flagged for this level. Each flagged target
  // adds a label with its kill count for the current difficulty.
  int found = 0;
  for(int index = 0; index<14; index++)
   if(Game.primaryTargets[index][Game.level]) {
    rotC.addItem(new ImageLabelItem(index, Game.requiredKills[index][Game.difficulty][Game.level]));
    found = 1;
   }
  // With no flagged target, a single placeholder item with -1 values keeps the list from being
  // empty.
  if(found == 0) rotC.addItem(new ImageLabelItem(-1, -1));
  ctrlC.firstStep = new SoftPlayIcon(new CallbackTask(listener, 1));
  ctrlC.secondStep = new BlinkingIcon(new CallbackTask(listener, 3));
  ctrlC.task = rotC;
  listener.addScene(ctrlC);
  // Cutscene images are loaded here so that draw2D can show them while scene 3 is selected.
  CutsceneImages.loadCutscene(Game.level);
  StepController ctrlD;
  (ctrlD = new StepController()).gate = new TitleBanner(Colors.title());
  ItemRotator rotD;
  (rotD = new ItemRotator()).delegate = new ScrollingText2(Colors.getTexts());
  ctrlD.firstStep = new SoftPlayIcon(new CallbackTask(listener, 2));
  // Scene 3's second widget moves to screens[4] with no further condition.
  ctrlD.secondStep = new BlinkingIcon(new Callback() {
   public final void run() {
    Game.screenRunner.setScreen(Game.screens[4]);
   }
   public final boolean canRun() {
    return true;
   }
  });
  ctrlD.task = rotD;
  listener.addScene(ctrlD);
  listener.selectScene(0);
  viewport = Scene.create(Game.screenWidth, Game.screenHeight, 800, 10, 32000);
  viewport.rotate(1024, 0, 0);
  root = new GroupNode("root");
  // attach may hand back a different node, so root takes its result.
  root = Colors.attach(root);
  Game.renderer.setScene(viewport);
  return 0;
 }

 /**
  * Unloads the cutscene images, theme and stage, runs Cleanup.releaseAll, then nulls the listener.
  * load must run again before draw2D or any input handler is used.
  */
 public final void release() {
  CutsceneImages.clearImages();
  Colors.release();
  Stage.release();
  Cleanup.releaseAll();
  listener = null;
 }

 public final void onFlagSet(int flag) {
  // Three flags advance, two go back, and two move the selection; any other flag is ignored.
  switch(flag) {
   case 4096:
   case 16384:
   case 262144:
    listener.activateNext();
    break;
   case 8192:
   case 131072:
    listener.activateBack();
    return;
   case 32768:
    listener.selectPrevious();
    return;
   case 65536:
    listener.selectNext();
    return;
  }
 }

 public final void draw3D() {
  Game.graphics.setColor(0);
  Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
  // root is null until load has run, so before that only the cleared frame is drawn.
  if(root != null) {
   Game.screenRoot.beginFrame(Game.graphics);
   Game.renderer.add(root);
   Game.renderer.render(elapsed);
   Game.screenRoot.endFrame(Game.graphics);
  }
 }

 public final void draw2D() {
  // Each scene index owns its background: 0 animates the Colors theme, 1 updates the stage, 3
  // draws the cutscene, and 2 draws none.
  if(listener.getIndex() == 0) Colors.advance(elapsed);
  else if(listener.getIndex() == 1) Stage.updateAndDraw(elapsed);
  else if(listener.getIndex() == 3) CutsceneImages.drawCutscene();
  Game.graphics.setColor(0);
  // A 15-pixel band across the top, then a 1-pixel line at y 15 just beneath it.
  AnchorPainter.fillAligned(0, 0, Game.screenWidth, 15, 10065237);
  Game.graphics.setColor(16777215);
  AnchorPainter.fillAligned(0, 15, Game.screenWidth, 1, 10065237);
  // Icons blink on scenes 1 to 3 straight away, but on scene 0 only after the scrolling text
  // reports done.
  BlinkingIcon.animating = ScrollingText2.done || listener.getIndex() == 1 || listener.getIndex() == 2 || listener.getIndex() == 3;
  listener.update();
 }

 public final void onUpdate() {
 }

 public final void onFlagsChanged(long previousFlags, long currentFlags) {
 }
}
