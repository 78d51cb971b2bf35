package pellaren.openmodularturrets.core.world;

/**
 * The six sides of a block, in Minecraft's facing order, with their unit offsets (south is +z).
 */
public enum Face {
    /**
     * Keep this order so each ordinal matches the Minecraft facing index.
     */
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    /**
     * Package-private so BlockPosition and Vector3 read the offsets directly.
     */
    final int x;
    final int y;
    final int z;

    Face(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
