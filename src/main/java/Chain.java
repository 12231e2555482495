/**
 * A class that bridges effect scopes.
 */
public final class Chain
{
	/** The nodes to persform the chaining over	*/
	public GraphNode start;
	
	public GraphNode startRoot;
	
	public GraphNode end;
	
	/** Position vectors	*/
	public static Vector3 tmpA;
	
	/**
	 * These temporaries are static and shared by every Chain, so step must not run on two chains
	 * at once.
	 */
	public static Vector3 tmpB;
	
	public static Vector3 tmpC;
	private static Matrix4 tmpM = new Matrix4();
	
	public Vector3 offset;
	
	/** Active state	*/
	public boolean active;
	
	/**
	 * Public constructor
	 * 
	 * @param start	the target node to set as the chain's head
	 * @param end		the target node to set as the chain's terminator
	 */
	public Chain( GraphNode start, GraphNode end )
	{
		this( start, end, null );
	}
	
	/**
	 * Public constructor
	 * 
	 * @param start	the target node to set as the chain's head
	 * @param end		the target node to set as the chain's terminator
	 * @param offset	a vector used as the up direction, or null
	 */
	public Chain( GraphNode start, GraphNode end, Vector3 offset )
	{
		this.start = start;
		this.end = end;
        
		active = true;
		this.offset = offset;
		if( offset != null )
		{
			// This normalizes the caller's own vector, because offset is stored without a copy.
			this.offset.normalize();
		}
		
		// Allocate objects
		
		if( tmpA == null )
		{
			tmpA = new Vector3();
		}
		
		if( tmpB == null )
		{
			tmpB = new Vector3();
		}
		
		if( tmpC == null )
		{
			tmpC = new Vector3();
		}
		
		// startRoot is the top of start's tree. It is cleared below when end shares that tree, so
		// step only refreshes a separate tree.
		if( start != null )
		{
			startRoot = start;
			while ( startRoot.owner != null )
			{
				startRoot = startRoot.owner;
			}
		}
		GraphNode root = end;
		// end must be non-null here, and step also needs end.owner.
		while ( root.owner != null )
		{
			root = root.owner;
		}
		
		if ( root == startRoot )
		{
			startRoot = null;
		}
	}
	
	/**
	 * Orients the end node's basis towards the start node.
	 */
	public final void step( )
	{
		if ( !active || start == null )
		{
			return;
		}
		if ( startRoot != null )
		{
			// Start's tree is updated first so its world position is current before it is read.
			startRoot.updateTree( false );
		}

		// Transform the source node's world coordinates to local coordinates

		tmpA = start.getWorldPosition( tmpA );

		// Transform the target node's world Z vector to destinations' local coordinates

		tmpA = end.owner.transformB.invert( tmpM ).transform( tmpA );

		// Transform the target node's world Y vector to destinations' local coordinates

		tmpB = end.getLocalPosition( tmpB );
		tmpB.subtract( tmpA );
		tmpB.normalize();

		// Transform the target node's world X vector to target local coordinates

		if( offset != null )
		{
			tmpC.set( offset );
		}
		else
		{
			// Without an offset, the up vector is the Y axis at length 4096.
			tmpC.set( 0, 4096, 0 );
		}
		tmpA = tmpC.cross( tmpB, tmpA );
		tmpA.normalize( );
		// With an offset, up stays fixed and forward is re-derived to be perpendicular to it;
		// otherwise forward stays and up is re-derived.
		if( offset != null )
		{
			tmpB = tmpA.cross( tmpC, tmpB );
		}
		else
		{
			tmpC = tmpB.cross( tmpA, tmpC );
		}

		// Update the destination node's basis vectors

		end.setBasis( tmpA, tmpC, tmpB );
	}
}
