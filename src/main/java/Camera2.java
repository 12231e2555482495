/**
 * Orbits the scene camera around the target node during an intro and a reset, and tilts the target
 * from yaw and pitch input that decays each update.
 */
public final class Camera2 extends CameraBase
{
	/** Camera states */
	private int state;
	
	/** Camera timers */
	private long timer;

	public Camera2(GraphNode target) 
	{
		scene = Scene.create(Game.screenWidth, Game.screenHeight, 500, 256, 16384);
		scene.setPosition(0, 400, 1600);		// set camera's position, unit-less
		scene.setRotation(-64, 0, 0);		// set camera's tilt, units are arcs of a circle
		
        super.root = new GroupNode("r");
        ((GroupNode) super.root).addChild(scene);

        node = target;
        node.setFrame(0);    
        ((GroupNode) super.root).addChild(target);        
		
        this.state = 0;
        this.timer = 512;      
	}

    public final void setFrameTime(int elapsed) 
    {
        // Scales elapsed time by 9600/4096; for example, elapsed 16 gives (16 * 9600) >> 12 = 37.
        super.speed = (elapsed * 9600) >> 12;
    }
        
    public final void addPitch(int displacement) 
    {
    	if( GameState.getLastMove() != 1 )
    	{	    	
    		pitch += displacement;
	        // Pitch stays within -128..128; subPitch enforces the lower bound.
	        pitch = (pitch <= 128) ? pitch : 128;
    	}
    }

    public final void subPitch(int displacement) 
    {
    	if( GameState.getLastMove() != 2 )
    	{
	        pitch -= displacement;
	        pitch = (pitch >= -128) ? pitch : -128;
    	}
    }

    public final void addYaw(int displacement) 
    {
    	// Inverted steering swaps the direction, but yaw is clamped to -128..128 either way.
    	if( Game.invertedSteering ) 
        {
        	super.yaw -= displacement;
        	super.yaw = (super.yaw >= -128) ? super.yaw : -128;
        }
        else 
        {
        	super.yaw += displacement;
        	super.yaw = (super.yaw <= 128) ? super.yaw : 128;
        }        
    }

    public final void subYaw(int displacement) 
    {
    	 if( Game.invertedSteering ) 
         {
    		 super.yaw += displacement;
    		 super.yaw = (super.yaw <= 128) ? super.yaw : 128;
         }          
         else 
         {
             super.yaw -= displacement;
             super.yaw = (super.yaw >= -128) ? super.yaw : -128;
         }
    }

    public final void update(int elapsed) 
    {
    	switch (state) 
        {
        case 0: // animating in
            // The timer starts at 512 and drops by half of elapsed, so the intro takes about 1024
            // units of elapsed time in total.
            timer -= elapsed >> 1; // wrap the camera to the back over time
            if (timer < 0) {
                state = 1; // animation finished
                // Clamping to 0 makes the final pose use angle 0 rather than a negative one.
                timer = 0;
            }

            // update the position of the camera
            scene.setPosition(((1600 + (int) timer) * FixedMath.sin((int) timer)) >> 12, 400, ((1600 + (int) timer) * FixedMath.cos((int) timer) >> 12));
            scene.setRotation(-64, (int) timer, 0);
            break;
        case 2: // resetting

            // The reset runs from 0 up to 512. Past 512 the camera keeps its last pose and state
            // stays 2, so isReady stays false.
            timer += elapsed >> 1; // wrap the camera to the front over time
            if (timer > 512) {
                break;
            }

            // update the position of the camera
            scene.setPosition(((1600 + (int) timer) * FixedMath.sin((int) timer)) >> 12, 400, ((1600 + (int) timer) * FixedMath.cos((int) timer) >> 12));
            scene.setRotation(-64, (int) timer, 0);
            break;
        }

        // update the target to match the yaw/pitch of the camera
        node.setRotation(super.yaw >> 1, super.pitch >> 1, super.pitch << 1);

        // decrease yaw and pitch each frame
        super.pitch -= (elapsed * super.pitch) >> 8;
        // Each update removes elapsed/256 of the value; for example, yaw 100 at elapsed 32 loses
        // 12. An elapsed above 256 flips the sign.
        super.yaw -= (elapsed * super.yaw) >> 8;
    }

    public final GraphNode getMuzzle(int index) 
    {
        // The index is ignored; every call returns the root group.
        return super.root;
    }

    public final void reset() 
    {
    	 state = 2; // resetting
         timer = 0;
    }

    public final boolean isReady() 
    {
        // true once the intro animation has finished
        if (state == 1) {
            return true;
        }

        return false;
    }
}
