import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The first mission flown through its 60 segments, steering and shooting as a player does (its TIE
 * fighter has no secondary weapon), then its debriefing. The flight is made once; the first test checks what happened in it, the second goes on from its end.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FlightTest {
    /**
     * These are static because the flight is flown once before the tests. The name order runs a_
     * before b_, which goes on from the flight's end state.
     */
    private static Phone phone;

    private static long lastTick;
    private static int startEnergy, lowestEnergy;
    private static boolean steered, shot, won;

    @BeforeClass
    public static void flyTheFirstMission() {
        phone = Phone.inMission();
        startEnergy = energy();
        lowestEnergy = startEnergy;
        // Arrow keys and number-pad keys alternate, as do FIRE and 5, so both key sets are
        // exercised.
        int[] steering = {Phone.LEFT, Phone.UP, Phone.RIGHT, Phone.DOWN, '4', '2', '6', '8'};
        // The flight is given six minutes at most.
        long end = System.currentTimeMillis() + 6 * 60 * 1000;
        for (int i = 0; phone.screen() == 4 && System.currentTimeMillis() < end; i++) {
            try {
                fly(steering[i % steering.length], i % 2 == 0 ? Phone.FIRE : '5');
            } catch (IllegalStateException e) {
                // the mission ended while it was read: its state is released before the debriefing starts
                Phone.sleep(1000);
                if (phone.screen() == 4) {
                    throw e;
                }
            }
        }
    }

    /** One step of flight: steer, shoot, then read the mission's state. */
    private static void fly(int steer, int fire) {
        Object player = phone.get("GameState", "player");
        // Pitch and yaw are read before and after holding the key, to tell whether steering moved
        // the craft.
        int pitch = ((Integer) Phone.get(player, "pitch")).intValue();
        int yaw = ((Integer) Phone.get(player, "yaw")).intValue();
        phone.hold(steer, 150);
        steered |= pitch != ((Integer) Phone.get(player, "pitch")).intValue()
            || yaw != ((Integer) Phone.get(player, "yaw")).intValue();
        phone.hold(fire, 150);
        shot |= ((Boolean) Phone.get(phone.get("GameState", "primaryEmitter"), "active")).booleanValue();
        // Ticks count from 0, so 59 means all 60 segments have passed.
        lastTick = Math.max(lastTick, ((Long) phone.get("GameState", "tick")).longValue());
        lowestEnergy = Math.min(lowestEnergy, energy());
        // Flag 32 marks a won mission.
        won |= (phone.flags() & 32L) != 0;
    }

    @AfterClass
    public static void end() {
        phone.stop();
    }

    private static int energy() {
        return ((Integer) Phone.get(phone.get("GameState", "mainTarget"), "energy")).intValue();
    }

    @Test
    public void a_theMissionIsFlownToItsEndAndWon() {
        assertTrue("steering moves the craft", steered);
        assertTrue("fire shoots the lasers", shot);
        assertTrue("60 segments pass: " + lastTick, lastTick >= 59);
        assertTrue("hits drain the energy", lowestEnergy < startEnergy);
        assertTrue("the first mission asks for no kills, so it is won", won);
        assertEquals("then the debriefing", 5, phone.screen());
    }

    @Test
    public void b_theDebriefingKeepsTheScoreAndUnlocksTheNextMission() {
        // the score counts the kills of the mission's target types
        int score = 0;
        int[] kills = (int[]) phone.get("Game", "unitCounts");
        int[] values = (int[]) phone.get("Game", "unitValues");
        int[][][] limits = (int[][][]) phone.get("Game", "requiredKills");
        for (int i = 0; i < kills.length; i++) {
            // -1 marks a type that is no target of the first mission at difficulty 0.
            if (limits[i][0][0] != -1) {
                score += kills[i] * values[i];
            }
        }
        assertEquals("the next mission is unlocked", 1, phone.get("Game", "unlockedLevels"));
        assertEquals("the best score is kept", score, ((int[]) phone.get("Game", "bestScores"))[0]);
        // the return cutscene, the results, the targets left, the score, the epilogue: one page a key
        for (int page = 1; phone.screen() == 5; page++) {
            // Before each press, the shown page is one less than the pages counted so far.
            assertEquals(page - 1, phone.page("sequencer"));
            phone.press(Phone.SOFT_RIGHT);
            Phone.sleep(1200);
            assertTrue("five pages at most", page <= 5);
        }
        phone.waitFor(2, 5000);
        assertEquals("the main menu opens on the mission list", 1, phone.page("menu"));
        // pendingLevel 1 is the second mission.
        assertEquals("with the next mission chosen", 1, phone.get("Game", "pendingLevel"));
    }
}
