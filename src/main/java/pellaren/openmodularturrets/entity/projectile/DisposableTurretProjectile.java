package pellaren.openmodularturrets.entity.projectile;

import io.netty.buffer.ByteBuf;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

import pellaren.openmodularturrets.config.DisposableAmmo;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The disposable turret's shot: the item it was loaded with, dealing that item's disposable damage. */
public class DisposableTurretProjectile extends TurretProjectile implements IEntityAdditionalSpawnData {

    /**
     * Starts as the empty stack, so a copy never holds null before its spawn data is read.
     */
    private ItemStack itemStack = ItemStack.field_190927_a;

    public DisposableTurretProjectile(World world) {
        super(world);
    }

    public DisposableTurretProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
        // The stack passed in is stored as is; this constructor makes no copy.
        this.itemStack = ammo;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    /** The client's copy is built with the world alone, so the carried stack travels with the spawn. */
    @Override
    public void writeSpawnData(ByteBuf buffer) {
        // The written stack is the one the client will show.
        ByteBufUtils.writeItemStack(buffer, itemStack);
    }

    @Override
    public void readSpawnData(ByteBuf additionalData) {
        // Must read exactly what writeSpawnData wrote, in the same order.
        itemStack = ByteBufUtils.readItemStack(additionalData);
    }

    @Override
    protected TurretType getType() {
        return TurretType.DISPOSABLE_TURRET;
    }

    @Override
    protected int baseDamage() {
        // The item's damage replaces the configured one; the base's amplifier bonus is still added
        // in hurt.
        return DisposableAmmo.getDamage(itemStack);
    }
}
