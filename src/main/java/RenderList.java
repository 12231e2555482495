/**
 * A list of entities for rendering.
 */
public final class RenderList 
{
	/** Entities for this layer		*/
	public Entity entities[] = null;
	public int count = 0;
	
	/**
	 * Adds a new entity to this list.
	 * 
	 * @param ent the entity to add
	 */
	public final void add( Entity ent )
	{
		// Capacity grows by one on each add past the end, copying the whole array each time; clear
		// keeps the capacity.
		if( entities == null )
		{
			entities = new Entity[ 1 ];
			entities[ 0 ] = ent;
			count = 1;
		}
		else if( count == entities.length )
		{
			// Array is full, resize
			Entity newArray[] = new Entity[ entities.length + 1 ];
			System.arraycopy( entities, 0, newArray, 0, entities.length );
			newArray[ entities.length ] = ent;
			entities = newArray;
			count++;
		}
		else
		{
			entities[ count ] = ent;
			count++;
		}
	}		

	public final void clear( )
	{
		// Only the count is reset; old references stay in the array until overwritten.
		count = 0;
	}

	public final void updateAll( long tick )
	{
		for( int n = 0; n < count; n++ )
		{
			entities[ n ].onTick( tick );
		}
	}
	
	public final void runAll( )
	{
		// Every opaque draw in the list runs before any blended draw.
		for( int n = 0; n < count; n++ )
		{
			entities[ n ].drawOpaque();
		}
		for( int n = 0; n < count; n++ )
		{
			entities[ n ].drawBlended();
		}
	}
}
