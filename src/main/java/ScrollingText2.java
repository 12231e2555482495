/*
 * Wraps a string into lines that fit a fixed-width panel near the bottom of the screen and draws
 * one page of them at a time, with a scroll icon while more text remains. prepare must run before
 * draw, nextPage or previousPage, as it builds lines and linesPerPage; panel geometry, timing and
 * the done flag are static, so every instance shares them.
 */
import javax.microedition.lcdui.Image;

/**
 * A scrolling text panel.
 */
public final class ScrollingText2 extends Panel
{
	/** Text content for display */
	private String text;
	
	private String lines[];
	
	private int linesPerPage;

	/** Position values	in lines */
	private int scrollOffset		= 0; 
	
	/** Line height */
	private int lineHeight;
	

	/** Drawable coordinates */
	private static int textWidth 	= 0;
	private static int textHeight 	= 0;
	private static int panelTop 	= 0;
	private static int padding		= 0;
	
	/** Scroll icon */
	public static Image scrollImage = null;
	
	/** Timing */
	private static long lastTime;
	
	private static long frameStart;
	
	private static long elapsed;
	
	private static boolean atTop;
	
	private static boolean blinkOn;
	
	public static boolean done;
	
	/**
	 * Public constructor
	 */
	public ScrollingText2( String text )
	{
		this.text = text;
		
		textWidth 	= ScreenScale.scaleWidth( 176 );

		textHeight 	= ScreenScale.scaleHeight( 68  );
		// Leaves textHeight plus 15 pixels below the panel; prepare's bottom comes back to
		// textHeight, e.g. screen 208 and textHeight 68 give panelTop 125 and bottom 68.
		panelTop 		= ( Game.screenHeight - textHeight ) - 15;
		padding		= ScreenScale.scaleWidth( 5 );
	}
	
	/**
	 * Initialises this text content
	 */
	public final void prepare( )
	{
		if( scrollImage == null )
		{
			try
			{
				scrollImage = Image.createImage( "/contentStarWars/interface/soft_scroll.png" );
			}
			catch( Exception e )
			{
				e.printStackTrace();
				// A null image only hides the scroll icon in draw.
				scrollImage = null;
			}
		}
		
		lineHeight = Game.font.getHeight();
		
		int newLine = 0;
		
		int numLines = 0;
		
		int lastSpace = 0;
		
		right 	= textWidth;
		bottom 	= ( Game.screenHeight - panelTop ) - 15;
		left		= ( Game.screenWidth - textWidth ) >> 1;
		top			= panelTop;
		
		int maxWidth = this.right;
		
		int maxHeight = this.bottom;
		
		// Counting pass that sizes lines; keep its wrap rules identical to the filling pass below.
		for( int c = 0; c < text.length(); c++ )
		{
			if ( text.charAt( c ) == '\n' || text.charAt( c ) == '\r' )
			{
					numLines++;
					newLine = c +1;
					lastSpace = c + 1;
					continue;
			}
			// Wraps once the text since the line start is wider than the panel minus padding on
			// both sides, breaking after the last space inside the line, or else just before c.
			if( Game.font.stringWidth( text.substring( newLine, c ) ) > ( maxWidth - ( 2 * padding ) ) )
			{
				numLines ++;
				
				if ( newLine < lastSpace )
				{
					newLine = lastSpace + 1;
				}
				
				else
				{
					newLine = lastSpace = c - 1;
				}
			}
			
			if( text.charAt( c ) == ' ' )
			{
				lastSpace = c;
			}
		}
		
		// One slot more than the breaks counted, for the remainder stored after the loop.
		lines = new String[ numLines+1 ];
		
		numLines = 0;
		newLine = 0;
		lastSpace = 0;
		
		for( int c = 0; c < text.length(); c++ )
		{
			if ( text.charAt( c ) == '\n' || text.charAt( c ) == '\r' )
			{
					lines[ numLines++ ] = text.substring( newLine, c );
					newLine = c+1;
					lastSpace = c+1;
					continue;
			}
			
			if( Game.font.stringWidth( text.substring( newLine, c ) ) > ( maxWidth - ( 2 * padding ) ) )
			{				
				if ( newLine < lastSpace )
				{
					lines[ numLines++ ] = text.substring( newLine, lastSpace );
					newLine = lastSpace+1;
				}
				
				else
				{
					lines[ numLines++ ] = text.substring( newLine, c-1 );
					newLine = lastSpace = c-1;
				}
			}
			
			if( text.charAt( c ) == ' ' )
			{
				lastSpace = c;
			}
		}
		
		lines[ numLines ] = text.substring( newLine, text.length() );
		
		// E.g. bottom 68 and lineHeight 12 give (68 - 20) / 12 = 4 lines per page.
		linesPerPage = ( maxHeight - 20 ) / lineHeight;
		
		// Reset scroll position to the top

		scrollOffset = 0;

		atTop = true;
		
		if ( lines.length <= linesPerPage )
		{
			done = true;
		}
		
		else
		{
			done = false;
		}
		
		lastTime = System.currentTimeMillis();
		
		frameStart = lastTime;
		
		elapsed = 0;
		
		blinkOn = true;
	}
	
