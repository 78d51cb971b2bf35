/*
 * Declares the crossbow turret's projectile with a stronger gravity than TurretProjectile's
 * default.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The crossbow turret's arrow. */
public class ArrowProjectile extends TurretProjectile {

    {
        // Arrows drop faster than the other projectiles.
        gravity = 0.05F;
    }

    /**
     * Used for client copies; the instance initializer still sets gravity 0.05 over the parent's
     * 0.03.
     */
    public ArrowProjectile(World world) {
        super(world);
    }

    public ArrowProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        // Selects the CROSSBOW_TURRET entry for base damage and damage amp.
        return TurretType.CROSSBOW_TURRET;
    }
}
