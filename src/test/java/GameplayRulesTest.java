import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Guards the gameplay rules: 1. a shot that meets a unit damages it and its destruction counts exactly one
 * kill for its type, a destroyed unit takes no more damage and a miss does nothing; 2. every level's segments chain
 * across its stages; 3. a mission is won when every required kill count is met and lost otherwise; 4. a destroyed
 * craft ends the mission lost, into the Restart/Exit menu; 5. only a won last mission adds the final debriefing page;
 * 6. a destroyed part of a unit explodes where it stood.
 * Units and shots are built as EnemySpawner and LaserGameScene build them; missions are flown through LaserGameScene's
 * frame methods with 50 ms frames; the debriefing is built as ScreenRunner loads it.
 */
public class GameplayRulesTest {
    private static Phone phone;

    @BeforeClass
    public static void setUp() throws Exception {
        phone = Phone.start();
        // as MainCanvas sets the game up
        Phone.setUpGame();
        // Only the main menu (2) and the debriefing (5) are built here; fly fills slot 4.
        Game.screens = new InputState[] {null, null, new MissionSelectScreen(), null, null, new MissionScreen()};
        // No canvas is given because these tests never run a ScreenRunner frame; they only read
        // its pending screen.
        Game.screenRunner = new ScreenRunner(null, new ProgressThread());
        Game.screenRoot = Drawable.create();
        Game.renderer = new Renderer(Game.screenRoot);
        Game.renderer.addLayer(false);
        Game.soundOn = false;
        Game.soundPlayer = new MusicPlayer();
        ResourceIndex.registerResources();
        GameState.initialize();
    }

    @AfterClass
    public static void tearDown() {
        phone.stop();
    }

    /** Fires one shot from 4000 units in front of the unit (sideways by dx) and lets it fly for a second. */
    private static void shoot(ParticleEmitter weapon, Unit unit, int dx) {
        GroupNode gun = new GroupNode("g");
        // The gun stands 4000 units along +Z from the unit and fires a mirrored shot. Twenty steps
        // of 50 ms give the shot one second to arrive.
        gun.setPosition(unit.getX() + dx, unit.getY(), unit.getZ() + 4000);
        gun.updateTree(true);
        weapon.addMirrored(gun);
        for (int t = 0; t < 20; t++) {
            weapon.step(50);
        }
    }

    private static int total() {
        int sum = 0;
        // Kills are counted for 14 unit types.
        for (int i = 0; i < 14; i++) {
            sum += Game.unitCounts[i];
        }
        return sum;
    }

    /** A turret or tank (spawner type 1), a base (2) and a corvette of four parts (12), each in a segment's group. */
    private static Unit[] units() {
        // A player must exist before units are created, since launching units can read
        // GameState.player.
        GameState.player = new Camera2(Cleanup.lookup(-996));
        int[] types = {1, 2, 12};
        Unit[] units = new Unit[types.length];
        for (int i = 0; i < types.length; i++) {
            SceneGroup group = new SceneGroup("r");
            units[i] = EnemySpawner.createByType(types[i], 1000 * i, 300, -2000, 0, 0, 0, group, 0);
            group.addChild(units[i].getRoot());
            group.addChild(units[i].getExplosionNode());
            // The group sits at the segment offset, so world positions are offset-free positions
            // plus the offset, as hitTest expects.
            group.setPosition((int) GameState.offsetX, 0, (int) GameState.offsetZ);
            group.updateTree(true);
        }
        return units;
    }

    /** The primary (laser) or secondary weapon as LaserGameScene arms the player in mission 4, aimed at the unit. */
    private static ParticleEmitter weapon(boolean secondary, Unit target) {
        ExplosionEffect hit = new ExplosionEffect(1, Cleanup.loadTextures(12), 64, 0, 0, 63, 63, 350, 200, 100);
        ParticleEmitter weapon = secondary
            ? new ParticleEmitter(4, 27000, 4000, 3000, 1000, Cleanup.lookup(-5007), Game.renderer, hit)
            : new ParticleEmitter(20, 27000, 4000, 20, 250, Cleanup.lookup(-5006), Game.renderer, hit);
        weapon.targets = new EntityList();
        weapon.targets.add(target);
        return weapon;
    }

