package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pellaren.openmodularturrets.config.DisposableAmmo;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The disposable turret's shot: the item it was loaded with, dealing that item's disposable damage. */
public class DisposableTurretProjectile extends TurretProjectile {

    private ItemStack itemStack = ItemStack.field_190927_a;

    public DisposableTurretProjectile(World world) {
        super(world);
    }

    public DisposableTurretProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
        this.itemStack = ammo;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    @Override
    protected TurretType getType() {
        return TurretType.DISPOSABLE_TURRET;
    }

    @Override
    protected int baseDamage() {
        return DisposableAmmo.getDamage(itemStack);
    }
}