	/**
	 * Draws this text content
	 */
	public final void draw( )
	{
		frameStart = lastTime;
		
		lastTime = System.currentTimeMillis();
		
		elapsed += lastTime - frameStart;
		
		// Flips at most once per call; the loop then brings elapsed down to 500 or less.
		if ( elapsed > 500 )
		{
			blinkOn = !blinkOn;
		}
		
		while ( elapsed > 500 )
		{
			elapsed -= 500;
		}
		
		// Background colour

		Game.graphics.setColor( 0x222222 );
		
		Game.graphics.fillRect( -1, top, right+2, bottom );

		// Background outline

		Game.graphics.setColor( 0 );
		
		Game.graphics.drawRect( -1, top+2, Game.screenWidth+2, bottom-4 );

		// Outline

		Game.graphics.setColor( Colors.borderColor );

		Game.graphics.drawRect( -1, top, right+2, bottom );

		// Lines, skipping ones that are above the current position

		int currentLine = 0;

		Game.graphics.setColor( 0xF4F706 );

		for( int c = scrollOffset; ( c < linesPerPage + scrollOffset ) && ( c < lines.length ); c++ )
		{
			Game.graphics.drawString( lines[ c ], padding, top + ( lineHeight * currentLine ) + 10, 0 );

			currentLine ++;
		}

		// Draw scroll icon, if some of the content is out of the view

		if ( ( ( blinkOn ) | ( atTop == false ) ) && ( scrollImage != null ) && ( ( lines.length > linesPerPage ) ) )
		{
		    // The icon blinks until the first nextPage clears atTop, then stays on.
		    Game.graphics.drawImage( scrollImage, ( Game.screenWidth - scrollImage.getWidth() ) >> 1, Game.screenHeight - scrollImage.getHeight(), 0 );
		}
	}

	/**
	 * Advances the current view position by one page
	 */
	public final void nextPage( )
	{
		// With 10 lines and 4 per page the offset goes 0, 4, 8 and then stays, and done turns true
		// at 8, since 8 >= 6.
		if ( scrollOffset < lines.length - linesPerPage )
		{
			scrollOffset += linesPerPage;
		}
		
		if ( scrollOffset >=  lines.length - linesPerPage )
		{
			done = true;
		}
		
		atTop = false;
	}

	/**
	 * Moves the current view position back by one page
	 */
	public final void previousPage()
	{
		scrollOffset -= linesPerPage;

		if ( scrollOffset < 0 )
		{
			scrollOffset = 0;
		}
		
		// done only reflects whether all text fits, so stepping back on long text clears it; atTop
		// stays false.
		if ( lines.length <= linesPerPage )
		{
			done = true;
		}
		
		else
		{
			done = false;
		}
	}
}
