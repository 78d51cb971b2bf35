/*
 * Holds three doubles and returns a new vector from each arithmetic operation, leaving the
 * receiver unchanged.
 */
package pellaren.openmodularturrets.core.world;

/**
 * An immutable vector of three doubles.
 */
public final class Vector3 {
    /**
     * One shared instance can serve as the origin, since no method changes a vector.
     */
    public static final Vector3 ZERO = new Vector3(0, 0, 0);

    private final double x;
    private final double y;
    private final double z;

    public Vector3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The face's outward unit vector. */
    public static Vector3 of(Face face) {
        // UP, for instance, gives (0, 1, 0).
        return new Vector3(face.x, face.y, face.z);
    }

    public double x() {
        return x;
    }

    public double y() {
        return y;
    }

    public double z() {
        return z;
    }

    public Vector3 add(Vector3 other) {
        return new Vector3(x + other.x, y + other.y, z + other.z);
    }

    public Vector3 subtract(Vector3 other) {
        return new Vector3(x - other.x, y - other.y, z - other.z);
    }

    public Vector3 scale(double factor) {
        return new Vector3(x * factor, y * factor, z * factor);
    }

    public double dot(Vector3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vector3 cross(Vector3 other) {
        // Right-handed cross product: (1, 0, 0) crossed with (0, 1, 0) gives (0, 0, 1).
        return new Vector3(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public double length() {
        // Square root of the vector dotted with itself; (3, 4, 0) has length 5.
        return Math.sqrt(dot(this));
    }
}
