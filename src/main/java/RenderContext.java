/**
 * Abstract resource holder whose static create builds a TextureSet from the argument strings;
 * subclasses implement release.
 */
public abstract class RenderContext
{
  public static final RenderContext create(String[] args)
  {
    return new TextureSet(args);
  }

  public abstract void release();
}
