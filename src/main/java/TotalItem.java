/**
 * Draws a widget that cannot be activated: the label "Score" on its left and the point total,
 * turned into text in the constructor, right-aligned. prepare sets the width from the screen and
 * the height from the font.
 */
public final class TotalItem
  extends Widget
{
  private String text;
  private int textWidth;

  public TotalItem(int points)
  {
    super(null);
    this.text = ("" + points);
    this.textWidth = 0;
  }

  public final boolean canActivate()
  {
    return false;
  }

  public final void draw()
  {
    Game.graphics.setColor(16777215);
    if (this.text != null)
      Game.graphics.drawString(this.text, this.x + this.width - this.textWidth, this.y, 0);
    Game.graphics.drawString("Score", this.x, this.y, 0);
  }

  public final void prepare()
  {
    this.width = (Game.screenWidth - 10);
    if (this.text != null)
      this.textWidth = Game.font.stringWidth(this.text);
    this.height = Game.font.getHeight();
  }
}
