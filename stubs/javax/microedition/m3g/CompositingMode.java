/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class CompositingMode extends Object3D
{
	/** 64 ALPHA, 65 ALPHA_ADD, 68 REPLACE */
	private int blending = 68;
	private boolean depthTest = true, depthWrite = true;

	public void setBlending(int mode)
	{
		blending = mode;
	}

	public void setDepthTestEnable(boolean enable)
	{
		depthTest = enable;
	}

	public void setDepthWriteEnable(boolean enable)
	{
		depthWrite = enable;
	}
}
