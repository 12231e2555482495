/*
 * Wraps the shared Graphics3D instance for frame rendering: bind a 2D Graphics with beginFrame,
 * clear with clearFrame, draw, then release with endFrame. The static Background clears only the
 * depth buffer, so 2D content already on the target stays visible under the 3D scene.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Graphics3D;

public final class M3GContext extends Drawable
{

    // members
	public static Graphics3D graphics3D;
	private static Background clearBackground = null;	


    // methods

	public M3GContext()
    {
        graphics3D = Graphics3D.getInstance();
		if(clearBackground == null)
		{
			clearBackground = new Background();
			clearBackground.setColorClearEnable(false);
			clearBackground.setDepthClearEnable(true);		
		}
    }

    public final void beginFrame(Graphics dst)
    {
		try
		{			
			graphics3D.bindTarget(dst);
		}
		catch(Exception ex)
		{
			graphics3D.releaseTarget();
		}
    }

    public final void clearFrame()
    {
		try
		{
			graphics3D.clear(clearBackground);
		}
		catch(Exception ex)
		{
		}
    }

    public final void endFrame(Graphics dst)
	{
		graphics3D.releaseTarget();		
	}
}
