/*
 * Runs a timed info screen for one fighter type. startShow localizes one row of fighterStats,
 * resets the reveal state and loads the images. updateAndDraw is then called each frame with the
 * current time to reveal and animate the panels, and release drops the images. The getters read
 * the same rows, so localized weapon and threat text appears only after startShow has run for that
 * index. All state is static, so only one show runs at a time.
 */
import java.util.Random;

import javax.microedition.lcdui.Image;

public final class Stage
{

    // members
	private static String fighterStats[][] =
	{
		{
			"TIE fighter", "9.6", "Sienar Fleet Systems", "Lasers", null, "Low"
		}, {
				"TIE interceptor", "9.6", "Sienar Fleet Systems", "Lasers", null, "Medium"
			}, {
				"TIE defender", "9.2", "Sienar Fleet Systems", "Lasers", "Missiles", "Medium"
			}, {
				"TIE bomber", "7.8", "Sienar Fleet Systems", "Lasers", "Missiles", "High"
			}, {
				"TIE advanced", "9.2", "Sienar Fleet Systems", "Lasers", "Missiles", "High"
			}
	};
	private static String fighterImagePaths[] =
	{
		"/contentStarWars/interface/cutscenes/fighters/tie_fighter.png",
		"/contentStarWars/interface/cutscenes/fighters/tie_interceptor.png",
		"/contentStarWars/interface/cutscenes/fighters/tie_defender.png",
		"/contentStarWars/interface/cutscenes/fighters/tie_bomber.png",
		"/contentStarWars/interface/cutscenes/fighters/tie_advanced.png"
	};
	private static Image fighterImage;
	private static Random rng;
	private static long lastTickTime;
	private static boolean revealed[] = new boolean[4];
	private static Image techImages[];
	private static Image bigTechImage;
	/**
	 * Positions for the three small panels and, last, the big panel. Drawing adds 51 to each y,
	 * the same offset used for the fighter image.
	 */
	private static int panelPositions[][] =
	{
		{
			14, 24
		}, {
				198, 21
			}, {
				185, 129
			}, {
				9, 137
			}
	};
    /**
     * Current frame of each small panel, cycling 0, 1, 2. startShow does not reset it, so frames
     * carry over from the previous show.
     */
    private static byte panelFrames[] = new byte[3];
	private static boolean started;


    // methods
	
	public static final void startShow(int i, long l)
    {
        fighterStats[i][3] = Game.texts.getString(87);
        // Secondary weapon text is replaced only in rows that already have one, leaving null in
        // the others.
        if(fighterStats[i][4] != null)
            fighterStats[i][4] = Game.texts.getString(89);
		// Threat text is chosen by index: 0 gets one entry, 1 and 2 another, and 3 and above a
		// third.
		if(i == 0)
        {
            fighterStats[i][5] = Game.texts.getString(67);
        } else
        if(i <= 2)
        {
            fighterStats[i][5] = Game.texts.getString(68);
        } else
        {
            fighterStats[i][5] = Game.texts.getString(69);
        }
        revealed[0] = false;
        revealed[1] = false;
        revealed[2] = false;
        revealed[3] = false;
        rng = new Random();
        // started makes the first updateAndDraw call restart the clock at its own time, so image
        // loading does not count toward the reveal delay.
        started = true;
        lastTickTime = l;
        try
        {
            fighterImage = Image.createImage(fighterImagePaths[i]);
            techImages = new Image[3];
            techImages[0] = Image.createImage("/contentStarWars/interface/cutscenes/techtext/techtxt_1.png");
            techImages[1] = Image.createImage("/contentStarWars/interface/cutscenes/techtext/techtxt_2.png");
            techImages[2] = Image.createImage("/contentStarWars/interface/cutscenes/techtext/techtxt_3.png");
            bigTechImage = Image.createImage("/contentStarWars/interface/cutscenes/techtext/techtxt_big.png");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            // If a load fails, the fighter image is cleared so it is not drawn; images loaded
            // before the failure stay set.
            fighterImage = null;
        }
    }

	public static final void updateAndDraw(long l)
    {
        if(started)
        {
            started = false;
            lastTickTime = l;
        }
		// Once more than 1100 ms have passed, all four panels show. The 1000 ms check below then
		// passes in the same call, so the first frame change follows at once.
		if(l - lastTickTime > 1100L)
        {
            revealed[0] = true;
            revealed[1] = true;
            revealed[2] = true;
            revealed[3] = true;
        }
		if(revealed[0] && l - lastTickTime > 1000L)
        {
            lastTickTime = l;
            // Picks one of four slots; picking 3, the big panel, changes nothing, so on average
            // one tick in four leaves the frames as they are.
            int i = rng.nextInt(4);
			if(revealed[i] && i != 3)
            {
				panelFrames[i]++;
                if(panelFrames[i] > 2)
                    panelFrames[i] = 0;
            }
        }
		if(fighterImage != null)
			Game.graphics.drawImage(fighterImage, 0, 51, 0);
        // Panels 0 to 2 draw the tech image chosen by their frame; panel 3 always draws the big
        // image.
        for(int j = 0; j < revealed.length; j++)
            if(revealed[j])
                if(j < 3)
                    Game.graphics.drawImage(techImages[panelFrames[j]], panelPositions[j][0], panelPositions[j][1] + 51, 0);
                else
                    Game.graphics.drawImage(bigTechImage, panelPositions[j][0], panelPositions[j][1] + 51, 0);

    }

	public static final void release()
    {
        fighterImage = null;
        rng = null;
        bigTechImage = null;
        techImages[0] = null;
        techImages[1] = null;
        techImages[2] = null;
        techImages = null;
    }
	

	public static final String getName(int i)
    {
        return fighterStats[i][0];
    }

	public static final String getLength(int i)
    {
        // Appends a metre unit, e.g. "9.6" becomes "9.6 m".
        return new StringBuffer().append(fighterStats[i][1]).append(" m").toString();
    }

	public static final String getManufacturer(int i)
    {
        return fighterStats[i][2];
    }

	public static final String getPrimaryWeapon(int i)
    {
        return fighterStats[i][3];
    }

	public static final String getThreatLevel(int i)
    {
        return fighterStats[i][5];
    }
}
