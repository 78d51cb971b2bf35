package pellaren.openmodularturrets.core.item;

/**
 * The generator's upgrades.
 */
public enum GeneratorUpgradeType {
    /**
     * The serialized name is the stable id; one slot holds up to four, which makes the multiplier
     * 5.
     */
    ENERGY_MULTIPLIER("energy_multiplier", 4);

    private final String serializedName;
    private final int maxPerSlot;

    GeneratorUpgradeType(String serializedName, int maxPerSlot) {
        this.serializedName = serializedName;
        this.maxPerSlot = maxPerSlot;
    }

    /**
     * The string used to name this upgrade, kept apart from the constant's name.
     */
    public String getSerializedName() {
        return serializedName;
    }

    /** How many of this upgrade one slot holds. */
    public int maxPerSlot() {
        return maxPerSlot;
    }
}