    @Test
    public void aShotDamagesTheUnitAndItsDestructionCountsOneKill() {
        for (Unit unit : units()) {
            ParticleEmitter laser = weapon(false, unit);
            ParticleEmitter torpedo = weapon(true, unit);
            int type = unit.getType();
            int kills = Game.unitCounts[type];
            int all = total();
            int health = unit.getTotalHealth();

            shoot(laser, unit, 0);
            // The test expects one laser hit to take exactly 20.
            assertEquals("a laser hit takes its damage, type " + type, health - 20, unit.getTotalHealth());
            assertEquals("a damaged unit is no kill", all, total());
            for (int shot = 0; shot < 8 && unit.getTotalHealth() > 0; shot++) {
                // The count is checked after every torpedo, so each unit here must fall to the
                // first one.
                shoot(torpedo, unit, 0);
                assertEquals("the first destruction counts one kill of the unit's type", kills + 1, Game.unitCounts[type]);
            }
            assertTrue("destroyed, type " + type, unit.getTotalHealth() <= 0);
            assertEquals("one kill in all", all + 1, total());

            health = unit.getTotalHealth();
            // After destruction, neither a further shot nor a huge damage may change health or
            // counts.
            shoot(torpedo, unit, 0);
            unit.applyDamage(-1000000);
            assertEquals("a destroyed unit takes no more damage", health, unit.getTotalHealth());
            assertEquals("and counts no second kill", all + 1, total());
        }
    }

    /** A corvette (spawner type 12) turned a quarter, in a segment one length ahead: a rammed part explodes there. */
    @Test
    public void aDestroyedPartExplodesWhereItStood() {
        GameState.player = new Camera2(Cleanup.lookup(-996));
        SceneGroup segment = new SceneGroup("r");
        // Angle 1024 is a quarter of a 4096 turn.
        Platoon corvette = (Platoon) EnemySpawner.createByType(12, 1000, 300, -2000, 0, 1024, 0, segment, 0);
        segment.addChild(corvette.getRoot());
        segment.addChild(corvette.getExplosionNode());
        // The segment is one segment length, 0x2000, ahead along X.
        segment.setPosition((int) GameState.offsetX + 0x2000, 0, (int) GameState.offsetZ);
        segment.updateTree(true);
        GraphNode part = corvette.soldiers[2];
        // hitTest takes offset-free coordinates.
        assertTrue("the craft meets the third part",
            corvette.hitTest(part.getWorldX() - GameState.offsetX, part.getWorldY(), part.getWorldZ() - GameState.offsetZ));
        corvette.applyDamage(-1000000);
        // The tree is updated again so the explosion node's world position reflects where it was
        // placed.
        segment.updateTree(true);
        GraphNode explosion = corvette.getExplosionNode();
        assertEquals("explosion x", part.getWorldX(), explosion.getWorldX(), 8);
        assertEquals("explosion y", part.getWorldY(), explosion.getWorldY(), 8);
        assertEquals("explosion z", part.getWorldZ(), explosion.getWorldZ(), 8);
    }

    @Test
    public void aShotThatMissesDoesNothing() {
        for (Unit unit : units()) {
            int health = unit.getTotalHealth();
            int all = total();
            // At 3000 units to the side, the shot misses.
            shoot(weapon(true, unit), unit, 3000);
            assertEquals("a miss takes no health", health, unit.getTotalHealth());
            assertEquals("a miss counts no kill", all, total());
        }
    }

    /** Segments placed away from their predecessor during the last flight, and the stage flags seen. */
    private static int misplaced;
    private static long stages;

