/*
 * Immutable value object for one turret type's stats: an enabled flag, base range, fire rate,
 * damage and power usage, an accuracy deviation, a max-simultaneous count, upgrade amounts and two
 * recycler chances. The nested Builder takes the four required base values positionally, starts
 * every other field at a fixed default, lets chained setters override them, and passes all
 * fourteen fields to the constructor in build. equals and hashCode cover the same fourteen fields,
 * so two instances with identical values compare equal and hash alike.
 */
package pellaren.openmodularturrets.core.settings;

import java.util.Objects;

/**
 * Resolved per-turret-type stats, including upgrade and recycler values.
 *
 * <p>Built via {@link #builder}, which defaults every optional field to a fixed fallback.
 */
public final class TurretStats {

    /**
     * Defaults to true when built through the builder unless enabled(false) is called.
     */
    private final boolean enabled;
    private final int baseRange;
    private final int baseFireRate;
    private final int baseDamage;
    private final int powerUsage;
    /**
     * Set by the builder's accuracyDeviation setter, whose name drops the base prefix.
     */
    private final double baseAccuracyDeviation;
    private final int maxSimultaneous;
    private final double damageAmp;
    private final double fireRateUpgrade;
    private final int rangeUpgrade;
    private final double accuracyUpgrade;
    private final double efficiencyUpgrade;
    /**
     * This chance and the next are only set together, through the builder's recycler(negate, add).
     */
    private final double recyclerNegateChance;
    private final double recyclerAddChance;

    /** Canonical constructor; prefer {@link #builder}. */
    public TurretStats(
            boolean enabled,
            int baseRange,
            int baseFireRate,
            int baseDamage,
            int powerUsage,
            double baseAccuracyDeviation,
            int maxSimultaneous,
            double damageAmp,
            double fireRateUpgrade,
            int rangeUpgrade,
            double accuracyUpgrade,
            double efficiencyUpgrade,
            double recyclerNegateChance,
            double recyclerAddChance) {
        // Values are stored as given: negative ranges or chances outside 0 to 1 are not rejected
        // here.
        this.enabled = enabled;
        this.baseRange = baseRange;
        this.baseFireRate = baseFireRate;
        this.baseDamage = baseDamage;
        this.powerUsage = powerUsage;
        this.baseAccuracyDeviation = baseAccuracyDeviation;
        this.maxSimultaneous = maxSimultaneous;
        this.damageAmp = damageAmp;
        this.fireRateUpgrade = fireRateUpgrade;
        this.rangeUpgrade = rangeUpgrade;
        this.accuracyUpgrade = accuracyUpgrade;
        this.efficiencyUpgrade = efficiencyUpgrade;
        this.recyclerNegateChance = recyclerNegateChance;
        this.recyclerAddChance = recyclerAddChance;
    }

    public boolean enabled() {
        return enabled;
    }

    public int baseRange() {
        return baseRange;
    }

    public int baseFireRate() {
        return baseFireRate;
    }

    public int baseDamage() {
        return baseDamage;
    }

    public int powerUsage() {
        return powerUsage;
    }

    public double baseAccuracyDeviation() {
        return baseAccuracyDeviation;
    }

    public int maxSimultaneous() {
        return maxSimultaneous;
    }

    public double damageAmp() {
        return damageAmp;
    }

    public double fireRateUpgrade() {
        return fireRateUpgrade;
    }

    public int rangeUpgrade() {
        return rangeUpgrade;
    }

    public double accuracyUpgrade() {
        return accuracyUpgrade;
    }

    public double efficiencyUpgrade() {
        return efficiencyUpgrade;
    }

    public double recyclerNegateChance() {
        return recyclerNegateChance;
    }

