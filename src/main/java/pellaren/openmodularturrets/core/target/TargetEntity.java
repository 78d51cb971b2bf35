package pellaren.openmodularturrets.core.target;

import java.util.Optional;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;

/**
 * A platform-neutral view of a candidate target.
 *
 * <p>The target-selection pipeline ({@link TargetSelector}) works purely against this, so
 * classification and priority scoring carry no Minecraft {@code Entity} types.
 */
public abstract class TargetEntity {
    /**
     * Compared against the excluded ids during multi-target selection.
     */
    public abstract int getId();

    /** Registry type id (e.g. "minecraft:zombie") for data-driven classification lookups. */
    public abstract String getTypeId();

    public abstract double getX();

    public abstract double getY();

    public abstract double getZ();

    public abstract double getEyeHeight();

    /** Current health. */
    public abstract float getHealth();

    /** Maximum health. */
    public abstract float getMaxHealth();

    /** Armour value. */
    public abstract int getArmor();

    public abstract boolean isAlive();

    /** Present when this entity is a player; carries the trust identity. */
    public abstract Optional<PlayerInfo> getPlayer();

    /** Whether the player is in creative or spectator mode (only meaningful for players). */
    public abstract boolean isCreativeOrSpectator();

    /** Owning player for a tamed animal, if any -- the owner is trust-protected, not the pet. */
    public abstract Optional<PlayerIdentity> getOwner();

    /** Whether this is a tamed horse. */
    public abstract boolean isTamedHorse();

    /** Whether the entity currently has the Slowness effect. */
    public abstract boolean hasSlowness();

    /** Configured category, used when no blocklist or forced-type entry matches. */
    public abstract EntityCategory getCategory();

    /**
     * True exactly when getPlayer() is present; the PLAYER priority relies on this.
     */
    public boolean isPlayer() {
        return getPlayer().isPresent();
    }
}