    /**
     * Flies a whole mission without steering. Each frame, as a player's shots would, destroys the units in the game's
     * list, except those of a type whose kill quota is met (all units when quota is null).
     */
    private static LaserGameScene fly(int level, int difficulty, int[] quota) {
        if (Game.screens[4] != null) {
            Game.screens[4].release(); // ScreenRunner releases the last flight before the next loads
        }
        Game.level = level;
        Game.difficulty = difficulty;
        LaserGameScene scene = new LaserGameScene();
        Game.screens[4] = scene;
        scene.clearFlags();
        scene.clearKeyMask();
        scene.startTimer();
        while (scene.load() != 0) {
        }
        // The first three segments must chain at load. After that, only the newest join is
        // checked, once per tick.
        misplaced = (joins(GameState.segments[0], GameState.segments[1]) ? 0 : 1)
            + (joins(GameState.segments[1], GameState.segments[2]) ? 0 : 1);
        stages = 0;
        long tick = 0;
        // The flight runs at most 10000 frames of 50 ms. Flag 32 or 64 ends it, won or lost.
        for (int frame = 0; frame < 10000 && (scene.flags & 96L) == 0; frame++) {
            scene.delta = 50;
            scene.elapsed += 50;
            scene.onUpdate();
            // Collects every stage flag seen during the flight.
            stages |= scene.flags;
            if (GameState.getTick() != tick) {
                tick = GameState.getTick();
                misplaced += joins(GameState.segments[1], GameState.segments[2]) ? 0 : 1;
            }
            // Types from 14 up have no kill counter and are always destroyed. Damage equal to the
            // health leaves it at exactly 0.
            for (int i = 0; !GameState.getEntities().isEmpty() && i < GameState.getEntities().items.length; i++) {
                Unit unit = GameState.getEntities().items[i];
                int type = unit.getType();
                if (unit.getTotalHealth() > 0 && (quota == null || type >= 14 || Game.unitCounts[type] < quota[type])) {
                    unit.applyDamage(-unit.getTotalHealth());
                }
            }
            // Drawing stops once the mission has ended.
            if ((scene.flags & 96L) == 0) {
                scene.draw3D();
                scene.draw2D();
            }
        }
        return scene;
    }

    /** Whether a segment sits one segment length (0x2000) from its predecessor along one axis. */
    private static boolean joins(Sprite before, Sprite next) {
        // posY serves as the second horizontal axis. A join is 0x2000 along exactly one axis: (0,
        // 0) to (0x2000, 0) joins, (0x1000, 0x1000) does not.
        long dx = Math.abs(next.posX - before.posX), dz = Math.abs(next.posY - before.posY);
        return dx + dz == 0x2000 && dx * dz == 0;
    }

    @Test
    public void everyLevelsSegmentsChainThroughItsThreeStages() {
        for (int level = 0; level < 5; level++) {
            // Difficulty 0, with every unit destroyed.
            fly(level, 0, null);
            assertFalse("level " + level + " flown to its end", GameState.isExploded());
            assertTrue("60 segments flown in level " + level, GameState.getTick() >= 60);
            // 24 is flags 8 and 16, the second and third stages.
            assertEquals("stages 2 and 3 reached in level " + level, 24L, stages & 24L);
            assertEquals("every segment of level " + level + " joins its predecessor", 0, misplaced);
        }
    }

    /**
     * Mission 2 (x-wings and y-wings required) flown with the required kills made, or one kill short of one type.
     * Ramming a unit also counts, so a flight may end above its quota: flights repeat until each boundary case (one
     * type's count exactly met or one short, the other met) has been seen, and every flight must end as the rule says.
     */
    @Test
    public void aMissionIsWonOnlyWhenEveryRequiredCountIsMet() {
        int[] limit = new int[14];
        for (int t = 0; t < 14; t++) {
            // requiredKills is indexed by type, difficulty and level; this reads difficulty 0 of
            // mission 2.
            limit[t] = Game.requiredKills[t][0][1];
        }
        boolean[] seen = new boolean[4];
        for (int flight = 0; flight < 40 && !(seen[0] && seen[1] && seen[2] && seen[3]); flight++) {
            int[] quota = new int[14];
            for (int t = 0; t < 14; t++) {
                // The flight number picks type 6, 7 or 8 to be one short of its limit. Types not
                // required get 99, which never stops the shooting.
                quota[t] = Game.primaryTargets[t][1] ? limit[t] - (t == 6 + flight % 3 ? 1 : 0) : 99;
            }
            LaserGameScene scene = fly(1, 0, quota);
            // The expected result: the craft was not destroyed and every required count was met.
            boolean won = !GameState.isExploded();
            for (int t = 0; t < 14; t++) {
                won &= !Game.primaryTargets[t][1] || Game.unitCounts[t] >= limit[t];
            }
            assertEquals("won/lost with kills " + java.util.Arrays.toString(Game.unitCounts) + ", destroyed "
                + GameState.isExploded(), won ? 32L : 64L, scene.flags & 96L);
            // Only flights that survive reach the end, so only they count as boundary cases.
            if (!GameState.isExploded()) {
                assertEquals("the mission ends after 60 segments", 60, GameState.getTick());
                int x = Game.unitCounts[7] - limit[7], y = Game.unitCounts[8] - limit[8];
                // x-wings exactly met, one short; y-wings exactly met, one short; the other type met
                for (int i = 0; i < 4; i++) {
                    seen[i] |= i < 2 ? x == -i && y >= 0 : y == 2 - i && x >= 0;
                }
            }
        }
        assertEquals("x-wings exactly met, one short; y-wings exactly met, one short",
            "[true, true, true, true]", java.util.Arrays.toString(seen));
    }

