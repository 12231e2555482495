/*
 * Runs one level of a laser-shooting game: it builds the pause and game-over menus, sets up the
 * level and its images, then steers the player, fires weapons, draws the HUD and decides win or
 * loss. load() must run first. Its first call does the whole setup, and later calls hand stage
 * loading to GameState until release() clears everything and sets needsSetup again. The bits in
 * the inherited flags field drive all behaviour: 2 shows the menu, 4, 8 and 16 are the three
 * stages that advance at ticks 20 and 40, and 32 or 64 mark the end state. onUpdate, draw2D,
 * drawHud and onFlagsChanged share these bits and the timer fields.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class LaserGameScene extends InputState {
   
	/**
	 * Colour that draw3D fills the screen with before rendering; every level case sets it to 0.
	 */
	private int clearColor;
	/**
	 * True until load() finishes its setup branch, and set back to true by release(), so the next
	 * load() builds everything again.
	 */
	private boolean needsSetup;
	
	private Image dashboard;
	private Image energyBar;
	private Image laserBeam;
	private Image interfTargets;
	private Image interfPos;
	private Image scoreFont;
	
	/**
	 * Images for the up to three primary-target slots in the top HUD strip; unused slots get the
	 * inactive image.
	 */
	private Image slot0Image;
	private Image slot1Image;
	private Image slot2Image;
	
	/**
	 * Target markers: targetLock and targetLock2 are for other units (far and near), and
	 * targetLock3 and targetLock4 are for slot target types (far and near).
	 */
	private Image targetLock;
	private Image targetLock2;
	private Image targetLock3;
	private Image targetLock4;
	
	private Image crosshair;
	private Image softPlay;
	private Image sector1;
	private Image sector2;
	private Image sector3;
	private Image sector4;
	private Image arrow;

	private BlinkingIcon overlay;
	
	/**
	 * Pixel offsets that slide the dashboard down and the top strip up when the HUD first appears;
	 * drawHud shrinks them toward 0 on each frame.
	 */
	private int dashOffset;
	private int hudOffset;
	
	/**
	 * Unit type shown in each slot, or -1 when the level has fewer than three primary targets; -1
	 * skips the remaining-kill counter and the win check for that slot.
	 */
	private int slot0Type;
	private int slot1Type;
	private int slot2Type;
	
	/**
	 * Reused buffer that draw2D fills with a unit position and hands to renderer.project, so no
	 * Vector3 is made per unit.
	 */
	private Vector3 screenPos = new Vector3();
	
	/**
	 * Heat-like length of the primary laser gauge, from 0 up to laserBeam width + 10; onUpdate
	 * fires only while it is at most the beam width.
	 */
	private int laserLength;
	/**
	 * Set during draw2D's marker loop and read by the next frame's drawHud, because drawHud runs
	 * before the loop resets and refills it.
	 */
	private boolean targetHit;
	/**
	 * Blink timer for sector4: it shows while negative and resets to 250 once below -250.
	 */
	private long sectorTimer;
	
	/**
	 * Counts down by delta on each update; the secondary weapon can fire only when it is negative,
	 * and firing sets it back to reloadTime.
	 */
	private long reloadTimer;
	/**
	 * Reload length in ms; load() replaces it by difficulty with 1000, 2000 or 3000.
	 */
	private long reloadTime = 3000;
	/**
	 * Blink timer for the edge arrow: the arrow is hidden from 300 down to 0, shown from 0 to
	 * -300, and then reset, so each phase lasts about 300 ms.
	 */
	private long arrowTimer;
	/**
	 * Which edge arrow to draw (1 to 4), or 0 for none; onUpdate clears it and sets it again on
	 * each update.
	 */
	private short arrowDir;
	/**
	 * Ms left in the end state before onUpdate leaves to the game-over menu or to the next screen.
	 */
	private long endTimer;
	
	/**
	 * Holds two menu scenes: 0 is the full pause menu and 1 is the shorter game-over menu.
	 */
	private Listener menu;
	
	/**
	 * End-of-level text panel, made by onFlagsChanged when flag 32 or 64 is set.
	 */
	private ScrollingCreditsPanel popup;
	/**
	 * The level's three FormationSource objects: the first starts the level and the other two
	 * become the profile set when flags 8 and 16 are set.
	 */
	private FormationSource[] gameStates = new FormationSource[3];
	
	public LaserGameScene() {
		needsSetup = true;
	}
	
	/**
	 * On the first call it builds the menus, configures the level from Game.level and
	 * Game.difficulty, loads images and returns 100. Each later call zeros elapsed and delta and
	 * returns GameState.loadStage(gameStates).
	 */
	public final int load() {
		if (needsSetup) {
			Game.soundPlayer.play(1);
			menu = new Listener();
			StepController firstStep;
			(firstStep = new StepController()).gate = new LogoWidget();
			ItemRotator firstRotator;
			(firstRotator = new ListTransitionScreen()).addItem(new ScrollingTextItem(new Callback() {
														public final void run() {
															changeFlags(0L, 2L);
														}

														public final boolean canRun() {
															return true;
														}
													}, Game.texts.getString(3)));
							
			firstRotator.addItem(new ScrollingTextItem(new Callback() {
														public final void run() {
															Game.screenRunner.setScreen(Game.screens[4]);
														}

														public final boolean canRun() {
															return true;
														}
													}, Game.texts.getString(2)));
			
			// Both labels share the prefix from string 45 and differ only in the state text after
			// ": ".
			String onLabel = (new StringBuffer()).append(Game.texts.getString(45)).append(": ").append(Game.texts.getString(59)).toString();
			String offLabel = (new StringBuffer()).append(Game.texts.getString(45)).append(": ").append(Game.texts.getString(60)).toString();
			
			// The branches differ only in label order: the label that matches the current sound
			// setting is passed first. The callback flips soundOn and stops the music or starts it
			// again.
			if (Game.soundOn) {
				firstRotator.addItem(new ToggleAction(new Callback() {
															public final void run() {
																Game.soundOn = !Game.soundOn;
												
																if(!Game.soundOn) {
																	Game.soundPlayer.stop();
																} else {
																	Game.soundPlayer.play(1);
																}
															}

															public final boolean canRun() {
																return true;
															}
														}, 
															onLabel,
															offLabel));
			} else {
				firstRotator.addItem(new ToggleAction(new Callback() {
															public final void run() {
																Game.soundOn = !Game.soundOn;
												
																if(!Game.soundOn) {
																	Game.soundPlayer.stop();
																} else {
																	Game.soundPlayer.play(1);
																}
															}

															public final boolean canRun() {
																return true;
															}
														}, 
															offLabel,
															onLabel));
			}
			
			String onLabel3 = Game.texts.getString(94);
			String offLabel3 = Game.texts.getString(95);
			// Same pattern as the sound toggle: the label matching the current inverted-steering
			// setting goes first.
			if (Game.invertedSteering) {
				firstRotator.addItem(new ToggleAction(new Callback() {
															public final void run() {
																Game.invertedSteering = !Game.invertedSteering;
															}

															public final boolean canRun() {
																return true;
															}
														}, 
															onLabel3,
															offLabel3));
			} else {
				firstRotator.addItem(new ToggleAction(new Callback() {
															public final void run() {
																Game.invertedSteering = !Game.invertedSteering;
															}

															public final boolean canRun() {
																return true;
															}
														}, 
														offLabel3,
														onLabel3));
			}
			
			// Exit sets Game.exitRequested before switching to screens[2].
			firstRotator.addItem(new ScrollingTextItem(new Callback() {
														public final void run() {
															Game.exitRequested = true;
															Game.screenRunner.setScreen(Game.screens[2]);
														}

														public final boolean canRun() {
															return true;
														}
													}, Game.texts.getString(4)));
			firstStep.task = firstRotator;
			menu.addScene(firstStep);
			
			StepController secondStep;
			(secondStep = new StepController()).gate = new LogoWidget();
			ItemRotator secondRotator;
			(secondRotator = new ListTransitionScreen()).addItem(new ScrollingTextItem(new Callback() {
														public final void run() {
															Game.screenRunner.setScreen(Game.screens[4]);
														}

														public final boolean canRun() {
															return true;
														}
													}, Game.texts.getString(2)));
			
			
			secondRotator.addItem(new ScrollingTextItem(new Callback() {
														public final void run() {
															Game.exitRequested = true;
															Game.screenRunner.setScreen(Game.screens[2]);
														}

														public final boolean canRun() {
															return true;
														}
													}, Game.texts.getString(4)));
			secondStep.task = secondRotator;
			menu.addScene(secondStep);
			// The pause menu is selected by default; scene 1 is chosen only when a lost level
			// ends.
			menu.selectScene(0);
			
			overlay = new BlinkingIcon(null);
			BlinkingIcon.animating = false;
			
			// Clears the per-type kill counts, which feed both the score and the remaining-kill
			// counters.
			for (int i = 0; i < 14; i++) {
				Game.unitCounts[i] = 0;
			}
			
			laserLength = 0;
			
			Entity playerEntity = null;
			int pps = 0;
			int pps2 = 0;
			
			// Each level case looks up its player entity, wraps it in a Camera2, creates its three
			// FormationSources, starts GameState with the first, sets the main target's health by
			// difficulty and attaches the explosion emitters. Difficulty 0 gets double the health
			// of difficulty 1. In each case the hit damage is minus one tenth of the difficulty-1
			// health, for example 6300 gives -630. Levels 2 to 4 also add a secondary emitter with
			// a spawn value of 3000.
			switch (Game.level) {
			case 0: {
				playerEntity = Cleanup.lookup(-996);
				playerEntity.onTick(0);
				
				playerEntity.slot = 1;
				GameState.player = new Camera2(playerEntity);
				
				gameStates[0] = new ModelSetProvider();
				gameStates[1] = new PartProvider();
				gameStates[2] = new ModuleProvider();
				
				GameState.start(Game.level, gameStates[0]);
				
				switch (Game.difficulty) {
					case 0:
						GameState.getMainTarget().setAllHealth(12600);
						pps = 20;
						break;
					case 1:
						GameState.getMainTarget().setAllHealth(6300);
						pps = 20;
						break;
					case 2:
						GameState.getMainTarget().setAllHealth(4900);
						pps = 20;
						break;
				}
				
				Entity targetPos = Cleanup.lookup(-5000);
				ExplosionEffect explosionEffect = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				explosionEffect.sprite.slot = 1;
				GameState.setPrimaryEmitter(new ParticleEmitter(20, 27000, 4000, pps, 250, targetPos, Game.renderer, explosionEffect));
				GameState.setHitDamage(-630);
				clearColor = 0;
				break;
			}
			case 1: {
				playerEntity = Cleanup.lookup(-998);
				playerEntity.onTick(0);
				
				playerEntity.slot = 1;
				GameState.player = new Camera2(playerEntity);
				
				gameStates[0] = new ComponentListD();
				gameStates[1] = new SkyProvider();
				gameStates[2] = new DataRegistryB();
				
				GameState.start(Game.level, gameStates[0]);
				
				switch (Game.difficulty) {
					case 0:
						GameState.getMainTarget().setAllHealth(59400);
						pps = 40;
						break;
					case 1:
						GameState.getMainTarget().setAllHealth(29700);
						pps = 40;
						break;
					case 2:
						GameState.getMainTarget().setAllHealth(23100);
						pps = 40;
						break;
				}
				
				Entity targetPos = Cleanup.lookup(-5002);
				ExplosionEffect explosionEffect = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				explosionEffect.sprite.slot = 1;
				GameState.setPrimaryEmitter(new ParticleEmitter(20, 27000, 4000, pps, 250, targetPos, Game.renderer, explosionEffect));
				GameState.setHitDamage(-2970);
				clearColor = 0;
				break;
			}
			case 2: {
				playerEntity = Cleanup.lookup(-999);
				playerEntity.onTick(0);
				
				playerEntity.slot = 1;
				GameState.player = new Camera2(playerEntity);
				
				gameStates[0] = new DataRegistryA();
				gameStates[1] = new MotionTableRegistry();
				gameStates[2] = new ProfileRegistry();
				
				GameState.start(Game.level, gameStates[0]);
				
				switch (Game.difficulty) {
					case 0:
						GameState.getMainTarget().setAllHealth(97200);
						pps = 60;
						pps2 = 3000;
						break;
					case 1:
						GameState.getMainTarget().setAllHealth(48600);
						pps = 60;
						pps2 = 3000;
						break;
					case 2:
						GameState.getMainTarget().setAllHealth(39300);
						pps = 60;
						pps2 = 3000;
						break;
				}
				
				Entity targetPos = Cleanup.lookup(-5004);
				Entity target2Pos = Cleanup.lookup(-5005);
				ExplosionEffect explosionEffect = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				ExplosionEffect explosionEffect2 = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				explosionEffect.sprite.slot = 1;
				explosionEffect2.sprite.slot = 1;
				GameState.setPrimaryEmitter(new ParticleEmitter(20, 27000, 4000, pps, 250, targetPos, Game.renderer, explosionEffect));
				GameState.setSecondaryEmitter(new ParticleEmitter(4, 27000, 4000, pps2, 1000, target2Pos, Game.renderer, explosionEffect2));
				GameState.setHitDamage(-4860);
				clearColor = 0;
				break;
			}
			case 3: {
				playerEntity = Cleanup.lookup(-997);
				playerEntity.onTick(0);
				
				playerEntity.slot = 1;
				GameState.player = new Camera2(playerEntity);
				
				gameStates[0] = new UnitTypes();
				gameStates[1] = new ComponentListB();
				gameStates[2] = new ComponentListC();
				
				GameState.start(Game.level, gameStates[0]);
				
				switch (Game.difficulty) {
					case 0:
						GameState.getMainTarget().setAllHealth(39600);
						pps = 20;
						pps2 = 3000;
						break;
					case 1:
						GameState.getMainTarget().setAllHealth(19800);
						pps = 20;
						pps2 = 3000;
						break;
					case 2:
						GameState.getMainTarget().setAllHealth(15400);
						pps = 20;
						pps2 = 3000;
						break;
				}
				
				Entity targetPos = Cleanup.lookup(-5006);
				Entity target2Pos = Cleanup.lookup(-5007);
				ExplosionEffect explosionEffect = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				ExplosionEffect explosionEffect2 = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				explosionEffect.sprite.slot = 1;
				explosionEffect2.sprite.slot = 1;
				GameState.setPrimaryEmitter(new ParticleEmitter(20, 27000, 4000, pps, 250, targetPos, Game.renderer, explosionEffect));
				GameState.setSecondaryEmitter(new ParticleEmitter(4, 27000, 4000, pps2, 1000, target2Pos, Game.renderer, explosionEffect2));
				GameState.setHitDamage(-1980);
				clearColor = 0;
				break;
			}
			case 4: {
				playerEntity = Cleanup.lookup(-995);
				playerEntity.onTick(0);
				
				playerEntity.slot = 1;
				GameState.player = new Camera2(playerEntity);
				
				gameStates[0] = new ComponentListA();
				gameStates[1] = new ModelTypes();
				gameStates[2] = new BomberProvider();
				
				GameState.start(Game.level, gameStates[0]);
				
				switch (Game.difficulty) {
					case 0:
						GameState.getMainTarget().setAllHealth(63000);
						pps = 20;
						pps2 = 3000;
						break;
					case 1:
						GameState.getMainTarget().setAllHealth(31500);
						pps = 20;
						pps2 = 3000;
						break;
					case 2:
						GameState.getMainTarget().setAllHealth(24500);
						pps = 20;
						pps2 = 3000;
						break;
				}
				
				Entity targetPos = Cleanup.lookup(-5008);
				Entity target2Pos = Cleanup.lookup(-5009);
				ExplosionEffect explosionEffect = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				ExplosionEffect explosionEffect2 = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
				explosionEffect.sprite.slot = 1;
				explosionEffect2.sprite.slot = 1;
				GameState.setPrimaryEmitter(new ParticleEmitter(20, 27000, 4000, pps, 250, targetPos, Game.renderer, explosionEffect));
				GameState.setSecondaryEmitter(new ParticleEmitter(4, 27000, 4000, pps2, 1000, target2Pos, Game.renderer, explosionEffect2));
				GameState.setHitDamage(-3150);
				clearColor = 0;
				break;
			}
			}
			
			// Reload time grows with difficulty index, so difficulty 0 can fire the secondary
			// weapon three times as often as difficulty 2.
			switch (Game.difficulty) {
				case 0:
					reloadTime = 1000;
					break;
				case 1:
					reloadTime = 2000;
					break;
				case 2:
					reloadTime = 3000;
					break;
			}
			
			// GameState.player has to be set by the level switch above before this line runs.
			Game.renderer.setScene(GameState.player.scene);
			
			ExplosionEffect effectKill = new ExplosionEffect(3, Cleanup.loadTextures(3), 64, 0, 0, 63, 63, 400, 500, 1000, 300);
			effectKill.sprite.slot = 1;
			GameState.setExplosion(effectKill);
			EnemySpawner.loadPresets(Game.level);
			
			// Any image that fails to load here is swallowed by the empty catch and stays null;
			// later images in the block are then not loaded.
			try {
				dashboard = Image.createImage("/contentStarWars/interface/interface.png");
				energyBar = Image.createImage("/contentStarWars/interface/energy.png");
				targetLock = Image.createImage("/contentStarWars/interface/target_lock.png");
				targetLock2 = Image.createImage("/contentStarWars/interface/target_lock2.png");
				targetLock3 = Image.createImage("/contentStarWars/interface/target_lock3.png");
				targetLock4 = Image.createImage("/contentStarWars/interface/target_lock4.png");
				this.crosshair = Image.createImage("/contentStarWars/interface/crosshair.png");
				this.laserBeam = Image.createImage("/contentStarWars/interface/laser.png");
				interfTargets = Image.createImage("/contentStarWars/interface/interf_targets.png");
				scoreFont = Image.createImage("/contentStarWars/interface/score.png");
				interfPos = Image.createImage("/contentStarWars/interface/interf_pos.png");
				
				sector1 = Image.createImage("/contentStarWars/interface/interf_sec1.png");
				sector2 = Image.createImage("/contentStarWars/interface/interf_sec2.png");
				sector3 = Image.createImage("/contentStarWars/interface/interf_sec3.png");
				sector4 = Image.createImage("/contentStarWars/interface/interf_sec4.png");
				softPlay = Image.createImage("/contentStarWars/interface/soft_play.png");
				arrow = Image.createImage("/contentStarWars/interface/arrow.png");
				
				// Gives the first three unit types marked as primary for this level to slots 0, 1
				// and 2 in type order. index keeps counting past 3, but the switch ignores those
				// types, so they get no slot.
				int index = 0;
				slot2Type = -1;
				slot1Type = -1;
				slot0Type = -1;
				
				for (int i = 0; i < 14; i++) {
					if (!Game.primaryTargets[i][Game.level]) {
						continue;
					}
					
					switch (index) {
					case 0:
						slot0Image = this.loadSlotImage(i);
						slot0Type = i;
						break;
					case 1:
						slot1Image = this.loadSlotImage(i);
						slot1Type = i;
						break;
					case 2:
						slot2Image = this.loadSlotImage(i);
						slot2Type = i;
						break;
					}
					index++;
				}
				
				// Only slots left empty by the loop get the inactive image. For example, with one
				// primary type, index is 1 and slots 1 and 2 are filled.
				for (int i = index; i < 3; i++) {
					switch (i) {
					case 0:
						slot0Image = Image.createImage("/contentStarWars/interface/interf_inakt.png");
						break;
					case 1:
						slot1Image = Image.createImage("/contentStarWars/interface/interf_inakt.png");
						break;
					case 2:
						slot2Image = Image.createImage("/contentStarWars/interface/interf_inakt.png");
						break;
					}
				}
			} catch (Exception e) {
			}
			
			// Sets stage flag 4; onUpdate moves it to 8 at tick 20 and to 16 at tick 40.
			changeFlags(4L, 0L);
			// Starting offsets: the dashboard begins 44 px below its place and the top strip 37 px
			// above it.
			dashOffset = 44;
			hudOffset = 37;
			targetHit = false;
			sectorTimer = 250;
			needsSetup = false;
			return 100;
		} else {
			// Later calls zero the frame timing so the time spent loading does not reach the first
			// update as one large delta.
			super.elapsed = 0L;
			super.delta = 0L;
			return GameState.loadStage(gameStates);
		}
	}
	
	/**
	 * Maps a unit type to its slot icon. Types without an icon, and any load failure, give null,
	 * and drawImage is later called with that value.
	 */
	private Image loadSlotImage(int fileIdx) {
		try {
			switch (fileIdx) {
				case 2:
					return Image.createImage("/contentStarWars/interface/interf_brunner.png");
				case 3:
					return Image.createImage("/contentStarWars/interface/interf_generator.png");
				case 4:
					return Image.createImage("/contentStarWars/interface/interf_ioncannon.png");
				case 7:
					return Image.createImage("/contentStarWars/interface/interf_xwing.png");
				case 8:
					return Image.createImage("/contentStarWars/interface/interf_ywing.png");
				case 11:
					return Image.createImage("/contentStarWars/interface/interf_spaceport.png");
				case 12:
					return Image.createImage("/contentStarWars/interface/interf_frigate.png");
				case 13:
					return Image.createImage("/contentStarWars/interface/interf_transp.png");
			}
		} catch (Exception ex) {
			return null;
		}
		return null;
	}
	
	/**
	 * The flags argument shadows the inherited field, so super.flags is the scene state and flags
	 * is the incoming value. Outside the menu, 131072 opens the menu, and 262144 during an end
	 * state skips the rest of the end timer. Inside the menu, a value sharing any bit with 282624
	 * activates the selected item, and 65536 and 32768 move the selection.
	 */
	public final void onFlagSet(int flags) {
		if ((super.flags & 2L) == 0L) {
			if (flags == 131072) {
				changeFlags(2L, 0L);
			}
			
			// Mask 96 is 32 | 64, so this applies after either a win or a loss. It follows the
			// same paths as onUpdate's end-timer expiry.
			if (flags == 262144 && (super.flags & 96L) != 0L) {
				if (Game.gameOver) {
					menu.selectScene(1);
					changeFlags(2L, 0L);
				} else {
					Game.screenRunner.setScreen(Game.screens[5]);
				}
			}
		} else {
			if ((flags & 282624) != 0) {
				menu.activateSelected();
			}
		
			if (flags == 65536) {
				menu.selectNext();
			}
		
			if (flags == 32768) {
				menu.selectPrevious();
			}
		}
	}
	
	/**
	 * Drops every image and level object, resets GameState, EnemySpawner and Cleanup, and sets
	 * needsSetup, so the next load() repeats the full setup.
	 */
	public final void release() {
		menu = null;
		popup = null;
		dashboard = null;
		energyBar = null;
		laserBeam = null;
		interfTargets = null;
		scoreFont = null;
		targetLock = targetLock2 = targetLock3 = targetLock4 = null;
		slot0Image = null;
		slot1Image = null;
		slot2Image = null;
		interfPos = null;
		overlay = null;
		sector1 = sector2 = sector3 = sector4 = null;
		softPlay = null;
		arrow = null;
		gameStates[0] = null;
		gameStates[1] = null;
		gameStates[2] = null;
		GameState.reset();
		EnemySpawner.reset();
		Cleanup.releaseAll();
		System.gc();
		needsSetup = true;
	}
	
	/**
	 * Draws one of three views by priority: the menu if flag 2 is set, the end popup if flag 32 or
	 * 64 is set, otherwise the HUD once the player is ready. In every case it then draws target
	 * markers for all units.
	 */
	public final void draw2D() {
		if ((super.flags & 2L) != 0L) {
			Game.graphics.setColor(0);
			AnchorPainter.fillAligned(0, 0, Game.screenWidth, 15, 10065237);
			Game.graphics.setColor(0xffffff);
			AnchorPainter.fillAligned(0, 15, Game.screenWidth, 1, 10065237);
			
			if (ScrollPanel.scrollImage != null) {
				overlay.draw();
				// Shift binds more loosely than minus, so the x value is (screenWidth -
				// imageWidth) >> 1, which centres the image horizontally. The image sits on the
				// bottom edge.
				Game.graphics.drawImage(ScrollPanel.scrollImage, Game.screenWidth - ScrollPanel.scrollImage.getWidth() >> 1, Game.screenHeight - ScrollPanel.scrollImage.getHeight(), 0);
			}
			menu.update();
		} else if ((super.flags & 96L) != 0L) {
			Game.graphics.setColor(0xffffff);
			popup.updateScroll();
			// The soft-key hint is drawn 2 px in from the bottom-right corner.
			Game.graphics.drawImage(softPlay, Game.screenWidth - softPlay.getWidth() - 2, Game.screenHeight - softPlay.getHeight() - 2, 0);
		} else if (GameState.player.isReady()) {
			drawHud();
		}
		
		// Cleared here and set again by the loop below, so drawHud in the next frame sees only
		// this frame's near slot targets of type 2, 12 or 13.
		targetHit = false;
		
		if (!GameState.getEntities().isEmpty()) {
			Unit[] arr = GameState.getEntities().items;
			
			for (int i = 0; i < arr.length; i++) {
				int type = arr[i].getType();
				
				// Units of type 14 get no marker.
				if (type == 14) {
					continue;
				}
				
				this.screenPos.set(arr[i].getX(), arr[i].getY(), arr[i].getZ());
				// project rewrites screenPos to screen coordinates and returns false when the unit
				// is not on screen, so unprojected units get no marker.
				if (Game.renderer.project(this.screenPos)) {
					// A unit is near when it is under 200 units from the player on both x and y (a
					// square, not a circle). Near units get the second or fourth lock image, and
					// far units get the first or third.
					if (Math.abs(arr[i].getX() - GameState.getPlayerX()) < 200 && Math.abs(arr[i].getY() - GameState.getPlayerY()) < 200) {
						if (type == slot0Type || type == slot1Type || type == slot2Type) {
							Game.graphics.drawImage(targetLock4, screenPos.x - (targetLock4.getWidth() >> 1), screenPos.y - (targetLock4.getHeight() >> 1), 0);
							
							if (type == 2 || type == 12 || type == 13) {
								targetHit = true;
							}
						} else {
							Game.graphics.drawImage(targetLock2, screenPos.x - (targetLock2.getWidth() >> 1), screenPos.y - (targetLock2.getHeight() >> 1), 0);
						}
					} else if (type == slot0Type || type == slot1Type || type == slot2Type) {
						Game.graphics.drawImage(targetLock3, screenPos.x - (targetLock3.getWidth() >> 1), screenPos.y - (targetLock3.getHeight() >> 1), 0);
					} else {
						Game.graphics.drawImage(targetLock, screenPos.x - (targetLock.getWidth() >> 1), screenPos.y - (targetLock.getHeight() >> 1), 0);
					}
				}
			}
		}
	}
	
	/**
	 * Draws the dashboard, energy bar, laser gauge, crosshair, time marker, slot strip, edge
	 * arrows, secondary-weapon reload indicator, score, remaining-kill counters and hit flash. Its
	 * positions depend on dashOffset and hudOffset.
	 */
	public final void drawHud() {
		if (dashOffset > 0) {
			// Multiplying by 3500/4096 and truncating makes the offset fall by at least 1 per
			// frame until it reaches 0. For example 44 becomes 37, then 31; 1 becomes 0.
			dashOffset = (dashOffset * 3500) >> 12;
		}
		
		if (hudOffset > 0) {
			// Same easing with 4000/4096, so the top strip slides more slowly: 37 becomes 36, then
			// 35.
			hudOffset = (hudOffset * 4000) >> 12;
		}
		  
		Game.graphics.drawImage(dashboard, 0, Game.screenHeight - dashboard.getHeight() + this.dashOffset, 0);
		// Scales the main target's total health to the bar width, then clamps it to [1, width] so
		// the bar always shows. For example, half of maxEnergy on a 100 px bar gives 50 px.
		int width = (GameState.getMainTarget().getTotalHealth() * energyBar.getWidth()) / RangeSensor.maxEnergy;
		
		if (width < 1) {
			width = 1;
		} else if (width > energyBar.getWidth()) {
			width = energyBar.getWidth();
		}
		
		Game.graphics.drawRegion(energyBar, 0, 0, width, energyBar.getHeight(), Sprite.TRANS_NONE, 107, Game.screenHeight - 24 + this.dashOffset, 0);
		
		// laserLength can go up to width + 10 past the image, so the visible part is capped at the
		// image width.
		int laserWidth = laserLength <= laserBeam.getWidth() ? laserLength : laserBeam.getWidth();
		Game.graphics.drawRegion(laserBeam, 0, 0, laserWidth, laserBeam.getHeight(), Sprite.TRANS_NONE, 107, Game.screenHeight - 9 + this.dashOffset, 0);
		Game.graphics.drawImage(crosshair, (Game.screenWidth >> 1) - (crosshair.getWidth() >> 1), (Game.screenHeight * 6 / 13) - (crosshair.getHeight() >> 1), 0);
		// The position marker moves from x = 57 at tick 0 to x = 183 at tick 60, the tick at which
		// onUpdate ends the level.
		Game.graphics.drawImage(interfPos, 57 + (int)(GameState.getTick() * 126L / 60L), Game.screenHeight - 40 + this.dashOffset, 0);
		
		// The slot strip is drawn only from level 1 up.
		if(Game.level > 0) {
			Game.graphics.drawImage(interfTargets, 0, 0 - this.hudOffset, 0);
			Game.graphics.drawImage(slot0Image, 0, 0 - this.hudOffset, 0);
			Game.graphics.drawImage(slot1Image, 80, 0 - this.hudOffset, 0);
			Game.graphics.drawImage(slot2Image, 160, 0 - this.hudOffset, 0);
		}
		
		// Each arrow direction uses the same blink cycle on arrowTimer; directions 2 to 4 reuse
		// one image, mirrored and rotated.
		if (arrowDir == 1) {
			if (arrowTimer < -300L) {
				arrowTimer = 300L;
			} else if (arrowTimer < 0L) {
				Game.graphics.drawImage(arrow, 4, (Game.screenHeight >> 1) - (arrow.getHeight() >> 1), 0);
			}
			arrowTimer -= super.delta;
		} else if (arrowDir == 2) {
			if (arrowTimer < -300L) {
				arrowTimer = 300L;
			} else if (arrowTimer < 0L) {
				Game.graphics.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), Sprite.TRANS_MIRROR, Game.screenWidth - arrow.getWidth() - 4, 
						(Game.screenHeight >> 1) - (arrow.getHeight() >> 1), 0);
			}
			arrowTimer -= super.delta;
		} else if (arrowDir == 3) {
			if (arrowTimer < -300L) {
				arrowTimer = 300L;
			} else if (arrowTimer < 0L) {
				Game.graphics.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), Sprite.TRANS_MIRROR_ROT270, (Game.screenWidth >> 1) - (arrow.getWidth() >> 1), 30, 0);
			}
			arrowTimer -= super.delta;
		} else if (arrowDir == 4) {
			if (arrowTimer < -300L) {
				arrowTimer = 300L;
			} else if (arrowTimer < 0L) {
				Game.graphics.drawRegion(arrow, 0, 0, arrow.getWidth(), arrow.getHeight(), Sprite.TRANS_MIRROR_ROT90, (Game.screenWidth >> 1) - (arrow.getWidth() >> 1), 
						Game.screenHeight - 60, 0);
			}
			arrowTimer -= super.delta;
		}
		
		// From level 2 up, a full sector3 image with a blinking sector4 shows that the secondary
		// weapon is ready. Otherwise sector1 is drawn and sector2 fills up as the reload counts
		// down.
		if (Game.level > 1) {
			if (reloadTimer < 0L) {
				Game.graphics.drawImage(sector3, Game.screenWidth - sector3.getWidth() + this.dashOffset, 32, 0);
				if (targetHit) {
					// sector4 blinks only while targetHit is set, using the same negative-shows,
					// reset-below-limit cycle as the arrow, with 250 ms.
					if (this.sectorTimer < 0L) {
						Game.graphics.drawImage(sector4, Game.screenWidth - sector4.getWidth() + this.dashOffset, 32, 0);
					}
					
					if (this.sectorTimer < -250L) {
						this.sectorTimer = 250L;
					}
					this.sectorTimer -= super.delta;
				}
			} else {
				Game.graphics.drawImage(sector1, Game.screenWidth - sector1.getWidth() + this.dashOffset, 32, 0);
				// Crops the top part of sector2 in proportion to the reload time left. For
				// example, with a height of 40, reloadTimer 1500 and reloadTime 3000, the offset
				// is 20 and only the lower half is drawn.
				int offset = sector2.getHeight() * (int)reloadTimer / (int)reloadTime;
				Game.graphics.drawRegion(sector2, 0, offset, sector2.getWidth(), sector2.getHeight() - offset, Sprite.TRANS_NONE, Game.screenWidth - sector2.getWidth() - 7 + this.dashOffset, 41 + offset, 0);
			}
		}
		
		// The score is the sum over all 14 unit types of kills times unit value.
		int score = 0;
		
		for (int i = 0; i < 14; i++) {
			score += Game.unitCounts[i] * Game.unitValues[i];
		}
		drawNumber(score, 88, Game.screenHeight - 18 + this.dashOffset);
		
		int rem0;
		if (slot0Type > -1) {
			// Kills still needed for this slot, clamped at 0. For example, 5 required and 7 made
			// shows 0, not -2.
			rem0 = Game.requiredKills[slot0Type][Game.difficulty][Game.level] - Game.unitCounts[slot0Type];
			if (rem0 < 0) {
				rem0 = 0;
			}
			drawNumber(rem0, 75, 8 - this.hudOffset);
		}
		
		if (slot1Type > -1) {
			rem0 = Game.requiredKills[slot1Type][Game.difficulty][Game.level] - Game.unitCounts[slot1Type];
			if (rem0 < 0) {
				rem0 = 0;
			}
			drawNumber(rem0, 156, 8 - this.hudOffset);
		}
		
		if (slot2Type > -1) {
			rem0 = Game.requiredKills[slot2Type][Game.difficulty][Game.level] - Game.unitCounts[slot2Type];
			if (rem0 < 0) {
				rem0 = 0;
			}
			drawNumber(rem0, 236, 8 - this.hudOffset);
		}
		
		// When GameState reports a player hit, draws a red screen border and covers the current
		// energy bar with red.
		if (GameState.consumePlayerHit()) {
			Game.graphics.setColor(16711680);
			Game.graphics.drawRect(0, 0, Game.screenWidth - 1, Game.screenHeight - 1);
			Game.graphics.fillRect(107, Game.screenHeight - 24 + this.dashOffset, width, energyBar.getHeight());
		}
	}
	
	/**
	 * Draws num right-aligned so the last digit ends at posX. Each digit is 12 px wide and taken
	 * from x = 12 × digit in scoreFont. For example, 305 puts '3' at posX-36, '0' at posX-24 and
	 * '5' at posX-12. Characters other than '0' to '9', such as a minus sign, draw nothing but
	 * still take up their 12 px.
	 */
	public final void drawNumber(int num, int posX, int posY) {
		String number = (new StringBuffer()).append("").append(num).toString();
		
		for (int i = 0; i < number.length(); i++) {
			switch (number.charAt(i)) {
			case 48:
				Game.graphics.drawRegion(scoreFont, 0, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 49:
				Game.graphics.drawRegion(scoreFont, 12, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 50:
				Game.graphics.drawRegion(scoreFont, 24, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 51:
				Game.graphics.drawRegion(scoreFont, 36, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 52:
				Game.graphics.drawRegion(scoreFont, 48, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 53:
				Game.graphics.drawRegion(scoreFont, 60, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 54:
				Game.graphics.drawRegion(scoreFont, 72, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 55:
				Game.graphics.drawRegion(scoreFont, 84, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 56:
				Game.graphics.drawRegion(scoreFont, 96, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			case 57:
				Game.graphics.drawRegion(scoreFont, 108, 0, 12, scoreFont.getHeight(), Sprite.TRANS_NONE, posX - 12 * (number.length() - i), posY, 0);
				break;
			}
		}
	}
	
	/**
	 * Clears the screen to clearColor and renders the 3D scene between beginFrame and endFrame,
	 * after GameState has collected this frame's renderables.
	 */
	public final void draw3D() {
		Game.graphics.setColor(this.clearColor);
		Game.graphics.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		Game.screenRoot.beginFrame(Game.graphics);
		GameState.collectRenderables();
		Game.renderer.render(super.elapsed);
		Game.screenRoot.endFrame(Game.graphics);
	}
	
	/**
	 * Reacts only when toSet equals a single bit exactly. Stage bits 8 and 16 switch the profile
	 * set to the second or third FormationSource. The end bits 32 (string 31) and 64 (string 38)
	 * create the centred end popup and reset the player.
	 */
	public final void onFlagsChanged(long toSet, long toClear) {
		if (8L == toSet) {
			GameState.setProfileSet(gameStates[1]);
		}
		
		if (16L == toSet) {
			GameState.setProfileSet(gameStates[2]);
		}
		
		if (32L == toSet) {
			popup = new ScrollingCreditsPanel(Game.texts.getString(31));
			popup.prepare();
			// prepare() must run first, because it supplies popup.bottom, which is used to centre
			// the panel vertically.
			popup.top = (Game.screenHeight >> 1) - popup.bottom;
			popup.left = Game.screenWidth >> 1;
			GameState.player.reset();
		}
		
		if (64L == toSet) {
			popup = new ScrollingCreditsPanel(Game.texts.getString(38));
			popup.prepare();
			popup.top = (Game.screenHeight >> 1) - popup.bottom;
			popup.left = Game.screenWidth >> 1;
			GameState.player.reset();
		}
	}
	
	/**
	 * Does nothing while the menu is open. During play it handles input, then advances GameState,
	 * then checks for win or loss. During the end state the simulation keeps running while
	 * endTimer counts down.
	 */
	public final void onUpdate() {
		if ((super.flags & 2L) != 0L) {
			return;
		}
	
		if ((super.flags & 96L) == 0L) {
			// Reset on each update so an edge arrow shows only while its steering input is held
			// and GameState reports the matching edge.
			arrowDir = 0;
			
			if ((keyMask & 8208) != 0 && GameState.player.isReady()) {
				GameState.player.addPitch((int)super.delta);
				
				if (GameState.getLastMove() == 1) {
					arrowDir = 1;
				}
			}
			
			if ((keyMask & 16448) != 0 && GameState.player.isReady()) {
				GameState.player.subPitch((int)super.delta);
				
				if (GameState.getLastMove() == 2) {
					arrowDir = 2;
				}
			}
			
			if ((keyMask & 32772) != 0 && GameState.player.isReady()) {
				GameState.player.addYaw((int)super.delta);
				
				if (GameState.getEdgeState() == 3) {
					arrowDir = 3;
				}
			}
			
			if ((keyMask & 65792) != 0 && GameState.player.isReady()) {
				GameState.player.subYaw((int)super.delta);
				
				if (GameState.getEdgeState() == 4) {
					arrowDir = 4;
				}
			}
			
			// While fire is held, the gauge grows by delta >> 5 and shots go out only while it is
			// within the beam width. After release it drains by delta >> 3. For example, with
			// delta 64 it grows by 2 and drains by 8, so overheating needs a pause before firing
			// again.
			if ((keyMask & 7200) != 0 && GameState.player.isReady()) {
				if (laserLength <= laserBeam.getWidth()) {
					GameState.firePrimary();
				}
				
				laserLength = laserLength + (int)(super.delta >> 5) < laserBeam.getWidth() + 10 ? laserLength + (int)(super.delta >> 5) : laserBeam.getWidth() + 10;
			} else {

				laserLength = laserLength - (int)(super.delta >> 3) < 0 ? 0 : laserLength - (int)(super.delta >> 3);
			}
			
			// The secondary weapon fires only when reloadTimer is negative, so with reloadTime
			// 2000 there are at least 2000 ms between shots.
			if ((keyMask & 640) != 0 && GameState.player.isReady() && reloadTimer < 0L) {
				GameState.fireSecondary();
				reloadTimer = reloadTime;
			}
			reloadTimer -= super.delta;
		}
		
		GameState.player.setFrameTime((int)super.delta);
		GameState.update((int)super.delta);
		
		if ((super.flags & 96L) == 0L) {
			// 28 is 4 + 8 + 16, so ending clears every stage flag and stops the stage changes
			// below. An explosion is a loss.
			if (GameState.isExploded()) {
				Game.gameOver = true;
				changeFlags(64L/*LOST*/, 28L);
				endTimer = 10000L;
			} else if (GameState.getTick() >= 60L) {
				Game.gameOver = false;
				
				if ((slot0Type >= 0 && Game.requiredKills[slot0Type][Game.difficulty][Game.level] - Game.unitCounts[slot0Type] > 0) || 
					(slot1Type >= 0 && Game.requiredKills[slot1Type][Game.difficulty][Game.level] - Game.unitCounts[slot1Type] > 0) ||
					(slot2Type >= 0 && Game.requiredKills[slot2Type][Game.difficulty][Game.level] - Game.unitCounts[slot2Type] > 0)) {
					changeFlags(64L/*LOST*/, 28L);
				} else {
					changeFlags(32L/*WIN*/, 28L);
				}
				endTimer = 10000L;
			}
		} else {
			// When endTimer runs out, a loss opens the game-over menu and a win moves to
			// screens[5]. The early return skips the stage checks.
			if (endTimer < 0L) {
				if (Game.gameOver) {
					menu.selectScene(1);
					changeFlags(2L, 0L);
				} else {
					Game.screenRunner.setScreen(Game.screens[5]);
				}
				return;
			} else {
				endTimer -= super.delta;
			}
		}
		
		// The tick is compared with ==, so each change happens only on the update where getTick
		// returns exactly 20 or 40.
		if ((super.flags & 4L) != 0L && GameState.getTick() == 20L) {
			changeFlags(8L, 4L);
		}
		
		if ((super.flags & 8L) != 0L && GameState.getTick() == 40L) {
			changeFlags(16L, 8L);
		}
	}
}
