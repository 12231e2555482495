/**
 * Builds the end-of-mission debriefing. It judges the level won only outside demo mode and only if
 * every primary target's kill count meets its requirement, and it may unlock the next level. It
 * queues pages into the sequencer: intro text, primary-target results, other units with the total
 * score, an epilogue, and an outro only after winning level 4. It then keeps the best score, sets
 * up the 3D backdrop and opens the first page. Input flags move between pages, and draw2D draws
 * each page's overlay and then advances the sequencer, so load must run before any drawing.
 */
public final class MissionScreen extends InputState {

private boolean levelWon;
private boolean demoMode;
private Listener sequencer;
private GroupNode rootNode;
private Scene viewport;

public final int load() {
// Get demo mode status
demoMode = Game.demo;
// Demo mode starts false, so the loop below can never turn it into a win.
levelWon = !demoMode;
// Stays true only when no unit type is a primary target on this level.
boolean levelBonus = true;
for (int i = 0; i < 14; i++) {
if (Game.primaryTargets[i][Game.level]) {
levelBonus = false;
// Once any primary target falls short, the win stays false; for example 5 kills against 4 required
// keeps it true.
levelWon = Game.unitCounts[i] >= Game.requiredKills[i][Game.difficulty][Game.level] && levelWon;
}
}
// Progress unlock
if ((levelWon) && (Game.level >= Game.unlockedLevels)) Game.unlockedLevels++;
// Each CallbackTask index matches the addScene order: 0 intro, 1 primary results, 2 other units, 3
// epilogue, 4 outro.
sequencer = new Listener();
StepController scoreTitle = new StepController();
ItemRotator spaceBackdrop = new ItemRotator();
CutsceneImages.loadReturnImage(Game.level);
Colors.setTheme(10);
scoreTitle.gate = new TitleBanner(Colors.title());
spaceBackdrop.delegate = new ScrollingText2(Colors.subtitle());
scoreTitle.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 1));
scoreTitle.task = spaceBackdrop;
sequencer.addScene(scoreTitle);
// Print informations
short score = 0;
StepController resultPage = new StepController();
ItemRotator resultBg = new ScrollLayoutScreen();
resultPage.gate = new TitleBanner(Game.texts.getString(32));
resultBg.addItem(new TextLabel(Game.texts.getString(33)));
resultBg.addItem(new HealthBar());
for (int i = 0; i < 14; i++) {
if (Game.primaryTargets[i][Game.level]) {
// The compound assignment narrows the sum to short; a unit value of 50 with 3 kills adds 150.
score += Game.unitValues[i] * Game.unitCounts[i];
resultBg.addItem(new ImageItem(i, Game.unitCounts[i], Game.requiredKills[i][Game.difficulty][Game.level]));
}
}
// An entry with id -1 fills the list when the level has no primary targets.
if (levelBonus) resultBg.addItem(new ImageItem(-1, 0, 0));
// Demo mode starts on page 1 and never shows page 0, so the results page gets no back step.
if (!demoMode) resultPage.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 0));
resultPage.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 2));
resultPage.task = resultBg;
sequencer.addScene(resultPage);
// Print infos
StepController lossPage = new StepController();
ItemRotator lossBg = new ScrollLayoutScreen();
lossPage.gate = new TitleBanner(Game.texts.getString(32));
lossBg.addItem(new TextLabel(Game.texts.getString(34)));
lossBg.addItem(new HealthBar());
boolean lostItems = true;
for (int i = 0; i < 14; i++) {
// A required count of -1 keeps a non-primary unit off this list and out of the score.
if (!Game.primaryTargets[i][Game.level] && Game.requiredKills[i][Game.difficulty][Game.level] != -1) {
score += Game.unitValues[i] * Game.unitCounts[i];
lossBg.addItem(new ShipItem(i, Game.unitCounts[i]));
lostItems = false;
}
}
if (lostItems) lossBg.addItem(new ImageItem(-1, 0, 0));
lossBg.addItem(new HealthBar());
lossBg.addItem(new TotalItem(score));
lossPage.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 1));
// In demo mode this page ends the debriefing instead of going on to the epilogue.
if (!demoMode) lossPage.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 3));
else lossPage.secondStep = new BlinkingIcon(new Callback() {
// Demo mode never wins, so it always stays on the current level.
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void run() { Game.finished = true; Game.pendingLevel = nextLevel; Game.screenRunner.setScreen(Game.screens[2]); }
public boolean canRun() { return true; }
});
lossPage.task = lossBg;
sequencer.addScene(lossPage);
// End of mission text
StepController epilogue = new StepController();
ItemRotator epilogueBg = new ItemRotator();
// A won level 2 uses theme 7; a lost level 2 uses theme 13.
Colors.setTheme(Game.level+((levelWon) ? 5 : 11));
Colors.setStartTime(elapsed);
epilogue.gate = new TitleBanner(Colors.title());
epilogueBg.delegate = new ScrollingText2(Colors.subtitle());
epilogue.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 2));
// Only a won level 4 goes on to the outro page; every other case leaves the debriefing here.
if ((Game.level == 4) && levelWon) epilogue.secondStep = new BlinkingIcon(new CallbackTask(sequencer, 4));
else epilogue.secondStep = new BlinkingIcon(new Callback() {
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void run() { Game.finished = true; Game.pendingLevel = nextLevel; Game.screenRunner.setScreen(Game.screens[2]); }
public boolean canRun() { return true; }
});
epilogue.task = epilogueBg;
sequencer.addScene(epilogue);
// Final outtro epilogue
if ((Game.level == 4) && levelWon) {
StepController systemFinish = new StepController();
ItemRotator systemReveal = new ItemRotator();
Colors.setTheme(16);
Colors.setStartTime(elapsed);
systemFinish.gate = new TitleBanner(Colors.title());
systemReveal.delegate = new ScrollingText2(Colors.subtitle());
systemFinish.firstStep = new SoftPlayIcon(new CallbackTask(sequencer, 3));
systemFinish.secondStep = new BlinkingIcon(new Callback() {
// This page exists only for a won level 4, so nextLevel is always 4.
private byte nextLevel = (byte)((levelWon && (Game.level != 4)) ? Game.level+1 : Game.level);

public void run() { Game.finished = true; Game.pendingLevel = nextLevel; Game.screenRunner.setScreen(Game.screens[2]); }
public boolean canRun() { return true; }
});
systemFinish.task = systemReveal;
sequencer.addScene(systemFinish);
}
// Update record score
if (Game.bestScores[Game.level] < score) Game.bestScores[Game.level] = score;
// Create backdrop
viewport = Scene.create(Game.screenWidth, Game.screenHeight, 800, 10, 32000);
viewport.rotate(1024, 0, 0);
rootNode = new GroupNode("root");
// The node that attach returns replaces the plain root and is the one rendered.
rootNode = Colors.attach(rootNode);
Game.renderer.setScene(viewport);
// Start listening
if (!demoMode) sequencer.selectScene(0);
else sequencer.selectScene(1);
return 0;
}

