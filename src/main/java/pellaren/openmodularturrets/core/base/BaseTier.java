package pellaren.openmodularturrets.core.base;

/**
 * The base tiers, 1 to 5, and how many upgrade and addon slots each tier uses.
 */
public final class BaseTier {
    private static final int MIN = 1;
    private static final int MAX = 5;

    private BaseTier() {
    }

    /**
     * Callers pass a tier from 1 to 5; 0 or 6 throws rather than giving odd slot counts.
     */
    public static void validate(int tier) {
        if (tier < MIN || tier > MAX) {
            throw new IllegalArgumentException("Base tier must be " + MIN + "-" + MAX + ": " + tier);
        }
    }

    /**
     * Tier 1 gets none, tier 5 gets four.
     */
    public static int upgradeSlots(int tier) {
        return tier - 1;
    }

    /** A tier-1 base has an addon slot too, though it cannot use a concealer there. */
    public static int addonSlots(int tier) {
        // Tiers 1 and 2 get one slot, tiers 3 to 5 two.
        return tier <= 2 ? 1 : 2;
    }
}
