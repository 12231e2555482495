/**
 * A widget representing the player's current health .
 */
public final class HealthBar extends Widget
{
	/**
	 * Public constructor
	 */
	public HealthBar() 
	{
		super(null);
	}
	
	/**
	 * Draws the health bar.
	 */
	public final void draw( )
	{
		Game.graphics.setColor( 0xFFFFFF );
		Game.graphics.drawRect( x, y + 2 , width, 0 );
	}
	
	/**
	 * Sets the size of the health bar.
	 */
	public final void prepare( )
	{
		// The bar leaves 10 px of the screen width uncovered.
		width  = ( Game.screenWidth - 10 );
		height = 5;
	}
	
	/**
	 * Defines that the health bar is always inactive and display only
	 */
	public final boolean canActivate( )
	{
		return false;
	}
}
