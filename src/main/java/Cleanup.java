import java.util.Enumeration;
import java.util.Hashtable;

/**
 * @brief Static cache of the registered models and texture sets.
 * Models are loaded on first use and handed out as copies.
 */
public final class Cleanup
{
	/** Registered texture set paths, by texture set id */
	private static Hashtable texturePaths = new Hashtable();

	/** Registered model paths, sizes (-1: sky model) and texture set ids, by model id */
	private static Hashtable modelPaths = new Hashtable();
	/**
	 * A size of -1 marks a sky model; loadResource uses it to pick the loader.
	 */
	private static Hashtable modelSizes = new Hashtable();
	private static Hashtable modelTextures = new Hashtable();

	/** Loaded texture sets and models */
	private static Hashtable textures = new Hashtable();
	private static Hashtable models = new Hashtable();

	/**
	 * @brief Registers a texture set (the path without ".png").
	 */
	public static final void register( int id, String path )
	{
		texturePaths.put( new Integer( id ), path );
	}

	/**
	 * @brief Registers a sky model, drawn without translation, textured with the given set.
	 */
	public static final void register( int id, String path, int textureId )
	{
		// -1 is the size that marks a sky model.
		register( id, path, -1, textureId );
	}

	/**
	 * @brief Registers a model (the path without ".m3g") of the given size, textured with the given set.
	 */
	public static final void register( int id, String path, int size, int textureId )
	{
		Integer key = new Integer( id );
		modelPaths.put( key, path );
		modelSizes.put( key, new Integer( size ) );
		modelTextures.put( key, new Integer( textureId ) );
	}

	/**
	 * @brief Returns a new copy of the registered model, or null if the id is not registered.
	 */
	public static final Entity lookup( int id )
	{
		// Loads the model on first use, so lookup works without an earlier loadResource call.
		loadResource( id );
		Entity model = (Entity) models.get( new Integer( id ) );
		// The cached model stays in the table, and each caller gets its own copy; an unregistered
		// id gives null.
		return model != null ? (Entity) model.copy() : null;
	}

	/**
	 * @brief Returns the registered texture set, loading it on first use.
	 */
	public static final RenderContext loadTextures( int id )
	{
		Integer key = new Integer( id );
		RenderContext context = (RenderContext) textures.get( key );
		// An unregistered id returns null and caches nothing.
		if ( context == null && texturePaths.get( key ) != null )
		{
			// Only the registered path is passed.
			context = RenderContext.create( new String[] { (String) texturePaths.get( key ) } );
			textures.put( key, context );
		}
		return context;
	}

	/**
	 * @brief Loads the registered model and textures it, if not loaded yet.
	 */
	public static final void loadResource( int id )
	{
		Integer key = new Integer( id );
		String path = (String) modelPaths.get( key );
		// A model that is already loaded, or an id that is not registered, is left alone.
		if ( path != null && models.get( key ) == null )
		{
			int size = ( (Integer) modelSizes.get( key ) ).intValue();
			// A negative size loads a sky model by name; any other size goes to createLabeled
			// along with the size.
			Entity model = size < 0 ? Entity.createNamed( path, path ) : Entity.createLabeled( path, path, size );
			RenderContext context = loadTextures( ( (Integer) modelTextures.get( key ) ).intValue() );
			// If the texture set is not registered, the model is kept without textures.
			if ( context != null )
			{
				model.applyTextures( context );
			}
			models.put( key, model );
		}
	}

	/**
	 * @brief Drops all loaded models and texture sets; the registrations stay.
	 */
	public static final void releaseAll()
	{
		for ( Enumeration e = models.elements(); e.hasMoreElements(); )
		{
			( (Entity) e.nextElement() ).onDeath();
		}
		for ( Enumeration e = textures.elements(); e.hasMoreElements(); )
		{
			( (RenderContext) e.nextElement() ).release();
		}
		// The tables are cleared only after every entry is released; the registrations are kept,
		// so the next lookup loads again.
		models.clear();
		textures.clear();
	}
}
