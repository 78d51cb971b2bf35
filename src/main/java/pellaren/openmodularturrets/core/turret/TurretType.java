package pellaren.openmodularturrets.core.turret;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import pellaren.openmodularturrets.core.target.TargetingPriority;
import pellaren.openmodularturrets.core.world.Face;

/**
 * A turret kind: its required base tier, ammo, default targeting priorities, mount faces and
 * flags. A plain value, not an enum: a downstream mod registers its own types by full
 * {@code modid:path} id through {@link TurretTypes#register(TurretType)}, before the freeze. The
 * built-in types are constants below, registered in declaration order.
 */
public final class TurretType {
  /**
   * These match AmmoType's patterns. Keep them the same so both ids follow one format.
   */
  private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
  private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");
  private static final Set<Face> ALL_FACES = EnumSet.allOf(Face.class);

  /** The namespace built-in types live under — what ids without a colon default to. */
  public static final String BUILTIN_NAMESPACE = "openmodularturrets";

  /**
   * Each priorities call passes five weights, which must equal the number of TargetingPriority
   * constants, or class initialization throws.
   */
  public static final TurretType DISPOSABLE_TURRET = builtIn("disposable_turret", 1, AmmoType.DISPOSABLE)
      .priorities(5, 5, -5, 1, 10).build();
  public static final TurretType POTATO_CANNON_TURRET = builtIn("potato_cannon_turret", 1, AmmoType.POTATO)
      .priorities(-5, -5, -5, 1, 10).build();
  public static final TurretType CROSSBOW_TURRET = builtIn("crossbow_turret", 1, AmmoType.ARROW)
      .priorities(-5, -5, -5, 1, 10).build();
  /**
   * A null ammo means no ammo is needed, and getAmmo reports it as empty.
   */
  public static final TurretType MELEE_TURRET = builtIn("melee_turret", 1, null)
      .priorities(1, 1, 0, 10, 10).mountFaces(Face.UP, Face.DOWN).ignoresScattershot().build();
  public static final TurretType MACHINE_GUN_TURRET = builtIn("machine_gun_turret", 2, AmmoType.BULLET)
      .priorities(1, 10, -5, -5, 10).build();
  public static final TurretType INCENDIARY_TURRET = builtIn("incendiary_turret", 2, AmmoType.BLAZING_CLAY)
      .priorities(10, -5, -2, 10, 10).build();
  public static final TurretType GRENADE_TURRET = builtIn("grenade_turret", 3, AmmoType.GRENADE)
      .priorities(10, 10, 20, 1, 10).build();
  public static final TurretType SLOWING_TURRET = builtIn("slowing_turret", 3, null)
      .priorities(1, 1, 0, 10, 10).ignoresScattershot().skipsSlowedTargets().build();
  public static final TurretType ROCKET_TURRET = builtIn("rocket_turret", 4, AmmoType.ROCKET)
      .priorities(10, 10, 20, 1, 10).build();
  public static final TurretType TELEPORTER_TURRET = builtIn("teleporter_turret", 4, null)
      .priorities(1, -10, 0, 10, 10).ignoresScattershot().build();
  public static final TurretType ARC_TURRET = builtIn("arc_turret", 4, null)
      .priorities(5, 10, 2, -10, 10).build();
  public static final TurretType LASER_TURRET = builtIn("laser_turret", 5, null)
      .priorities(5, 10, 2, -10, 10).build();
  public static final TurretType RAILGUN_TURRET = builtIn("railgun_turret", 5, AmmoType.FERRO_SLUG)
      .priorities(10, 10, 20, 40, 10).ignoresScattershot().build();
  public static final TurretType PLASMA_TURRET = builtIn("plasma_turret", 5, null)
      .priorities(10, 10, 20, 1, 10).build();

  /** The built-in types, in declaration order. */
  static final List<TurretType> BUILT_IN = Collections.unmodifiableList(Arrays.asList(
      DISPOSABLE_TURRET,
      POTATO_CANNON_TURRET,
      CROSSBOW_TURRET,
      MELEE_TURRET,
      MACHINE_GUN_TURRET,
      INCENDIARY_TURRET,
      GRENADE_TURRET,
      SLOWING_TURRET,
      ROCKET_TURRET,
      TELEPORTER_TURRET,
      ARC_TURRET,
      LASER_TURRET,
      RAILGUN_TURRET,
      PLASMA_TURRET));

  private final String namespace;
  private final String path;
  private final int requiredBaseTier;
  private final AmmoType ammo;
  /**
   * Cloned on the way in and on the way out, so the array never leaves this object.
   */
  private final int[] priorities;
  private final Set<Face> mountFaces;
  private final boolean usesScattershot;
  private final boolean skipsSlowedTargets;

