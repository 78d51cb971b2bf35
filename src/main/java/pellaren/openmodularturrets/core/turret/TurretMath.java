package pellaren.openmodularturrets.core.turret;

import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Pure aiming math: frames, angles and direction on {@link Vector3}/{@link Face} coordinates, so the
 * same formula serves every mount face.
 */
public final class TurretMath {
  /**
   * A fixed offset taken from the gravity compensation in lead().
   */
  private static final double AIM_DROP = 0.1D;

  /** The limiter stops pitch below this. */
  public static final float MIN_PITCH = -45.0F;

  private TurretMath() {}

  public static final class Frame {
    private final Vector3 right;
    private final Vector3 up;
    private final Vector3 forward;

    public Frame(Vector3 right, Vector3 up, Vector3 forward) {
      this.right = right;
      this.up = up;
      this.forward = forward;
    }

    public Vector3 right() {
      return right;
    }

    public Vector3 up() {
      return up;
    }

    public Vector3 forward() {
      return forward;
    }

    /** Express a world direction in this frame's axes. */
    public Vector3 toLocal(Vector3 world) {
      return new Vector3(world.dot(right), world.dot(up), world.dot(forward));
    }

    /** Express a frame-local direction in world axes. */
    public Vector3 toWorld(Vector3 local) {
      return right.scale(local.x()).add(up.scale(local.y())).add(forward.scale(local.z()));
    }
  }

  public static final class Angles {
    private final float yaw;
    private final float pitch;

    public Angles(float yaw, float pitch) {
      this.yaw = yaw;
      this.pitch = pitch;
    }

    public float yaw() {
      return yaw;
    }

    public float pitch() {
      return pitch;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Angles)) {
        return false;
      }
      Angles other = (Angles) o;
      return Float.compare(yaw, other.yaw) == 0 && Float.compare(pitch, other.pitch) == 0;
    }

    @Override
    public int hashCode() {
      return 31 * Float.hashCode(yaw) + Float.hashCode(pitch);
    }

    @Override
    public String toString() {
      return "Angles[yaw=" + yaw + ", pitch=" + pitch + "]";
    }
  }

  /**
   * The frame pinned to a mount face: the face's own normal is up, forward is a fixed axis per face
   * (south for UP, north for DOWN, world up for the sides), and right is up cross forward.
   */
  public static Frame frame(Face face) {
    // Forward must be perpendicular to the face normal for the frame to be orthonormal: z for UP
    // and DOWN, world y for the sides.
    Vector3 up = Vector3.of(face);
    Vector3 forward;
    switch (face) {
      case UP:
        forward = new Vector3(0, 0, 1);
        break;
      case DOWN:
        forward = new Vector3(0, 0, -1);
        break;
      default:
        forward = new Vector3(0, 1, 0);
        break;
    }
    // For UP, right is (0,1,0) cross (0,0,1) = (1,0,0). toLocal relies on these axes being
    // orthonormal unit vectors.
    return new Frame(up.cross(forward), up, forward);
  }

  /** Yaw measured around the face normal from {@code forward}; pitch from the plane, up positive. */
  public static Angles anglesFor(Face face, Vector3 direction) {
    Vector3 local = frame(face).toLocal(direction);
    double horizontal = Math.sqrt(local.x() * local.x() + local.z() * local.z());
    // atan2(x, z) puts yaw 0 along forward and positive yaw toward right. A zero direction gives
    // yaw 0 and pitch 0.
    float yaw = (float) Math.toDegrees(Math.atan2(local.x(), local.z()));
    float pitch = (float) Math.toDegrees(Math.atan2(local.y(), horizontal));
    return new Angles(yaw, pitch);
  }

  /** Whether the direction's pitch is within the limiter's range. */
  public static boolean canAim(Face face, Vector3 direction) {
    // Only pitch is limited here. Yaw is never checked.
    return anglesFor(face, direction).pitch() >= MIN_PITCH;
  }

  /** The rotation limiter: pitch below {@link #MIN_PITCH} is clamped to it, yaw is kept. */
  public static Angles limit(Angles angles) {
    return angles.pitch() >= MIN_PITCH ? angles : new Angles(angles.yaw(), MIN_PITCH);
  }

  /** Yaw and pitch turned back into a world-space unit direction. */
  public static Vector3 direction(Face face, Angles angles) {
    double yaw = Math.toRadians(angles.yaw());
    double pitch = Math.toRadians(angles.pitch());
    // This is the inverse of anglesFor for unit directions. For example, yaw 90 and pitch 0 give
    // local (1, 0, 0), which is the frame's right.
    Vector3 local =
        new Vector3(Math.sin(yaw) * Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    return frame(face).toWorld(local);
  }

  /**
   * Lead aim: the offset moved ahead by the target's velocity over the shot's time of flight and
   * raised to compensate the drop. The speed factor is the led distance over the plain distance.
   */
  public static final class Lead {
    private final Vector3 direction;
    private final float speedFactor;

    public Lead(Vector3 direction, float speedFactor) {
      this.direction = direction;
      this.speedFactor = speedFactor;
    }

    public Vector3 direction() {
      return direction;
    }

    public float speedFactor() {
      return speedFactor;
    }
  }

  public static Lead lead(Vector3 offset, Vector3 velocity, double speed, double gravity) {
    double distance = offset.length();
    // A near-zero offset would divide by zero in the speed factor, so it is returned unchanged.
    if (distance < 1e-6) {
      return new Lead(offset, 1.0F);
    }
    double time = ProjectileMath.flightTime(distance, speed);
    Vector3 adjusted = offset.add(velocity.scale(time));
    float speedFactor = (float) (adjusted.length() / distance);
    Vector3 aim =
        adjusted.add(new Vector3(0, ProjectileMath.dropAfter(time, gravity) - AIM_DROP, 0));
    return new Lead(aim, speedFactor);
  }

  /** Signed shortest yaw turn from {@code from} to {@code to} in degrees, in [-180, 180). */
  public static float angleDifference(float from, float to) {
    // Java's % keeps the sign of the dividend, so the result is in (-360, 360) before the two
    // corrections. For example, from 170 to -170 gives -340, then 20.
    float difference = (to - from) % 360.0F;
    if (difference >= 180.0F) {
      difference -= 360.0F;
    }
    if (difference < -180.0F) {
      difference += 360.0F;
    }
    return difference;
  }
}