public final void release() { CutsceneImages.clearImages(); Colors.release(); viewport = null; rootNode = null; sequencer = null; }

/**
 * Several flags share one action: three of them move forward and two move back.
 */
public final void onFlagSet(int actionFlag) {
switch (actionFlag) {
case 4096:
case 16384:
case 262144: sequencer.activateNext(); break;
case 8192:
case 131072: sequencer.activateBack(); break;
case 32768: sequencer.selectPrevious(); break;
case 65536: sequencer.selectNext();  break;
}
}

public final void onFlagsChanged(long movedFlags, long activeFlags) { }
public final void onUpdate() { }

public final void draw3D() {
Game.graphics.setColor(0);
Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
// Nothing is rendered until load has created rootNode.
if (rootNode != null) {
Game.screenRoot.beginFrame(Game.graphics);
Game.renderer.add(rootNode);
Game.renderer.render(elapsed);
Game.screenRoot.endFrame(Game.graphics);
}
}

public final void draw2D() {
// Page 0 shows the return image, page 3 advances the epilogue theme and page 4 runs the fly-off.
if (sequencer.getIndex() == 0) CutsceneImages.drawReturnImage();
else if (sequencer.getIndex() == 3) {
Colors.advance(elapsed);
}
else if (sequencer.getIndex() == 4) {
Colors.flyOff();
}
Game.graphics.setColor(0);
AnchorPainter.fillAligned(0, 0, Game.screenWidth, 15, 10065237);
Game.graphics.setColor(0xffffff);
AnchorPainter.fillAligned(0, 15, Game.screenWidth, 1, 10065237);
// This reduces to "text done, or page is not 0, 3 or 4", so pages 1 and 2 always animate.
BlinkingIcon.animating = ScrollingText2.done || (!ScrollingText2.done && sequencer.getIndex() != 0 && sequencer.getIndex() != 3 && sequencer.getIndex() != 4);
sequencer.update();
}

}