  private TurretType(Builder builder) {
    namespace = builder.namespace;
    path = builder.path;
    requiredBaseTier = builder.requiredBaseTier;
    ammo = builder.ammo;
    // EnumSet.copyOf accepts the default ALL_FACES here because it is an EnumSet, so an empty set
    // cannot occur. mountFaces rejects zero faces.
    priorities = builder.priorities.clone();
    mountFaces = Collections.unmodifiableSet(EnumSet.copyOf(builder.mountFaces));
    usesScattershot = builder.usesScattershot;
    skipsSlowedTargets = builder.skipsSlowedTargets;
  }

  public static Builder builder(String namespace, String path) {
    return new Builder(namespace, path);
  }

  private static Builder builtIn(String path, int requiredBaseTier, AmmoType ammo) {
    return builder(BUILTIN_NAMESPACE, path).requiredBaseTier(requiredBaseTier).ammo(ammo);
  }

  public String getNamespace() {
    return namespace;
  }

  public String getPath() {
    return path;
  }

  /** The registry id, {@code namespace:path}. */
  public String getId() {
    return namespace + ':' + path;
  }

  public boolean isBuiltIn() {
    // A type built by an external caller under this namespace is also reported as built-in.
    return BUILTIN_NAMESPACE.equals(namespace);
  }

  public int getRequiredBaseTier() {
    return requiredBaseTier;
  }

  /** Empty for ammo-less turrets. */
  public Optional<AmmoType> getAmmo() {
    return Optional.ofNullable(ammo);
  }

  /** A fresh array per call, so callers cannot mutate the type's defaults. */
  public int[] getDefaultPriorities() {
    return priorities.clone();
  }

  public boolean canMountOn(Face face) {
    return mountFaces.contains(face);
  }

  /** Whether scattershot applies to this turret. */
  public boolean usesScattershot() {
    return usesScattershot;
  }

  /** Whether this turret passes over slowed targets. */
  public boolean skipsSlowedTargets() {
    return skipsSlowedTargets;
  }

  /** Every registered type, built-in and external — a live view, not a snapshot. */
  public static List<TurretType> values() {
    return TurretTypes.all();
  }

  /** Exact-id lookup; a bare path defaults to {@code openmodularturrets}. */
  public static Optional<TurretType> byId(String id) {
    return TurretTypes.byId(id);
  }

  @Override
  public String toString() {
    return getId();
  }

  public static final class Builder {
    private final String namespace;
    private final String path;
    private int requiredBaseTier = 1;
    private AmmoType ammo;
    private int[] priorities = new int[] {1, 1, 1, 1, 10};
    private Set<Face> mountFaces = ALL_FACES;
    private boolean usesScattershot = true;
    private boolean skipsSlowedTargets;

    private Builder(String namespace, String path) {
      if (!NAMESPACE.matcher(Objects.requireNonNull(namespace)).matches()) {
        throw new IllegalArgumentException("Invalid turret namespace: " + namespace);
      }
      if (!PATH.matcher(Objects.requireNonNull(path)).matches()) {
        throw new IllegalArgumentException("Invalid turret path: " + path);
      }
      this.namespace = namespace;
      this.path = path;
    }

    /** The base tier the turret needs, 1 to 5. */
    public Builder requiredBaseTier(int tier) {
      if (tier < 1 || tier > 5) {
        throw new IllegalArgumentException("Base tier must be 1-5: " + tier);
      }
      this.requiredBaseTier = tier;
      return this;
    }

    /** Omit for ammo-less turrets. */
    public Builder ammo(AmmoType ammo) {
      this.ammo = ammo;
      return this;
    }

    /** One weight per {@link TargetingPriority}, in declaration order. */
    public Builder priorities(int... weights) {
      // The weights are checked only by count, not by range.
      if (weights.length != TargetingPriority.values().length) {
        throw new IllegalArgumentException("Expected " + TargetingPriority.values().length
            + " priority weights, got " + Arrays.toString(weights));
      }
      this.priorities = weights.clone();
      return this;
    }

    /** Where the turret can be placed. Defaults to every face. */
    public Builder mountFaces(Face... faces) {
      if (faces.length == 0) {
        throw new IllegalArgumentException("A turret needs at least one mount face");
      }
      // Duplicate faces collapse into one.
      this.mountFaces = EnumSet.copyOf(Arrays.asList(faces));
      return this;
    }

    public Builder ignoresScattershot() {
      this.usesScattershot = false;
      return this;
    }

    public Builder skipsSlowedTargets() {
      this.skipsSlowedTargets = true;
      return this;
    }

    public TurretType build() {
      return new TurretType(this);
    }
  }
}
