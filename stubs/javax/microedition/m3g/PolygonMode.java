/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class PolygonMode extends Object3D
{
	/** 160 CULL_BACK, 162 CULL_NONE; 164 SHADE_FLAT, 165 SHADE_SMOOTH */
	private int culling = 160, shading = 165;
	private boolean perspectiveCorrection;

	public void setCulling(int mode)
	{
		culling = mode;
	}

	public void setShading(int mode)
	{
		shading = mode;
	}

	public void setPerspectiveCorrectionEnable(boolean enable)
	{
		perspectiveCorrection = enable;
	}
}
