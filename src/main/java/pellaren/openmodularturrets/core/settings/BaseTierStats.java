/*
 * Immutable holder for a base tier's max charge, max IO and max turret count, fixed in the
 * constructor with no range checks.
 */
package pellaren.openmodularturrets.core.settings;

/**
 * Resolved turret-base tier stats, expressed in platform-neutral primitives.
 */
public final class BaseTierStats {

    private final int maxCharge;
    private final int maxIo;
    private final int maxTurrets;

    public BaseTierStats(int maxCharge, int maxIo, int maxTurrets) {
        this.maxCharge = maxCharge;
        this.maxIo = maxIo;
        this.maxTurrets = maxTurrets;
    }

    public int maxCharge() {
        return maxCharge;
    }

    public int maxIo() {
        return maxIo;
    }

    public int maxTurrets() {
        return maxTurrets;
    }
}
