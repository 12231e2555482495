/*
 * Shows a paged, word-wrapped text box. prepare splits the string into lines that fit the box
 * width and works out how many lines fit on a page. draw then paints the visible page, a border
 * and a blinking scroll hint, while nextPage and previousPage move the first visible line. prepare
 * must run before draw or the page methods, because it builds arr and sj. The timing and hint
 * state is static, so all instances share it.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class ScrollPanel extends Panel
{
  private String str;
  public String[] arr;
  public int current = 0;
  public int sj;
  public int xh;
  /**
   * Static, so each constructor call overwrites the width and padding used by every instance.
   */
  private static int boxWidth = 0;
  public static int textPadding = 0;
  public static long last_update;
  public static long snapshot;
  public static long time_delta;
  public static boolean downarrow;
  public static boolean hide;
  public static Image scrollImage;

  public ScrollPanel(String str)
  {
    this.str = str;
    boxWidth = ScreenScale.scaleWidth(150);
    textPadding = ScreenScale.scaleWidth(5);
  }

  public final void prepare()
  {
    String text = this.str;
    int lastSpace = 0;
    int lineCount = 0;
    int lineIndex = 0;
    int lineStart = 0;
    int wrapSpace = 0;
    int wrapStart = 0;
    this.right = boxWidth;
    // right and bottom act as the box width and height, and left as its centre x, as draw's
    // drawRect shows.
    this.bottom = (Game.screenHeight - this.top - 15 - 2 * ScreenScale.scaleHeight(5));
    this.left = Game.screenWidth >> 1;
    if (scrollImage == null)
    {
      try
      {
        scrollImage = Image.createImage("/contentStarWars/interface/soft_scroll.png");
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // If loading fails the image stays null, draw skips the hint, and a later prepare tries
        // again.
        scrollImage = null;
      }
    }
    this.xh = Game.font.getHeight();
    int maxWidth = this.right;
    int maxHeight = this.bottom;
    // First pass counts the wrapped lines, second pass fills them in
    for (int pos = 0; pos < text.length(); pos++)
      if ((text.charAt(pos) == '\n') || (text.charAt(pos) == '\r'))
      {
        lineCount++;
        lineStart = pos + 1;
        lastSpace = pos + 1;
      }
      else
      {
        if (Game.font.stringWidth(text.substring(lineStart, pos)) > maxWidth - 2 * textPadding)
        {
          lineCount++;
          // Breaks after the last space when one lies inside the line; otherwise it cuts the word,
          // moving the character at pos-1 to the next line.
          if (lineStart < lastSpace)
          {
            lineStart = lastSpace + 1;
          }
          else
          {
            lineStart = lastSpace = pos - 1;
          }
        }
        if (text.charAt(pos) == ' ')
        {
          lastSpace = pos;
        }
      }
    // One slot more than the counted breaks, to hold the trailing text; the second pass must
    // mirror the first exactly or lineIndex overruns. For example, "ab\ncd" gives {"ab","cd"}.
    this.arr = new String[lineCount + 1];
    for (int pos = 0; pos < text.length(); pos++)
      if ((text.charAt(pos) == '\n') || (text.charAt(pos) == '\r'))
      {
        this.arr[(lineIndex++)] = text.substring(wrapStart, pos);
        wrapStart = pos + 1;
        wrapSpace = pos + 1;
      }
      else
      {
        if (Game.font.stringWidth(text.substring(wrapStart, pos)) > maxWidth - 2 * textPadding)
        {
          if (wrapStart < wrapSpace)
          {
            this.arr[(lineIndex++)] = text.substring(wrapStart, wrapSpace);
            wrapStart = wrapSpace + 1;
          }
          else
          {
            this.arr[(lineIndex++)] = text.substring(wrapStart, pos - 1);
            wrapStart = wrapSpace = pos - 1;
          }
        }
        if (text.charAt(pos) == ' ')
        {
          wrapSpace = pos;
        }
      }
    this.arr[lineIndex] = text.substring(wrapStart, text.length());
    // Gives the number of lines per page; with maxHeight 200 and font height 15, (200-15)/15 = 12.
    this.sj = ((maxHeight - 15) / this.xh);
    this.current = 0;
    downarrow = true;
    last_update = System.currentTimeMillis();
    snapshot = last_update;
    time_delta = 0L;
    hide = true;
    // lineIndex is the line count minus one, so short text shrinks the box to fit.
    int contentHeight = lineIndex * this.xh + 2 * this.xh + ScreenScale.scaleHeight(5);
    if (contentHeight < this.bottom)
      this.bottom = contentHeight;
  }

  public void draw()
  {
    snapshot = last_update;
    last_update = System.currentTimeMillis();
    time_delta += last_update - snapshot;
    // A long gap toggles hide only once, and the loop then keeps the remainder, so a 1200 ms gap
    // leaves 200.
    if (time_delta > 500L)
      hide = !hide;
    while (time_delta > 500L)
      time_delta -= 500L;
    Game.graphics.drawRegion(Game.menuBackground, 0, 0, this.right, this.bottom, Sprite.TRANS_NONE, this.left - (this.right >> 1), this.top, 0);
    Game.graphics.setColor(Colors.borderColor);
    Game.graphics.drawRect(this.left - (this.right >> 1), this.top, this.right, this.bottom);
    int i = 0;
    for (int j = this.current; (j < this.sj + this.current) && (j < this.arr.length); j++)
      Game.graphics.drawString(this.arr[j], this.left + textPadding - (this.right >> 1), this.top + i++ * this.xh + ScreenScale.scaleHeight(5), 0);
    // Before nextPage the hint blinks with hide, and afterwards it stays shown; it appears only
    // when there are more lines than fit on one page. The subtraction binds before the shift,
    // which centres the image.
    if (((hide) || (!downarrow)) && (scrollImage != null) && (this.arr.length > this.sj))
      Game.graphics.drawImage(scrollImage, Game.screenWidth - scrollImage.getWidth() >> 1, Game.screenHeight - scrollImage.getHeight(), 0);
  }

  public final void nextPage()
  {
    // Advances only while a full page remains: with 30 lines at 12 per page it goes 0, 12, 24 and
    // then stops.
    if (this.current < this.arr.length - this.sj)
      this.current += this.sj;
    downarrow = false;
  }

  public final void previousPage()
  {
    this.current -= this.sj;
    if (this.current < 0)
      this.current = 0;
  }
}
