import java.util.Random;

/**
 * A wall piece built from one profile of a FormationSource. Pieces are chained: each new piece
 * attaches to a neighbour whose open side carries the same face id, is turned in quarter turns,
 * and is placed one 0x2000 step away.
 */
public final class Sprite
{
	/** Root node of this object's scene graph. */
	public SceneGroup scene;

	/** Position on the horizontal plane; posY is applied along the Z axis. */
	public long posX, posY;
	/** Y-axis rotation of the sprite, 0-4095 with 1024 per quarter turn. */
	private int angle;

	/** Indicates which side of the sprite has been assigned to a neighboring sprite. 1-4 for the cardinal directions. */
	private int direction;
	/** The set to which the assigned face belongs to. Represents a starting index, group index, layer index, or part index depending on direction. */
	private int faceId;

	/** Stores the currently-selected face. */
	private ItemData currentFace;
	/** Stores the units placed on the segment. */
	public EntityList units;

	/**
	 * These vectors are shared by every instance and reused by each placeOnPath call. Results are
	 * only valid until the next call, so calls must not overlap.
	 */
	private static Vector3 scratchA, scratchB, scratchC, scratchD;
	private boolean frontFacing = true;

	/**
	 * Creates a new wallpart using the given RNG and the parsed sprite data.
	 * @param seed an LCG used to create the sprite
	 * @param wallplates the sprite data
	 * @param spriteSeed seed passed on to the units created for this sprite
	 */
	public Sprite(Random seed, FormationSource wallplates, long spriteSeed)
	{
		this.scene = new SceneGroup("r");
		this.units = new EntityList();

		// Picks uniformly over all profiles; an empty profile array makes nextInt throw
		// IllegalArgumentException.
		int loc = seed.nextInt(wallplates.getProfiles().length);

		this.currentFace = wallplates.getProfiles()[loc];

		// Only reads currentFace, so it can run before the open side is chosen.
		buildGeometry(spriteSeed);

		// Find another side to hug
		if ((this.currentFace.getWeight() & 16) != 0) {
			// Weight bits 16, 32, 64 and 128 mark open start, end, bottom and top sides, and the
			// first set bit in that order wins. With none set, direction stays 0 and frontFacing
			// keeps its default of true.
			this.direction = 1;
			this.faceId = this.currentFace.getStartIndex();

		} else if ((this.currentFace.getWeight() & 32) != 0) {
			this.direction = 2;
			this.faceId = this.currentFace.getGroup();

		} else if ((this.currentFace.getWeight() & 64) != 0) {
			this.direction = 3;
			this.faceId = this.currentFace.getLayer();

		} else if ((this.currentFace.getWeight() & 128) != 0) {
			this.direction = 4;
			this.faceId = this.currentFace.getPartCount();

		}

		// Must follow the direction choice, since it switches on direction.
		computeFrontFacing();

		initScratch();
	}
	/**
	 * Creates a new wallpart using the given RNG, the parsed sprite data, and the neighbor wallpart for hugging.
	 * @param seed an LCG used to create the sprite
	 * @param wallplates the sprite data
	 * @param neighbor another Wallpart that the current one will hug
	 * @param spriteSeed seed passed on to the units created for this sprite
	 */
	public Sprite(Random seed, FormationSource wallplates, Sprite neighbor, long spriteSeed)
	{
		this.scene = new SceneGroup("r");
		this.units = new EntityList();

		// Selects a side of the previous wallplate to hug
		chooseRotation(seed, wallplates, neighbor);

		// chooseRotation sets currentFace, so the geometry has to be built after it.
		buildGeometry(spriteSeed);

		// Turned after the shapes and units are added, so the whole group rotates together. The
		// first constructor never rotates, because its angle stays 0.
		this.scene.rotate(0, this.angle, 0);

		computeFrontFacing();

		initScratch();
	}
	/**
	 * Places the scene at the piece position plus the global offset, narrowed to int, then
	 * refreshes the transforms below it.
	 */
	public final void applyPosition()
	{
		this.scene.setPosition((int)(this.posX + GameState.offsetX), 0, (int)(this.posY + GameState.offsetZ));
		this.scene.updateTree(false);
	}
	/**
	 * Builds in transform the frame for a point at distance x along this piece's path. Offsets
	 * holds records of 9 ints: [0] a distance key, [1..3] a point, [4..6] a direction, and [7..8]
	 * limits for dim[0]. The last record's key is the path length L. dim is read and written:
	 * dim[0] is the sideways offset, clamped to the limits, and dim[1] is added to the height.
	 * side and frontFacing together pick the face of the wall. The return value is always L - x -
	 * 1 for the caller's x, so a negative result means x ran past this piece.
	 */
	public final int placeOnPath(final Matrix4 transform, int[] dim, int x, boolean side)
	{
		boolean left;
		if (side) {
			left = !this.frontFacing;
		} else {
			left = this.frontFacing;
		}

		// Mirrors x so the left side runs from the other end; for example, L = 1000 and x = 200
		// gives 800.
		if (left) {
			// We want the left-hand side
			x = this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 9] - x;
		}

