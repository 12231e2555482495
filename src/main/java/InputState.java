/**
 * Tracks key, flag and timer state
 */
public abstract class InputState
{
	// The state flags; flag 2 stops the elapsed time
	public long flags;

	// The bitmask that describes all the currently pressed keys
	public int keyMask;

	// The time of the current frame
	public long startTime;

	// The time of the previous frame
	public long lastTime;

	// The time elapsed while flag 2 is not set
	public long elapsed;

	// The duration between frames
	public long delta;

	/**
	 * Listener on a change of the flags
	 */
	public abstract void onFlagsChanged(long flagAdded, long flagRemoved);

	/**
	 * Listener on a key press, given the key's bit
	 */
	public abstract void onFlagSet(int keyCode);

	public abstract void onUpdate();

	public abstract void release();

	public abstract void draw2D();

	public abstract void draw3D();

	/**
	 * Resets the bitmask to restore the key pressed state as empty
	 */
	public final void clearKeyMask()
	{
		keyMask = 0;
	}

	/**
	 * Adds the constant bit upon the corresponding key event 
	 */
	public final void pressKey(int keyCode)
	{
		// Each key code sets exactly one bit and reports that bit. Codes not listed leave the mask
		// unchanged.
		switch (keyCode)
		{
			case '0':
				keyMask |= 1;
				onFlagSet(1);
				return;
			case '1':
				keyMask |= 2;
				onFlagSet(2);
				return;
			case '2':
				keyMask |= 4;
				onFlagSet(4);
				return;
			case '3':
				keyMask |= 8;
				onFlagSet(8);
				return;
			case '4':
				keyMask |= 16;
				onFlagSet(16);
				return;
			case '5':
				keyMask |= 32;
				onFlagSet(32);
				return;
			case '6':
				keyMask |= 64;
				onFlagSet(64);
				return;
			case '7':
				keyMask |= 128;
				onFlagSet(128);
				return;
			case '8':
				keyMask |= 256;
				onFlagSet(256);
				return;
			case '9':
				keyMask |= 512;
				onFlagSet(512);
				return;
			case '*':
				keyMask |= 1024;
				onFlagSet(1024);
				return;
			case '#':
				keyMask |= 2048;
				onFlagSet(2048);
				return;
			case -1:
				keyMask |= 32768;
				onFlagSet(32768);
				return;
			case -2:
				keyMask |= 65536;
				onFlagSet(65536);
				return;
			case -3:
				keyMask |= 8192;
				onFlagSet(8192);
				return;
			case -4:
				keyMask |= 16384;
				onFlagSet(16384);
				return;
			case -5:
				keyMask |= 4096;
				onFlagSet(4096);
				return;
			case -11:
				keyMask |= 2097152;
				onFlagSet(2097152);
				return;
			case -10:
				keyMask |= 8388608;
				onFlagSet(8388608);
				return;
			case -8:
				keyMask |= 4194304;
				onFlagSet(4194304);
				return;
			case -7:
				keyMask |= 262144;
				onFlagSet(262144);
				return;
			case -6:
				keyMask |= 131072;
				onFlagSet(131072);
				return;
			case -999:
				keyMask |= 524288;
				onFlagSet(524288);
				return;
			case -666:
				keyMask |= 1048576;
				onFlagSet(1048576);
				return;
		}
	}

	/**
	 * Removes the constant bit upon the corresponding key release event 
	 */
	public final void releaseKey(int keyCode)
	{
		switch (keyCode)
		{
			case '0':
				// Each release mask is the complement of the bit set on press, for example -2 is
				// ~1 and -32769 is ~32768.
				keyMask &= -2;
				return;
			case '1':
				keyMask &= -3;
				return;
			case '2':
				keyMask &= -5;
				return;
			case '3':
				keyMask &= -9;
				return;
			case '4':
				keyMask &= -17;
				return;
			case '5':
				keyMask &= -33;
				return;
			case '6':
				keyMask &= -65;
				return;
			case '7':
				keyMask &= -129;
				return;
			case '8':
				keyMask &= -257;
				return;
			case '9':
				keyMask &= -513;
				return;
			case '*':
				keyMask &= -1025;
				return;
			case '#':
				keyMask &= -2049;
				return;
				
			case -1:
				keyMask &= -32769;
				return;
			case -2:
				keyMask &= -65537;
				return;
			case -3:
				keyMask &= -8193;
				return;
			case -4:
				keyMask &= -16385;
				return;
			case -5:
				keyMask &= -4097;
				return;
				
			case -10:
				keyMask &= -8388609;
				return;
			case -11:
				keyMask &= -2097153;
				return;
			case -8:
				keyMask &= -4194305;
				return;
				
			case -7:
				keyMask &= -262145;
				return;
			case -6:
				keyMask &= -131073;
				return;
				
			case -999:
				keyMask &= -524289;
				return;
			case -666:
				keyMask &= -1048577;
				return;
		}
	}

	/**
	 * Adds and removes the given flags; removing flag 2 restarts the frame timing
	 */
	public final void changeFlags(long flagAdded, long flagRemoved)
	{
		flags |= flagAdded;
		flags &= ~flagRemoved;

		// Timing restarts only when flag 2 alone is removed. Removing it together with other
		// flags, such as 6, does not restart it.
		if (flagRemoved == 2)
		{
			// Setting both times to now keeps the time spent while flag 2 was set out of the next
			// delta.
			startTime = lastTime = System.currentTimeMillis();
			delta = 1;
		}

		onFlagsChanged(flagAdded, flagRemoved);
	}

	/**
	 * Resets the flag bitmask
	 */
	public final void clearFlags()
	{
		flags = 0;
	}

	/**
	 * Resets the frame timing and the elapsed time
	 */
	public final void startTimer()
	{
		startTime = lastTime = System.currentTimeMillis();

		elapsed = 0;
		delta = 1;
	}

	/**
	 * Updates the frame delta and, unless flag 2 is set, the elapsed time
	 */
	public final void updateTimer()
	{
		// The previous frame time must be saved before the clock is read again.
		lastTime = startTime;
		startTime = System.currentTimeMillis();
		// delta is never 0, so two frames in the same millisecond count as 1.
		delta = (startTime == lastTime ? 1 : startTime - lastTime);

		// elapsed stops growing while flag 2 is set, but delta keeps updating.
		if ((flags & 2) == 0)
		{
			elapsed += delta;
		}
	}
	
	/**
	 * Gets the state
	 */
	public abstract int load();
}
