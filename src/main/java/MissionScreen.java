public final class MissionScreen extends InputState {

private boolean levelWon;
private boolean demoMode;
private Listener sequencer;
private GroupNode rootNode;
private Scene worldGroup;

public final int getStatus() {
// Get demo mode status
demoMode = Game.demo;
levelWon = !demoMode;
boolean levelBonus = true;
for (int i = 0; i < 14; i++) {
if (Game.present[i][Game.level]) {
levelBonus = false;
levelWon = Game.counts[i] >= Game.values[i][Game.sector][Game.level] && levelWon;
}
}
// Progress unlock
if ((levelWon) && (Game.level >= Game.unlockedLevels)) Game.unlockedLevels++;
sequencer = new Listener();
StepController scoreTitle = new StepController();
ItemRotator spaceBackdrop = new ItemRotator();
CutsceneImages.loadReturnImage(Game.level);
Colors.setTheme(10);
scoreTitle.gate = new TitleBanner(Colors.title());
spaceBackdrop.delegate = new ScrollingText2(Colors.subtitle());
scoreTitle.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 1));
scoreTitle.task = spaceBackdrop;
sequencer.add(scoreTitle);
// Print informations
short levelCosts = 0;
StepController resultPage = new StepController();
ItemRotator resultBg = new ScrollLayoutScreen();
resultPage.gate = new TitleBanner(Game.texts.getString(32));
resultBg.addItem(new TextLabel(Game.texts.getString(33)));
resultBg.addItem(new HealthBar());
for (int i = 0; i < 14; i++) {
if (Game.present[i][Game.level]) {
levelCosts += Game.costs[i] * Game.counts[i];
resultBg.addItem(new ImageItem(i, Game.counts[i], Game.values[i][Game.sector][Game.level]));
}
}
if (levelBonus) resultBg.addItem(new ImageItem(-1, 0, 0));
if (!demoMode) resultPage.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 0));
resultPage.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 2));
resultPage.task = resultBg;
sequencer.add(resultPage);
// Print infos
StepController lossPage = new StepController();
ItemRotator lossBg = new ScrollLayoutScreen();
lossPage.gate = new TitleBanner(Game.texts.getString(32));
lossBg.addItem(new TextLabel(Game.texts.getString(34)));
lossBg.addItem(new HealthBar());
boolean lostItems = true;
for (int i = 0; i < 14; i++) {
if (!Game.present[i][Game.level] && Game.values[i][Game.sector][Game.level] != -1) {
levelCosts += Game.costs[i] * Game.counts[i];
lossBg.addItem(new ShipItem(i, Game.counts[i]));
lostItems = false;
}
}
if (lostItems) lossBg.addItem(new ImageItem(-1, 0, 0));
lossBg.addItem(new HealthBar());
lossBg.addItem(new TotalItem(levelCosts));
lossPage.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 1));
if (!demoMode) lossPage.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 3));
else lossPage.secondStep = new BlinkingIcon(new Callback() {
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void execute() { Game.finished = true; Game.pendingLevel = nextLevel; Game.flow.go(Game.screens[2]); }
public boolean isAvailable() { return true; }
});
lossPage.task = lossBg;
sequencer.add(lossPage);
// End of mission text
StepController epilogue = new StepController();
ItemRotator epilogueBg = new ItemRotator();
Colors.setTheme(Game.level+((levelWon) ? 5 : 11));
Colors.setLevel(elapsed);
epilogue.gate = new TitleBanner(Colors.title());
epilogueBg.delegate = new ScrollingText2(Colors.subtitle());
epilogue.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 2));
if ((Game.level == 4) && levelWon) epilogue.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 4));
else epilogue.secondStep = new BlinkingIcon(new Callback() {
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void execute() { Game.finished = true; Game.pendingLevel = nextLevel; Game.flow.go(Game.screens[2]); }
public boolean isAvailable() { return true; }
});
epilogue.task = epilogueBg;
sequencer.add(epilogue);
// Final outtro epilogue
if ((Game.level == 4) && levelWon) {
StepController systemFinish = new StepController();
ItemRotator systemReveal = new ItemRotator();
Colors.setTheme(16);
Colors.setTheme(elapsed);
systemFinish.gate = new TitleBanner(Colors.title());
systemReveal.delegate = new ScrollingText2(Colors.subtitle());
systemFinish.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 3));
systemFinish.secondStep = new BlinkingIcon(new Callback() {
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void execute() { Game.finished = true; Game.pendingLevel = nextLevel; Game.flow.go(Game.screens[2]); }
public boolean isAvailable() { return true; }
});
systemFinish.task = systemReveal;
sequencer.add(systemFinish);
}
// Update record score
if (Game.bestScores[Game.level] < levelCosts) Game.bestScores[Game.level] = levelCosts;
// Create backdrop
worldGroup = Scene.create(Game.width, Game.height, 800, 10, 32000);
worldGroup.setOrigin(1024, 0, 0);
rootNode = new GroupNode("root");
rootNode = Colors.wrap(rootNode);
Game.scene.addChild(worldGroup);
// Start listening
if (!demoMode) sequencer.start(0);
else sequencer.start(1);
return 0;
}

public final void onBegin() { CutsceneImages.clearImages(); Colors.reset(); worldGroup = null; rootNode = null; sequencer = null; }

public final void onFlagSet(int actionFlag) {
switch (actionFlag) {
case 4096:
case 16384:
case 262144: sequencer.nextStep(); break;
case 8192:
case 131072: sequencer.previousStep(); break;
case 32768: sequencer.restart(); break;
case 65536: sequencer.stopAll();  break;
}
}

public final void onFlagsChanged(long movedFlags, long activeFlags) { }
public final void onUpdate() { }

public final void onResume() {
Game.graphics.setColor(0);
Game.graphics.fillRect(0, 0, Game.width, Game.height);
if (rootNode != null) {
Game.renderer.setTarget(Game.graphics);
Game.scene.addChild(rootNode);
Game.scene.updateTree(elapsed);
Game.renderer.release(Game.graphics);
}
}

public final void onPause() {
if (sequencer.current() == 0) CutsceneImages.drawReturnImage();
else if (sequencer.current() == 3) {
Colors.pulse(elapsed);
}
else if (sequencer.current() == 4) {
Colors.fadeOut();
}
Game.graphics.setColor(0);
AnchorPainter.fillAligned(0, 0, Game.width, 15, 10065237);
Game.graphics.setColor(0xffffff);
AnchorPainter.fillAligned(0, 15, Game.width, 1, 10065237);
BlinkingIcon.animating = ScrollingText2.finished || (!ScrollingText2.finished && sequencer.current() != 0 && sequencer.current() != 3 && sequencer.current() != 4);
sequencer.update();
}

}
