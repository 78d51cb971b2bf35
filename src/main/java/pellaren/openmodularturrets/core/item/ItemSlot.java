package pellaren.openmodularturrets.core.item;

import java.util.Optional;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * One inventory slot of a turret base, seen without its item types.
 */
public interface ItemSlot {
    /**
     * The number of items in the slot, 0 when it is empty.
     */
    int getCount();

    boolean isAmmo(AmmoType type);

    /** The extra damage the held disposable item deals; 0 for any other item. */
    int getDisposableDamageBonus();

    /** A copy of one held item, as the projectile will carry it. */
    Object snapshot();

    /** Removes up to {@code count} items and returns how many were removed. */
    int extract(int count);

    boolean isReactorFuel(ReactorFuel fuel);

    /**
     * Empty when the held item is no base upgrade; getAddon does the same for addons.
     */
    Optional<TurretBaseUpgradeType> getUpgrade();

    Optional<AddonType> getAddon();
}
