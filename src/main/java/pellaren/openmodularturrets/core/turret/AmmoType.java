package pellaren.openmodularturrets.core.turret;

import java.util.Objects;
import java.util.regex.Pattern;

/**
 * An ammo requirement of a {@link TurretType}, as an open value rather than a closed enum, so external
 * turrets can declare ammo the library has never heard of. The built-in ones are constants below.
 */
public final class AmmoType {
  /**
   * Namespace and path follow the usual resource-id alphabet; only the path may contain slashes,
   * so getId always has exactly one colon.
   */
  private static final Pattern NAMESPACE = Pattern.compile("[a-z0-9_.-]+");
  private static final Pattern PATH = Pattern.compile("[a-z0-9_./-]+");

  /**
   * These constants use TurretType.BUILTIN_NAMESPACE, so TurretType's string constant must stay a
   * compile-time constant, or this class's initialization would depend on TurretType's.
   */
  public static final AmmoType BLAZING_CLAY = builtIn("blazing_clay");
  public static final AmmoType BULLET = builtIn("bullet");
  public static final AmmoType FERRO_SLUG = builtIn("ferro_slug");
  public static final AmmoType GRENADE = builtIn("grenade");
  public static final AmmoType ROCKET = builtIn("rocket");
  public static final AmmoType POTATO = builtIn("potato");
  public static final AmmoType ARROW = builtIn("arrow");
  public static final AmmoType DISPOSABLE = builtIn("disposable");

  private final String namespace;
  private final String path;

  private AmmoType(String namespace, String path) {
    // A null part throws NullPointerException before the pattern test; an empty part fails the
    // pattern, since both require at least one character.
    if (!NAMESPACE.matcher(Objects.requireNonNull(namespace)).matches()) {
      throw new IllegalArgumentException("Invalid ammo namespace: " + namespace);
    }
    if (!PATH.matcher(Objects.requireNonNull(path)).matches()) {
      throw new IllegalArgumentException("Invalid ammo path: " + path);
    }
    this.namespace = namespace;
    this.path = path;
  }

  /** Any ammo, including one a loaded mod contributes. */
  public static AmmoType of(String namespace, String path) {
    return new AmmoType(namespace, path);
  }

  private static AmmoType builtIn(String path) {
    return new AmmoType(TurretType.BUILTIN_NAMESPACE, path);
  }

  public String getNamespace() {
    return namespace;
  }

  public String getPath() {
    return path;
  }

  public String getId() {
    return namespace + ":" + path;
  }

  /** The name this ammo is serialized under — the bare path. */
  public String getSerializedName() {
    return path;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof AmmoType)) {
      return false;
    }
    AmmoType other = (AmmoType) o;
    // Equality takes both parts, matching getId, so ammo built by of() equals the built-in
    // constant with the same namespace and path.
    return namespace.equals(other.namespace) && path.equals(other.path);
  }

  @Override
  public int hashCode() {
    return Objects.hash(namespace, path);
  }

  @Override
  public String toString() {
    return getId();
  }
}