		// Out of range
		if (x < 0 || x >= this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 9]) {
			// Out-of-range points return before transform or dim is touched.
			if (left) {
				return x - 1;
			} else {
				return this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 9] - x - 1;
			}
		}

		// angle is always a quarter turn. Each case rotates the profile's x and z: 1024 maps (x,
		// z) to (z, -x), 2048 to (-x, -z), and 3072 to (-z, x). The world position is added to the
		// point only, never to the direction.
		switch (this.angle) {
			case 0:
				// Find the correct interval
				for (int i = 0; i < this.currentFace.getOffsets().length; i += 9) {
					// The first record whose key exceeds x ends the interval, and the previous
					// record starts it. pos uses 4096 as 1.0: keys 100 and 300 with x = 150 give
					// pos = (-50 << 12) / -200 = 1024, a quarter of the way.
					if (x < this.currentFace.getOffsets()[i]) {
						// Distance on the intervalEnd
						int distance = (this.currentFace.getOffsets()[i - 9] - this.currentFace.getOffsets()[i]);
						// Desired X on the intervalEnd as it goes from 0 to 4096
						long pos = ((this.currentFace.getOffsets()[i - 9] - x) << 12) / distance;

						// The position vectors of interval start/end
						scratchA.x = this.currentFace.getOffsets()[i - 8] + (((int)pos * (this.currentFace.getOffsets()[i + 1] - this.currentFace.getOffsets()[i - 8])) >> 12) + (int)(this.posX + GameState.offsetX);
						scratchA.y = this.currentFace.getOffsets()[i - 7] + (((int)pos * (this.currentFace.getOffsets()[i + 2] - this.currentFace.getOffsets()[i - 7])) >> 12);
						scratchA.z = this.currentFace.getOffsets()[i - 6] + (((int)pos * (this.currentFace.getOffsets()[i + 3] - this.currentFace.getOffsets()[i - 6])) >> 12) + (int)(this.posY + GameState.offsetZ);

						scratchB.x = this.currentFace.getOffsets()[i - 5] + (((int)pos * (this.currentFace.getOffsets()[i + 4] - this.currentFace.getOffsets()[i - 5])) >> 12);
						scratchB.y = this.currentFace.getOffsets()[i - 4] + (((int)pos * (this.currentFace.getOffsets()[i + 5] - this.currentFace.getOffsets()[i - 4])) >> 12);
						scratchB.z = this.currentFace.getOffsets()[i - 3] + (((int)pos * (this.currentFace.getOffsets()[i + 6] - this.currentFace.getOffsets()[i - 3])) >> 12);

						int lo = this.currentFace.getOffsets()[i - 2] + (((int)pos * (this.currentFace.getOffsets()[i + 7] - this.currentFace.getOffsets()[i - 2])) >> 12);
						int hi = this.currentFace.getOffsets()[i - 1] + (((int)pos * (this.currentFace.getOffsets()[i + 8] - this.currentFace.getOffsets()[i - 1])) >> 12);

						// The limits may come in either order. dim[0] is clamped between them and
						// written back to the caller's array.
						if (lo <= hi) {
							if (dim[0] < lo) {
								dim[0] = lo;
							} else if (dim[0] > hi) {
								dim[0] = hi;
							}
						} else {
							if (dim[0] < hi) {
								dim[0] = hi;
							} else if (dim[0] > lo) {
								dim[0] = lo;
							}
						}

						break;
					}
				}

				break;

			case 1024:
				// Find the correct interval
				for (int i = 0; i < this.currentFace.getOffsets().length; i += 9) {
					if (x < this.currentFace.getOffsets()[i]) {
						// Distance on the intervalEnd
						int distance = (this.currentFace.getOffsets()[i - 9] - this.currentFace.getOffsets()[i]);
						// Desired X on the intervalEnd as it goes from 0 to 4096
						long pos = ((this.currentFace.getOffsets()[i - 9] - x) << 12) / distance;

						// The position vectors of interval start/end
						scratchA.z = -(this.currentFace.getOffsets()[i - 8] + (((int)pos * (this.currentFace.getOffsets()[i + 1] - this.currentFace.getOffsets()[i - 8])) >> 12)) + (int)(this.posY + GameState.offsetZ);
						scratchA.y = this.currentFace.getOffsets()[i - 7] + (((int)pos * (this.currentFace.getOffsets()[i + 2] - this.currentFace.getOffsets()[i - 7])) >> 12);
						scratchA.x = this.currentFace.getOffsets()[i - 6] + (((int)pos * (this.currentFace.getOffsets()[i + 3] - this.currentFace.getOffsets()[i - 6])) >> 12) + (int)(this.posX + GameState.offsetX);

						scratchB.z = -(this.currentFace.getOffsets()[i - 5] + (((int)pos * (this.currentFace.getOffsets()[i + 4] - this.currentFace.getOffsets()[i - 5])) >> 12));
						scratchB.y = this.currentFace.getOffsets()[i - 4] + (((int)pos * (this.currentFace.getOffsets()[i + 5] - this.currentFace.getOffsets()[i - 4])) >> 12);
						scratchB.x = this.currentFace.getOffsets()[i - 3] + (((int)pos * (this.currentFace.getOffsets()[i + 6] - this.currentFace.getOffsets()[i - 3])) >> 12);

						int lo = this.currentFace.getOffsets()[i - 2] + (((int)pos * (this.currentFace.getOffsets()[i + 7] - this.currentFace.getOffsets()[i - 2])) >> 12);
						int hi = this.currentFace.getOffsets()[i - 1] + (((int)pos * (this.currentFace.getOffsets()[i + 8] - this.currentFace.getOffsets()[i - 1])) >> 12);

						if (lo <= hi) {
							if (dim[0] < lo) {
								dim[0] = lo;
							} else if (dim[0] > hi) {
								dim[0] = hi;
							}
						} else {
							if (dim[0] < hi) {
								dim[0] = hi;
							} else if (dim[0] > lo) {
								dim[0] = lo;
							}
						}

						break;
					}
				}

				break;

			case 2048:
				// Find the correct interval
				for (int i = 0; i < this.currentFace.getOffsets().length; i += 9) {
					if (x < this.currentFace.getOffsets()[i]) {
						// Distance on the intervalEnd
						int distance = (this.currentFace.getOffsets()[i - 9] - this.currentFace.getOffsets()[i]);
						// Desired X on the intervalEnd as it goes from 0 to 4096
						long pos = ((this.currentFace.getOffsets()[i - 9] - x) << 12) / distance;

						// The position vectors of interval start/end
						scratchA.x = -(this.currentFace.getOffsets()[i - 8] + (((int)pos * (this.currentFace.getOffsets()[i + 1] - this.currentFace.getOffsets()[i - 8])) >> 12)) + (int)(this.posX + GameState.offsetX);
						scratchA.y = this.currentFace.getOffsets()[i - 7] + (((int)pos * (this.currentFace.getOffsets()[i + 2] - this.currentFace.getOffsets()[i - 7])) >> 12);
						scratchA.z = -(this.currentFace.getOffsets()[i - 6] + (((int)pos * (this.currentFace.getOffsets()[i + 3] - this.currentFace.getOffsets()[i - 6])) >> 12)) + (int)(this.posY + GameState.offsetZ);

						scratchB.x = -(this.currentFace.getOffsets()[i - 5] + (((int)pos * (this.currentFace.getOffsets()[i + 4] - this.currentFace.getOffsets()[i - 5])) >> 12));
						scratchB.y = this.currentFace.getOffsets()[i - 4] + (((int)pos * (this.currentFace.getOffsets()[i + 5] - this.currentFace.getOffsets()[i - 4])) >> 12);
						scratchB.z = -(this.currentFace.getOffsets()[i - 3] + (((int)pos * (this.currentFace.getOffsets()[i + 6] - this.currentFace.getOffsets()[i - 3])) >> 12));

						int lo = this.currentFace.getOffsets()[i - 2] + (((int)pos * (this.currentFace.getOffsets()[i + 7] - this.currentFace.getOffsets()[i - 2])) >> 12);
						int hi = this.currentFace.getOffsets()[i - 1] + (((int)pos * (this.currentFace.getOffsets()[i + 8] - this.currentFace.getOffsets()[i - 1])) >> 12);

						if (lo <= hi) {
							if (dim[0] < lo) {
								dim[0] = lo;
							} else if (dim[0] > hi) {
								dim[0] = hi;
							}
						} else {
							if (dim[0] < hi) {
								dim[0] = hi;
							} else if (dim[0] > lo) {
								dim[0] = lo;
							}
						}
						break;
					}
				}

				break;

			case 3072:
				// Find the correct interval
				for (int i = 0; i < this.currentFace.getOffsets().length; i += 9) {
					if (x < this.currentFace.getOffsets()[i]) {
						// Distance on the intervalEnd
						int distance = (this.currentFace.getOffsets()[i - 9] - this.currentFace.getOffsets()[i]);
						// Desired X on the intervalEnd as it goes from 0 to 4096
						long pos = ((this.currentFace.getOffsets()[i - 9] - x) << 12) / distance;

						// The position vectors of interval start/end
						scratchA.z = this.currentFace.getOffsets()[i - 8] + (((int)pos * (this.currentFace.getOffsets()[i + 1] - this.currentFace.getOffsets()[i - 8])) >> 12) + (int)(this.posY + GameState.offsetZ);
						scratchA.y = this.currentFace.getOffsets()[i - 7] + (((int)pos * (this.currentFace.getOffsets()[i + 2] - this.currentFace.getOffsets()[i - 7])) >> 12);
						scratchA.x = -(this.currentFace.getOffsets()[i - 6] + (((int)pos * (this.currentFace.getOffsets()[i + 3] - this.currentFace.getOffsets()[i - 6])) >> 12)) + (int)(this.posX + GameState.offsetX);

						scratchB.z = this.currentFace.getOffsets()[i - 5] + (((int)pos * (this.currentFace.getOffsets()[i + 4] - this.currentFace.getOffsets()[i - 5])) >> 12);
						scratchB.y = this.currentFace.getOffsets()[i - 4] + (((int)pos * (this.currentFace.getOffsets()[i + 5] - this.currentFace.getOffsets()[i - 4])) >> 12);
						scratchB.x = -(this.currentFace.getOffsets()[i - 3] + (((int)pos * (this.currentFace.getOffsets()[i + 6] - this.currentFace.getOffsets()[i - 3])) >> 12));

						int lo = this.currentFace.getOffsets()[i - 2] + (((int)pos * (this.currentFace.getOffsets()[i + 7] - this.currentFace.getOffsets()[i - 2])) >> 12);
						int hi = this.currentFace.getOffsets()[i - 1] + (((int)pos * (this.currentFace.getOffsets()[i + 8] - this.currentFace.getOffsets()[i - 1])) >> 12);


						if (lo <= hi) {
							if (dim[0] < lo) {
								dim[0] = lo;
							} else if (dim[0] > hi) {
								dim[0] = hi;
							}
						} else {
							if (dim[0] < hi) {
								dim[0] = hi;
							} else if (dim[0] > lo) {
								dim[0] = lo;
							}
						}
						break;
					}
				}

				break;
		}

		// The height offset is applied before the sideways push along the normal.
		scratchA.y += dim[1];

		// Create a transformation based on the normal
		scratchB.normalize();

		// After normalising, scratchB is unit length with 4096 as 1.0, so >> 12 scales it by
		// dim[0]. For example, dim[0] = 200 along (4096, 0, 0) moves x by 200. The left side
		// pushes against the normal and the right side along it.
		if (left) {
			scratchA.x -= (dim[0] * scratchB.x) >> 12;
			scratchA.y -= (dim[0] * scratchB.y) >> 12;
			scratchA.z -= (dim[0] * scratchB.z) >> 12;
		} else {
			scratchA.x += (dim[0] * scratchB.x) >> 12;
			scratchA.y += (dim[0] * scratchB.y) >> 12;
			scratchA.z += (dim[0] * scratchB.z) >> 12;
		}

		// World up, used to build an upright frame.
		scratchC.set(0, 0x1000, 0);

		scratchD.set(scratchB);
		// D = B x up, normalised, is horizontal and perpendicular to the path direction. C = D x B
		// then gives the frame's true up.
		scratchD.cross(scratchC);
		scratchD.normalize();

		scratchC.set(scratchD);
		scratchC.cross(scratchB);

		// The right side negates two axes, a half turn about C, so the frame faces the other way
		// and keeps its handedness.
		if (!left) {
			scratchD.x = -scratchD.x;
			scratchD.y = -scratchD.y;
			scratchD.z = -scratchD.z;

			scratchB.x = -scratchB.x;
			scratchB.y = -scratchB.y;
			scratchB.z = -scratchB.z;
		}

		transform.setBasis(scratchB, scratchC, scratchD);
		transform.setPosition(scratchA.x, scratchA.y, scratchA.z);

		// This is the same value as the early return: L - x - 1 for the caller's x.
		if (left) {
			return x - 1;
		} else {
			return this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 9] - x - 1;
		}
	}
	private void initScratch()
	{
		if (scratchA == null) {
			scratchA = new Vector3();
		}
		if (scratchB == null) {
			scratchB = new Vector3();
		}
		if (scratchC == null) {
			scratchC = new Vector3();
		}
		if (scratchD == null) {
			scratchD = new Vector3();
		}
	}
	/**
	 * Compares the first and last path records. Start and bottom sides use the x coordinate; end
	 * and top sides use the z coordinate; the test is reversed for bottom and top. Equal values
	 * give false, and direction 0 leaves the field at its default.
	 */
	private void computeFrontFacing()
	{
		// Check which side we're hugging
		switch (this.direction) {
			//START
			case 1:
				if (this.currentFace.getOffsets()[1] < this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 8]) {
					this.frontFacing = true;
				} else {
					this.frontFacing = false;
				}
				break;

			//END
			case 2:
				if (this.currentFace.getOffsets()[3] < this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 6]) {
					this.frontFacing = true;
				} else {
					this.frontFacing = false;
				}
				break;

			//BOTTOM
			case 3:
				if (this.currentFace.getOffsets()[1] > this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 8]) {
					this.frontFacing = true;
				} else {
					this.frontFacing = false;
				}
				break;

			//TOP
			case 4:
				if (this.currentFace.getOffsets()[3] > this.currentFace.getOffsets()[this.currentFace.getOffsets().length - 6]) {
					this.frontFacing = true;
				} else {
					this.frontFacing = false;
				}
				break;
		}
	}
	/**
	 * Sets angle and position from the neighbour. The relative turn depends on which side of this
	 * piece matched and which side of the neighbour is open. Equal sides always give a half turn.
	 */
	private void chooseRotation(Random seed, FormationSource wallplates, Sprite neighbor)
	{
		// A result of 0 sets no relative turn. In that case angle stays 0, the piece takes the
		// neighbour's angle, and currentFace is left at the last profile tried.
		switch (findMatchingSide(seed, wallplates, neighbor)) {
			// Starting edge
			case 1:
				// Other is starting edge
				if (neighbor.direction == 1) {
					this.angle = 0x800;

				// Other is ending edge
				} else if (neighbor.direction == 2) {
					this.angle = 0x400;

				// Other is bottom edge
				} else if (neighbor.direction == 3) {
					this.angle = 0x000;

				// Other is top edge
				} else if (neighbor.direction == 4) {
					this.angle = 0xC00;
				}

				break;

			// Ending edge
			case 2:
				// Other is starting edge
				if (neighbor.direction == 1) {
					this.angle = 0xC00;

				// Other is ending edge
				} else if (neighbor.direction == 2) {
					this.angle = 0x800;

				// Other is bottom edge
				} else if (neighbor.direction == 3) {
					this.angle = 0x400;

				// Other is top edge
				} else if (neighbor.direction == 4) {
					this.angle = 0x000;
				}

				break;

			// Bottom edge
			case 3:
				// Other is starting edge
				if (neighbor.direction == 1) {
					this.angle = 0x000;

				// Other is ending edge
				} else if (neighbor.direction == 2) {
					this.angle = 0xC00;

				// Other is bottom edge
				} else if (neighbor.direction == 3) {
					this.angle = 0x800;

				// Other is top edge
				} else if (neighbor.direction == 4) {
					this.angle = 0x400;
				}

				break;

			// Top edge
			case 4:
				// Other is starting edge
				if (neighbor.direction == 1) {
					this.angle = 0x400;

				// Other is ending edge
				} else if (neighbor.direction == 2) {
					this.angle = 0x000;

				// Other is bottom edge
				} else if (neighbor.direction == 3) {
					this.angle = 0xC00;

				// Other is top edge
				} else if (neighbor.direction == 4) {
					this.angle = 0x800;
				}

				break;
		}

		// Inherit rotation after finding the appropriate side
		this.angle = (this.angle + neighbor.angle) & 0xFFF;

		// The sum above wraps with & 0xFFF, so 0xC00 + 0x800 = 0x1400 becomes 0x400. The 0x2000
		// step goes out from the neighbour's open side, rotated by the neighbour's angle; it does
		// not depend on which side of this piece matched.
		switch (neighbor.direction) {
			case 1:
				switch (neighbor.angle) {
					case 0:
						this.posX = neighbor.posX - 0x2000;
						this.posY = neighbor.posY;
						break;

					case 1024:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY + 0x2000;
						break;

					case 2048:
						this.posX = neighbor.posX + 0x2000;
						this.posY = neighbor.posY;
						break;

					case 3072:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY - 0x2000;
						break;
				}
				break;

			case 2:
				switch (neighbor.angle) {
					case 0:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY - 0x2000;
						break;

					case 1024:
						this.posX = neighbor.posX - 0x2000;
						this.posY = neighbor.posY;
						break;

					case 2048:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY + 0x2000;
						break;

					case 3072:
						this.posX = neighbor.posX + 0x2000;
						this.posY = neighbor.posY;
						break;
				}
				break;

			case 3:
				switch (neighbor.angle) {
					case 0:
						this.posX = neighbor.posX + 0x2000;
						this.posY = neighbor.posY;
						break;

					case 1024:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY - 0x2000;
						break;

					case 2048:
						this.posX = neighbor.posX - 0x2000;
						this.posY = neighbor.posY;
						break;

					case 3072:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY + 0x2000;
						break;
				}
				break;

			case 4:
				switch (neighbor.angle) {
					case 0:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY + 0x2000;
						break;

					case 1024:
						this.posX = neighbor.posX + 0x2000;
						this.posY = neighbor.posY;
						break;

					case 2048:
						this.posX = neighbor.posX;
						this.posY = neighbor.posY - 0x2000;
						break;

					case 3072:
						this.posX = neighbor.posX - 0x2000;
						this.posY = neighbor.posY;
						break;
				}
				break;
		}
	}
	/**
	 * Returns the side (1-4) of the chosen profile that fits the neighbour, or 0. It starts at a
	 * random profile and side, then tries all four sides of every profile once, wrapping both, so
	 * the seed alone fixes the choice. A side fits when its weight bit 1, 2, 4 or 8 is set and its
	 * id equals neighbour.faceId. currentFace is overwritten on every try.
	 */
	private int findMatchingSide(Random seed, FormationSource wallplates, Sprite neighbor)
	{
		// Choose a starting point
		int wdrPos = seed.nextInt(wallplates.getProfiles().length);
		// Choose the desired side to hug
		int matchDir = seed.nextInt(4) + 1;

		// Exactly two nextInt calls are made per call, so the random sequence advances the same
		// way whether or not a match is found.
		for (int i = 0; i < wallplates.getProfiles().length; i++) {
			this.currentFace = wallplates.getProfiles()[wdrPos];

			// Go through available directions and see if a match exists with the last hug
			for (int j = 0; j < 4; j++) {
				switch (matchDir) {
					// Starting edge
					case 1:
						if ((this.currentFace.getWeight() & 1) != 0) {
							if (this.currentFace.getStartIndex() == neighbor.faceId) {
								// The new open side is taken from bits 32, 64 and 128, with the
								// matched side excluded. When several are set, the last one
								// checked wins; when none is set, direction and faceId are not
								// changed.
								if ((this.currentFace.getWeight() & 32) != 0) {
									this.direction = 2;
									this.faceId = this.currentFace.getGroup();
								}

								if ((this.currentFace.getWeight() & 64) != 0) {
									this.direction = 3;
									this.faceId = this.currentFace.getLayer();
								}

								if ((this.currentFace.getWeight() & 128) != 0) {
									this.direction = 4;
									this.faceId = this.currentFace.getPartCount();
								}

								return 1;
							}
						}
						break;

					// Ending edge
					case 2:
						if ((this.currentFace.getWeight() & 2) != 0) {
							if (this.currentFace.getGroup() == neighbor.faceId) {
								// The same rule applies here, with bit 16 also a candidate.
								if ((this.currentFace.getWeight() & 16) != 0) {
									this.direction = 1;
									this.faceId = this.currentFace.getStartIndex();
								}

								if ((this.currentFace.getWeight() & 64) != 0) {
									this.direction = 3;
									this.faceId = this.currentFace.getLayer();
								}

								if ((this.currentFace.getWeight() & 128) != 0) {
									this.direction = 4;
									this.faceId = this.currentFace.getPartCount();
								}

								return 2;
							}
						}
						break;

					// Bottom edge
					case 3:
						if ((this.currentFace.getWeight() & 4) != 0) {
							if (this.currentFace.getLayer() == neighbor.faceId) {
								// Checked in the order 32, 16, 128, so 128 wins over 16, and 16
								// over 32.
								if ((this.currentFace.getWeight() & 32) != 0) {
									this.direction = 2;
									this.faceId = this.currentFace.getGroup();
								}

								if ((this.currentFace.getWeight() & 16) != 0) {
									this.direction = 1;
									this.faceId = this.currentFace.getStartIndex();
								}

								if ((this.currentFace.getWeight() & 128) != 0) {
									this.direction = 4;
									this.faceId = this.currentFace.getPartCount();
								}

								return 3;
							}
						}
						break;

					// Top edge
					case 4:
						if ((this.currentFace.getWeight() & 8) != 0) {
							if (this.currentFace.getPartCount() == neighbor.faceId) {
								// Checked in the order 32, 64, 16, so 16 has the highest priority
								// here.
								if ((this.currentFace.getWeight() & 32) != 0) {
									this.direction = 2;
									this.faceId = this.currentFace.getGroup();
								}

								if ((this.currentFace.getWeight() & 64) != 0) {
									this.direction = 3;
									this.faceId = this.currentFace.getLayer();
								}

								if ((this.currentFace.getWeight() & 16) != 0) {
									this.direction = 1;
									this.faceId = this.currentFace.getStartIndex();
								}

								return 4;
							}
						}
						break;

				}

				// Choose another direction
				matchDir++;
				if (matchDir > 4) {
					matchDir = 1;
				}
			}

			// Skip to the next wallplate
			wdrPos++;
			if (wdrPos >= wallplates.getProfiles().length) {
				wdrPos = 0;
			}
		}

		// No match
		return 0;
	}
	/**
	 * Adds one node per shape index and one unit per pivot to the scene. Translations, angles,
	 * scales, sizes and rotations each hold three ints per entry, at 3 * j.
	 */
	private void buildGeometry(long spriteSeed)
	{
		// Create the shapes
		for (int j = 0; j < this.currentFace.getIndices().length; j++) {
			final GraphNode node;
			// Shapes that are not found are skipped, but j still advances, so later entries keep
			// their own triples.
			if ((node = Cleanup.lookup(this.currentFace.getIndices()[j])) != null) {
				// Scale the shape
				node.setPosition(this.currentFace.getTranslations()[3 * j + 0], this.currentFace.getTranslations()[3 * j + 1], this.currentFace.getTranslations()[3 * j + 2]);

				// Skew the shape
				node.setRotation(this.currentFace.getAngles()[3 * j + 0], this.currentFace.getAngles()[3 * j + 1], this.currentFace.getAngles()[3 * j + 2]);

				// Set the center of rotation
				node.setScale(this.currentFace.getScales()[3 * j + 0], this.currentFace.getScales()[3 * j + 1], this.currentFace.getScales()[3 * j + 2]);

				// Add the shape to the current scene
				this.scene.addChild(node);
			}
		}

		// A null pivot array means the profile has no units.
		for (int j = 0; this.currentFace.getPivots() != null && j < this.currentFace.getPivots().length; j++) {
			final Unit unit;
			// Null results are skipped. Each added unit puts both its root and its explosion node
			// under this scene.
			if ((unit = EnemySpawner.acquire(this.currentFace.getPivots()[j], this.currentFace.getSizes()[3 * j + 0], this.currentFace.getSizes()[3 * j + 1], this.currentFace.getSizes()[3 * j + 2], this.currentFace.getRotations()[3 * j + 0], this.currentFace.getRotations()[3 * j + 1], this.currentFace.getRotations()[3 * j + 2], this.scene, spriteSeed)) != null) {
				this.units.add(unit);
				this.scene.addChild(unit.getRoot());
				this.scene.addChild(unit.getExplosionNode());
			}
		}
	}
}
