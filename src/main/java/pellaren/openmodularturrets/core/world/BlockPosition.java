/*
 * Holds three int coordinates and derives neighbouring positions as new objects.
 */
package pellaren.openmodularturrets.core.world;

/**
 * An immutable block position.
 */
public final class BlockPosition {
    private final int x;
    private final int y;
    private final int z;

    public BlockPosition(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int x() {
        return x;
    }

    public int y() {
        return y;
    }

    public int z() {
        return z;
    }

    /** The adjacent position on the given side. */
    public BlockPosition relative(Face face) {
        // Adds the face's unit offset; (5, 64, 5) with NORTH gives (5, 64, 4).
        return new BlockPosition(x + face.x, y + face.y, z + face.z);
    }
}
