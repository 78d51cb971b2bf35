/*
 * Declares the incendiary turret's projectile, which deals damage through the parent's hit handler
 * and then adds fire.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The incendiary turret's shot: sets the entity it hits on fire. */
public class BlazingClayProjectile extends TurretProjectile {

    private static final int FIRE_SECONDS = 5;

    public BlazingClayProjectile(World world) {
        super(world);
    }

    public BlazingClayProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        return TurretType.INCENDIARY_TURRET;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // The parent call deals the damage first; FIRE_SECONDS goes to the struck entity only when
        // the hit carries one, so a block hit does neither.
        super.func_70184_a(result);
        if (result.field_72308_g != null) {
            result.field_72308_g.func_70015_d(FIRE_SECONDS);
        }
    }
}
