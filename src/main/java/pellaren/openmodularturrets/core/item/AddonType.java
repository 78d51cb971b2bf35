package pellaren.openmodularturrets.core.item;

/**
 * The addons a turret base holds in its addon slots.
 */
public enum AddonType {
    RECYCLER,
    FAKE_DROPS,
    /**
     * A tier-1 base has an addon slot, but a concealer there does not work.
     */
    CONCEALER,
    DAMAGE_AMP,
    REDSTONE_REACTOR,
    SOLAR_PANEL
}
