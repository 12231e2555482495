/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Camera extends Node
{
	private float fovy, aspect, near, far;

	public void setPerspective(float fovy, float aspectRatio, float near, float far)
	{
		this.fovy = fovy;
		this.aspect = aspectRatio;
		this.near = near;
		this.far = far;
	}
}
