package pellaren.openmodularturrets.core.target;

/**
 * The kind of creature an entity is, for targeting.
 */
public enum EntityCategory {
    MONSTER,
    PASSIVE,
    /**
     * Anything that is neither a monster nor passive.
     */
    OTHER
}