    public double recyclerAddChance() {
        return recyclerAddChance;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because the class is final, this instanceof test cannot accept a subclass, so equality
        // stays symmetric.
        if (!(o instanceof TurretStats)) {
            return false;
        }
        TurretStats that = (TurretStats) o;
        // Doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0 differs from
        // -0.0, which matches how the boxed Double values hash in hashCode.
        return enabled == that.enabled
                && baseRange == that.baseRange
                && baseFireRate == that.baseFireRate
                && baseDamage == that.baseDamage
                && powerUsage == that.powerUsage
                && Double.compare(baseAccuracyDeviation, that.baseAccuracyDeviation) == 0
                && maxSimultaneous == that.maxSimultaneous
                && Double.compare(damageAmp, that.damageAmp) == 0
                && Double.compare(fireRateUpgrade, that.fireRateUpgrade) == 0
                && rangeUpgrade == that.rangeUpgrade
                && Double.compare(accuracyUpgrade, that.accuracyUpgrade) == 0
                && Double.compare(efficiencyUpgrade, that.efficiencyUpgrade) == 0
                && Double.compare(recyclerNegateChance, that.recyclerNegateChance) == 0
                && Double.compare(recyclerAddChance, that.recyclerAddChance) == 0;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes all fourteen fields; any field added to equals must also be added
        // here, or equal instances could hash differently.
        return Objects.hash(
                enabled, baseRange, baseFireRate, baseDamage, powerUsage,
                baseAccuracyDeviation, maxSimultaneous, damageAmp, fireRateUpgrade,
                rangeUpgrade, accuracyUpgrade, efficiencyUpgrade, recyclerNegateChance,
                recyclerAddChance);
    }

    /**
     * The four ints are positional and share a type, so builder(16, 20, 4, 10) silently swaps
     * meaning if the arguments are reordered.
     */
    public static Builder builder(int baseRange, int baseFireRate, int baseDamage, int powerUsage) {
        return new Builder(baseRange, baseFireRate, baseDamage, powerUsage);
    }

    /** Defaults every optional field to a fixed fallback. */
    public static final class Builder {

        /**
         * The required values are final and set only in the private constructor, so setters cannot
         * change them after builder() returns.
         */
        private final int baseRange;
        private final int baseFireRate;
        private final int baseDamage;
        private final int powerUsage;
        /**
         * A builder with no setter calls yields enabled true, deviation 10.0, maxSimultaneous 4,
         * damageAmp 0.05, fireRateUpgrade 0.10, rangeUpgrade 2, accuracyUpgrade 0.20,
         * efficiencyUpgrade 0.08 and recycler chances 0.10 and 0.05.
         */
        private boolean enabled = true;
        private double baseAccuracyDeviation = 10.0;
        private int maxSimultaneous = 4;
        private double damageAmp = 0.05;
        private double fireRateUpgrade = 0.10;
        private int rangeUpgrade = 2;
        private double accuracyUpgrade = 0.20;
        private double efficiencyUpgrade = 0.08;
        private double recyclerNegateChance = 0.10;
        private double recyclerAddChance = 0.05;

        /**
         * Private, so builder(...) is the only way to obtain a Builder.
         */
        private Builder(int baseRange, int baseFireRate, int baseDamage, int powerUsage) {
            this.baseRange = baseRange;
            this.baseFireRate = baseFireRate;
            this.baseDamage = baseDamage;
            this.powerUsage = powerUsage;
        }

        /**
         * Each setter overwrites the field and returns this for chaining, so if the same setter is
         * called twice, the last value wins.
         */
        public Builder enabled(boolean value) {
            this.enabled = value;
            return this;
        }

        public Builder accuracyDeviation(double value) {
            this.baseAccuracyDeviation = value;
            return this;
        }

        public Builder maxSimultaneous(int value) {
            this.maxSimultaneous = value;
            return this;
        }

        public Builder damageAmp(double value) {
            this.damageAmp = value;
            return this;
        }

        public Builder fireRateUpgrade(double value) {
            this.fireRateUpgrade = value;
            return this;
        }

        public Builder rangeUpgrade(int value) {
            this.rangeUpgrade = value;
            return this;
        }

        public Builder accuracyUpgrade(double value) {
            this.accuracyUpgrade = value;
            return this;
        }

        public Builder efficiencyUpgrade(double value) {
            this.efficiencyUpgrade = value;
            return this;
        }

        /**
         * There is no setter for just one chance; to change only the negate chance, pass the
         * current add value, e.g. recycler(0.25, 0.05) keeps the add default.
         */
        public Builder recycler(double negate, double add) {
            this.recyclerNegateChance = negate;
            this.recyclerAddChance = add;
            return this;
        }

        /**
         * Argument order must match the constructor exactly, since many neighbours share a type
         * and a swap would still compile. Each call makes a new instance from primitive copies, so
         * later setter calls do not alter stats already built.
         */
        public TurretStats build() {
            return new TurretStats(
                    enabled, baseRange, baseFireRate, baseDamage, powerUsage,
                    baseAccuracyDeviation, maxSimultaneous, damageAmp, fireRateUpgrade,
                    rangeUpgrade, accuracyUpgrade, efficiencyUpgrade, recyclerNegateChance,
                    recyclerAddChance);
        }
    }
}
