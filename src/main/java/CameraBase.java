/**
 * @brief The player's camera rig: the camera, the rig's root and the steered node.
 */
public abstract class CameraBase
{
	/** @brief The camera */
	public Scene scene;

	/** @brief Root of the rig, holding the camera and the steered node */
	public GraphNode root;

	/** @brief The steered node (the player's ship) */
	public GraphNode node;

	/** @brief Steering input: pitch and yaw */
	public int pitch, yaw;

	/** @brief Forward speed for the current frame */
	public int speed;
}
