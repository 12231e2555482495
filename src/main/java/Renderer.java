/**
 * Renders the entities of a scene in layers.
 */
public final class Renderer
{
	/** The scene and its root node */
	private Scene scene = null;
	/**
	 * Topmost ancestor of the scene, set by setScene.
	 */
	private GraphNode root;
	
	/** The render list entries for this graph		*/
	private RenderList layers[]		= new RenderList[ 1 ];
	
	/** The layer draw flags	*/
	private boolean layerFlags[];
	
	/** The Drawable that this renderer must access when requested	*/
	private Drawable drawable;
	
	/**
	 * Public constructor
	 */
	public Renderer( Drawable drawable )
	{
		layers[ 0 ] = new RenderList();
		layerFlags = new boolean[1];
		layerFlags[0] = true;
		this.drawable = drawable;
	}
	
	/**
	 * Sets the scene for this sequence to render within.
	 * 
	 * @param scene a Scene to render this sequence within
	 */
	public final void setScene( Scene scene )
	{
		this.scene = scene;
		// The scene must be non-null; the camera is applied once here.
		this.scene.applyCamera();
		root = this.scene;
		while ( root.owner != null )
		{
			root = root.owner;
		}
	}	
	
	/**
	 * Add a model node to the render tree.
	 */	
	public final void add( GraphNode node )
	{
		try
		{
		 // Nodes added before setScene are dropped silently.
		 if ( node != null && layers != null )
			{
				if ( scene != null )
				{
					// The node and the whole tree are updated before rendering so transforms are
					// current. Any exception is printed and swallowed.
					node.updateTree( false );
					if( root != null )
					{
						root.updateTree( false );
					}
					else
					{
						scene.updateTree( false );
					}
					node.render( scene, this );				
				}
			}	
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
	}	

	/**
	 * Orders all render items in all layers sequentially, then renders them in the same order to the graphics context.
	 */	
	public final void render( long time )
	{
		for ( int n = 0; n < layers.length; n++ )
		{
			// Each layer ticks, draws, optionally clears the frame and then empties, so entities
			// must be added again every frame. Layer 0 always clears.
			layers[ n ].updateAll( time );
			layers[ n ].runAll();
			if( layerFlags[ n ] )
			{
				drawable.clearFrame();
			}
			layers[ n ].clear();
		}		
	}
	
	public final void addLayer( boolean notify )
	{
		// The new layer gets index layers.length; layers and layerFlags must stay the same length.
		RenderList newLayerList[] = new RenderList[ layers.length + 1 ];
		System.arraycopy( layers, 0, newLayerList, 0, layers.length );
		newLayerList[ layers.length ] = new RenderList();
		layers = newLayerList;
		
		boolean newFlagList[] = new boolean[ layerFlags.length + 1 ];
		System.arraycopy( layerFlags, 0, newFlagList, 0, layerFlags.length );
		newFlagList[ layerFlags.length ] = notify;
		layerFlags = newFlagList;
		
    	System.out.println( "AERenderer | addLayer(" + notify + ") " + layers.length + "." );
	}		// inserts a new layer into this renderer

	public final void addItem( int layer, Entity ent )
	{
		// layer must be below the current layer count.
		layers[ layer ].add( ent );
	}		// adds a new item to the specified layer
	
	public final boolean project( Vector3 match )
	{
		// Requires setScene to have been called.
		return scene.project( match );
	}
}
