/*
 * Builds a non-selectable list row showing an icon, a title, a status line and counts for one unit
 * type, chosen by typeIndex from iconPaths, iconTextIds and Game.unitValues. prepare must run
 * before draw: it loads the images, picks the title, builds and measures the capacity, count and
 * value strings, and sets the row size that draw lays out against. A typeIndex of -1 marks a row
 * with a fixed icon and title where only the title is drawn.
 */
import javax.microedition.lcdui.Image;

// extends

public class ImageItem extends Widget
{

    // members
	public byte typeIndex;
	public byte ownedCount;
	public byte maxCount;
	public Image icon;
	public Image primaryIcon;
	public String title;
	public String capacityText;
	public String countText;
	public String valueText;
	public int iconWidth;
	public int capacityWidth;
	public int countWidth;
	public int valueWidth;

	/**
	 * Text ids indexed by typeIndex in the same order as iconPaths; both tables have 14 entries.
	 */
	public static final int iconTextIds[] =
	{
		73,
		73,
		73,
		76,
		75,
		73,
		73,
		71,
		72,
		73,
		73,
		86,
		74,
		85
	};
	public static final String iconPaths[] =
	{
		"/contentStarWars/interface/cutscenes/icons/icon_awing.png",
		"/contentStarWars/interface/cutscenes/icons/icon_bwing.png",
		"/contentStarWars/interface/cutscenes/icons/icon_blockrunner.png",
		"/contentStarWars/interface/cutscenes/icons/icon_generator.png",
		"/contentStarWars/interface/cutscenes/icons/icon_ioncannon.png",
		"/contentStarWars/interface/cutscenes/icons/icon_laser.png",
		"/contentStarWars/interface/cutscenes/icons/icon_turret.png",
		"/contentStarWars/interface/cutscenes/icons/icon_xwing.png",
		"/contentStarWars/interface/cutscenes/icons/icon_ywing.png",
		"/contentStarWars/interface/cutscenes/icons/icon_rebeltank.png",
		"/contentStarWars/interface/cutscenes/icons/icon_snowspeeder.png",
		"/contentStarWars/interface/cutscenes/icons/icon_spaceport.png",
		"/contentStarWars/interface/cutscenes/icons/icon_frigate.png",
		"/contentStarWars/interface/cutscenes/icons/icon_transport.png"
	};


	// methods

    public ImageItem(int i, int j, int k)
    {
        super(null);
		// The three ints are narrowed to byte, so values outside -128 to 127 wrap.
		typeIndex = (byte)i;
		ownedCount = (byte)j;
		maxCount = (byte)k;
    }

	 public final boolean canActivate()
    {
        return false;
    }

    public void draw()
    {
        // The vertical offset centers the icon: with height 40 and a 24-pixel icon, it is (40 -
        // 24) >> 1 = 8.
        if(icon != null)
			Game.graphics.drawImage(icon, x, y + (height - icon.getHeight() >> 1), 0);
		// primaryIcon is drawn over the type icon at the same spot, and only when the type icon
		// loaded.
		if (typeIndex != -1 && icon != null)
			Game.graphics.drawImage(primaryIcon, x, y + (height - icon.getHeight() >> 1), 0);	
        Game.graphics.setColor(0xffffff);
		// A -1 row shows only the title, a quarter of the way down. Other rows put the status and
		// capacity on the top line and the count and value at half height.
		if(typeIndex == -1)
			Game.graphics.drawString(title, x + iconWidth + ScreenScale.scaleWidth(3), y + (height >> 2), 0);
		else
		{
			// The green or red status text comes from one of two fixed text ids, chosen by whether
			// ownedCount has reached maxCount.
			if (ownedCount >= maxCount) // Player has max.
			{
				Game.graphics.setColor(0x00ff00);
				Game.graphics.drawString(Game.texts.getString(78), x + iconWidth + ScreenScale.scaleWidth(3), y, 0);
			}
			else
			{
				Game.graphics.setColor(0xff0000);
				Game.graphics.drawString(Game.texts.getString(77), x + iconWidth + ScreenScale.scaleWidth(3), y, 0);
			}
			if (capacityText != null)
				Game.graphics.drawString(capacityText, x + width - capacityWidth, y, 0);
			Game.graphics.setColor(0xffffff);
			Game.graphics.drawString(countText, x + iconWidth + ScreenScale.scaleWidth(3), y + (height >> 1), 0);
			Game.graphics.drawString(valueText, x + width - valueWidth, y + (height >> 1), 0);
		}
    }

    public void prepare()
    {
        // The row spans the screen width less 10 and is two font lines tall; the height grows
        // later if the icon is taller.
        width = Game.screenWidth - 10;
        height = 2 * Game.font.getHeight();
		if(typeIndex == -1)
        {
            title = Game.texts.getString(84);
        } else
        {
            title = Game.texts.getString(iconTextIds[typeIndex]);
        }
        try
        {
			if(typeIndex == -1)
			{
                icon = Image.createImage("/contentStarWars/interface/cutscenes/icons/icon_none.png");
            } else
            {
                icon = Image.createImage(iconPaths[typeIndex]);
            }
			
			iconWidth = icon.getWidth();
			
			primaryIcon = Image.createImage("/contentStarWars/interface/cutscenes/icons/icon_primary.png");
		}
        catch(Exception ex)
        {
            // On a load failure the icon is dropped and its width zeroed, so the text starts at
            // the row's left edge.
            icon = null;
            iconWidth = 0;
            ex.printStackTrace();
		    if(typeIndex == -1)
			{
	            System.out.println("loading image failed: /contentStarWars/interface/cutscenes/icons/icon_none.png");
			} else
            {
                System.out.println(new StringBuffer().append("loading image failed: ").append(iconPaths[typeIndex]).toString());
            }
        }
		// The owned count is clamped to the maximum for display: owned 5 of max 3 shows 3/3, and
		// owned 2 shows 2/3.
		if(ownedCount > maxCount)
            capacityText = new StringBuffer().append(maxCount).append("/").append(maxCount).toString();
        else
            capacityText = new StringBuffer().append(ownedCount).append("/").append(maxCount).toString();
        capacityWidth = Game.font.stringWidth(capacityText);
        countText = new StringBuffer().append("x ").append(ownedCount).toString();
        countWidth = Game.font.stringWidth(countText);
		if(typeIndex != -1)
        {
            // The value is ownedCount times the unit's value, e.g. 2 units at 150 gives "300". A
            // -1 row leaves valueText and valueWidth unset.
            valueText = new StringBuffer().append("").append(ownedCount * Game.unitValues[typeIndex]).toString();
            valueWidth = Game.font.stringWidth(valueText);
        }
        if(icon != null && icon.getHeight() > height)
            height = icon.getHeight();
    }
}
