package pellaren.openmodularturrets.core.item;

/**
 * What the redstone reactor burns, with how many times the configured generation one item gives.
 */
public enum ReactorFuel {
    REDSTONE(1),
    /**
     * One block gives nine times the configured generation: 900 with the default of 100.
     */
    REDSTONE_BLOCK(9);

    private final int multiplier;

    ReactorFuel(int multiplier) {
        this.multiplier = multiplier;
    }

    public int getMultiplier() {
        return multiplier;
    }
}
