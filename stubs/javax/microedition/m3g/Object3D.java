/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public abstract class Object3D
{
	/** No loaded object carries a user ID. */
	public int getUserID()
	{
		return 0;
	}

	/** No loaded object carries animation tracks. */
	public int getAnimationTrackCount()
	{
		return 0;
	}

	public AnimationTrack getAnimationTrack(int index)
	{
		throw new IndexOutOfBoundsException();
	}

	/** Animation is not evaluated: nothing is drawn. */
	public int animate(int time)
	{
		return 0;
	}
}
