/*
 * Stand-in for the JSR 184 (Mobile 3D Graphics) API: no served implementation of it exists, so the game
 * compiles and runs against this one. It holds only the members the game calls. Rendering draws nothing.
 */
package javax.microedition.m3g;

public class Group extends Node
{
	/**
	 * Never filled: no addChild here.
	 */
	private java.util.Vector children = new java.util.Vector();

	public void removeChild(Node child)
	{
		children.removeElement(child);
	}

	public int getChildCount()
	{
		return children.size();
	}

	public Node getChild(int index)
	{
		return (Node)children.elementAt(index);
	}
}
