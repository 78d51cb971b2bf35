/*
 * Carries one turret's fourteen configured values as public mutable fields, each set one to one by
 * a positional constructor.
 */
package pellaren.openmodularturrets.config;

/**
 * One turret's section in a config file; {@link ConfigLogicSettings#toStats} turns it into
 * {@code TurretStats}.
 */
public class TurretSetting {
    public boolean enabled;
    public int baseRange;
    public int baseFireRate;
    public int baseDamage;
    public int powerUsage;
    public double baseAccuracyDeviation;
    public int maxSimultaneous;
    /**
     * For every built-in turret the default comes from OMTConfig's shared helper, 0.05 here.
     */
    public double damageAmp;
    public double fireRateUpgrade;
    /**
     * The only int among the upgrade values; OMTConfig's default is 2.
     */
    public int rangeUpgrade;
    public double accuracyUpgrade;
    public double efficiencyUpgrade;
    public double recyclerNegateChance;
    public double recyclerAddChance;

    /**
     * Arguments are positional and mix int and double, so swapping two same-typed neighbours such
     * as damageAmp and fireRateUpgrade still compiles; callers must keep this exact order.
     */
    public TurretSetting(boolean enabled, int baseRange, int baseFireRate, int baseDamage, int powerUsage,
                         double baseAccuracyDeviation, int maxSimultaneous, double damageAmp,
                         double fireRateUpgrade, int rangeUpgrade, double accuracyUpgrade,
                         double efficiencyUpgrade, double recyclerNegateChance, double recyclerAddChance) {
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
}
