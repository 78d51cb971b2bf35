/*
 * Exposes what a turret head reads from and sets on its base: targeting settings, priorities,
 * auto-fire, cooldown, and the power, fire-rate, range, accuracy and damage values.
 */
package pellaren.openmodularturrets.api.tileentity;

import pellaren.omlib.util.TargetingSettings;

public interface ITurretHead {
    TargetingSettings getTargetingSettings();

    Integer[] getPriorities();

    ITurretBase getBase();

    boolean isOnCooldown();

    boolean getAutoFire();

    void setAutoFire(boolean autoFire);

    int getTurretBasePowerUsage();

    int getTurretBaseFireRate();

    double getBaseTurretAccuracyDeviation();

    int getTurretBaseRange();

    double getTurretDamageAmpBonus();

    double getActualTurretAccuracyDeviation();

    void triggerResetCaches();
}
