/*
 * Declares the machine gun turret's projectile, using the parent's all-normal damage split and
 * configured base damage.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The machine gun's bullet. */
public class BulletProjectile extends TurretProjectile {

    {
        // Bullets fly straight.
        func_189654_d(true);
    }

    /**
     * The instance initializer runs before this body, so copies built here fly the same way as
     * those built with a base.
     */
    public BulletProjectile(World world) {
        super(world);
    }

    public BulletProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        return TurretType.MACHINE_GUN_TURRET;
    }
}