    /** Mission 4 on hard flown without shooting: collisions drain the craft's energy (360 of 360 flights tried). */
    @Test
    public void aDestroyedCraftEndsTheMissionLostIntoTheRestartOrExitMenu() {
        // Level 3 is mission 4 and difficulty 2 is hard. With all-zero quotas, only types from 14
        // up are shot.
        LaserGameScene scene = fly(3, 2, new int[14]);
        assertTrue("destroyed before the end", GameState.isExploded() && GameState.getTick() < 60);
        assertEquals("lost", 64L, scene.flags & 96L);
        assertTrue("game over", Game.gameOver);
        int frames = 0;
        // Twenty frames of 50 ms make a second. The menu's flag 2 is awaited for at most 15 s.
        for (; (scene.flags & 2L) == 0 && frames < 300; frames++) {
            scene.delta = 50;
            scene.onUpdate();
        }
        // 10 here means between 200 and 219 frames.
        assertEquals("the menu opens 10 s later", 10, frames / 20);
        Listener menu = (Listener) Phone.get(scene, "menu");
        assertEquals("on its second page", 1, menu.getIndex());
        String labels = "";
        for (Widget item : ((StepController[]) Phone.get(menu, "scenes"))[1].task.items) {
            labels += ((ScrollingTextItem) item).text + ";";
        }
        assertEquals("Restart and Exit", Game.texts.getString(2) + ";" + Game.texts.getString(4) + ";", labels);
        // fire on the first item, then down and fire on the second, each after the menu's transitions
        int[] keys = {Phone.FIRE, Phone.DOWN, Phone.FIRE, 0};
        // The trailing 0 only gives the last fire its 20 frames before the final check.
        for (int k = 0; k < keys.length; k++) {
            // Twenty frames let the menu's transitions finish before each key.
            for (int frame = 0; frame < 20; frame++) {
                scene.draw2D();
            }
            // After the first fire on Restart, the pending screen is this mission again.
            if (k == 1) {
                assertSame("Restart flies the mission again", scene, Phone.get(Game.screenRunner, "next"));
            }
            scene.pressKey(keys[k]);
        }
        assertSame("Exit goes to the main menu", Game.screens[2], Phone.get(Game.screenRunner, "next"));
    }

    /** Mission 5's debriefing after every required count met, or one y-wing short: its pages and next mission. */
    @Test
    public void theLastMissionWonAddsTheFinalPage() {
        for (int short1 = 0; short1 < 2; short1++) {
            Game.level = 4;
            Game.difficulty = 2;
            for (int t = 0; t < 14; t++) {
                // Counts meet the hard limits of mission 5, with y-wings (type 8) one short in the
                // second pass. Types that are not targets stay at 0.
                Game.unitCounts[t] = Game.primaryTargets[t][4] ? Game.requiredKills[t][2][4] - (t == 8 ? short1 : 0) : 0;
            }
            InputState screen = Game.screens[5];
            screen.clearFlags();
            screen.clearKeyMask();
            screen.startTimer();
            while (screen.load() != 0) {
            }
            StepController[] pages = (StepController[]) Phone.get(Phone.get(screen, "sequencer"), "scenes");
            StepController last = pages[pages.length - 1];
            // Won gives five pages; one short gives four.
            assertEquals("won: a final page after the epilogue", 5 - short1, pages.length);
            // Text 44 titles the final page when won. When one short, the last page carries text
            // 30.
            assertEquals("the last page's title", Game.texts.getString(short1 == 0 ? 44 : 30),
                Phone.get(last.gate, "caption"));
            // Activating the last page's second step sets the pending mission. After the last
            // mission there is no next one, so it stays 4.
            last.secondStep.activate();
            assertEquals("no mission after the last", 4, Game.pendingLevel);
            // Released so the next pass loads the debriefing afresh.
            screen.release();
        }
    }
}
