package pellaren.openmodularturrets.core.world;

/**
 * A block-aligned box: the minimum corner is inclusive, the maximum corner exclusive.
 */
public final class Box {
    private final int minX;
    private final int minY;
    private final int minZ;
    private final int maxX;
    private final int maxY;
    private final int maxZ;

    /**
     * Private, so every box comes from around.
     */
    private Box(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The block's own cube grown by {@code radius} blocks on every side. */
    public static Box around(BlockPosition position, int radius) {
        // Radius 2 around (0, 0, 0) spans -2 to 3 on each axis, five blocks wide, since max is
        // exclusive; a negative radius puts min past max.
        return new Box(position.x() - radius, position.y() - radius, position.z() - radius,
                position.x() + 1 + radius, position.y() + 1 + radius, position.z() + 1 + radius);
    }

    public int minX() {
        return minX;
    }

    public int minY() {
        return minY;
    }

    public int minZ() {
        return minZ;
    }

    public int maxX() {
        return maxX;
    }

    public int maxY() {
        return maxY;
    }

    public int maxZ() {
        return maxZ;
    }
}
