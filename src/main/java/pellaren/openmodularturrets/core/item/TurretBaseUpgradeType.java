package pellaren.openmodularturrets.core.item;

/**
 * The upgrades a turret base holds in its upgrade slots.
 */
public enum TurretBaseUpgradeType {
    /**
     * Range, efficiency, fire rate and accuracy have per-turret amounts in TurretSetting.
     */
    RANGE,
    EFFICIENCY,
    FIRE_RATE,
    ACCURACY,
    SCATTERSHOT,
    CREATIVE
}
