/*
 * Declares the potato cannon turret's projectile, which keeps all parent behaviour: gravity 0.03,
 * an all-normal damage split and the configured potato cannon damage.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The potato cannon's shot. */
public class PotatoProjectile extends TurretProjectile {

    public PotatoProjectile(World world) {
        super(world);
    }

    public PotatoProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        return TurretType.POTATO_CANNON_TURRET;
    }
}
