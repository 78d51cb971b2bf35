package pellaren.openmodularturrets.core.turret;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The global turret-type registry: the built-in types first, then external ones registered before
 * the freeze. Lookup goes by the raw {@code modid:path} string.
 */
public final class TurretTypes {
  /**
   * The built-in types are copied in at class load, so they are always present and always come
   * first, before any external type.
   */
  private static final List<TurretType> TYPES = new ArrayList<>(TurretType.BUILT_IN);
  private static final List<TurretType> VIEW = Collections.unmodifiableList(TYPES);
  private static final Map<String, TurretType> BY_ID = new HashMap<>();
  private static boolean frozen;

  static {
    // The built-ins bypass register(), so it is not checked here that their ids are distinct.
    TYPES.forEach(type -> BY_ID.put(type.getId(), type));
  }

  private TurretTypes() {}

  /** Register a type and get it back: {@code MY_TURRET = TurretTypes.register(TurretType.builder(...))}. */
  public static synchronized TurretType register(TurretType type) {
    if (frozen) {
      throw new IllegalStateException("Turret types are frozen, cannot register " + type);
    }
    // The duplicate check and the insert sit under the same lock, so two threads cannot register
    // one id twice.
    if (BY_ID.containsKey(type.getId())) {
      throw new IllegalArgumentException("Duplicate turret type " + type);
    }
    BY_ID.put(type.getId(), type);
    TYPES.add(type);
    return type;
  }

  /** Seals the registry; later registrations fail. */
  public static synchronized void freeze() {
    // Freezing cannot be undone. isFrozen and all() read without the lock.
    frozen = true;
  }

  public static boolean isFrozen() {
    return frozen;
  }

  /** An unmodifiable live view of every registered type. */
  public static List<TurretType> all() {
    return VIEW;
  }

  public static Optional<TurretType> byId(String id) {
    // Any colon makes the id count as full, so "a:b:c" is looked up as given. A null id throws
    // NullPointerException.
    String full = id.indexOf(':') >= 0 ? id : TurretType.BUILTIN_NAMESPACE + ":" + id;
    return Optional.ofNullable(BY_ID.get(full));
  }
}
