import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Texture2D;

/**
 * A sequence of textures.
 */
public final class TextureSet extends RenderContext
{
	/** Textures for this array	*/
	public Texture2D textures[];

	/**
	 * Public constructor
	 * 
	 * @param names	an array of strings that identify all texture files to be used
	 */
	public TextureSet( String names[] )
	{
		if ( names != null )
		{
			// A null names array leaves textures null.
			textures = new Texture2D[ names.length ];

			for ( int n = 0; n < names.length; n++ )
			{
				try
				{
					// ".png" is appended to each name.
					Image i = Image.createImage( names[ n ] + ".png" );
					// 100 is Image2D.RGBA, and 241 below is Texture2D.WRAP_REPEAT on both axes.
					// M3G needs power-of-two sides, otherwise Texture2D throws.
					Image2D i2d = new Image2D( 100, i );
					textures[ n ] = new Texture2D( i2d );
					textures[ n ].setBlending( 228 );	// REPLACE
					textures[ n ].setWrapping( 241, 241 );
				}
				catch ( Exception e )
				{
					// One failure discards every texture. Later iterations then throw on the null
					// array and land here too, so textures ends up null.
					textures = null;
				}
			}
		}
	}

	public final void release( )
	{
		// Release context objects

		if ( textures != null )
		{
			for ( int n = 0; n < textures.length; n++ )
			{
				textures[ n ] = null;
			}
			textures = null;
		}
	}
}
