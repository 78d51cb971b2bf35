package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * Damage dealt by a turret: keeps the base that fired, for kill counting, and the base's looting
 * level, for the entity's drops.
 */
public abstract class AbstractOMTDamageSource extends DamageSource {

    private final int lootingLevel;
    private final TurretBase base;

    /**
     * @param projectile whether an entity, such as a projectile, carried the damage
     */
    protected AbstractOMTDamageSource(String damageType, int lootingLevel, TurretBase base, World world,
                                      boolean projectile) {
        // The type name that Minecraft's death message for this source is built from.
        super(damageType);
        this.lootingLevel = lootingLevel;
        this.base = base;
        // Only a carried hit is flagged as projectile damage, so direct damage from the base stays
        // unflagged.
        if (projectile) {
            func_76349_b();
        }
    }

    /**
     * Read when the entity's drops are rolled, as a looting weapon's level would be.
     */
    public int getLootingLevel() {
        return lootingLevel;
    }

    public TurretBase getBase() {
        return base;
    }
}
