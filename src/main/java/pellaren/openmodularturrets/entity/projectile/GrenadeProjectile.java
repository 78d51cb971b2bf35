/*
 * Declares the grenade turret's projectile, which replaces the single-target hit with an area pass
 * and its own damage split.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The grenade turret's shot: on impact it hurts everything around, a tenth of it through armour. */
public class GrenadeProjectile extends TurretProjectile {

    private static final double BLAST_RADIUS = 3.0D;

    public GrenadeProjectile(World world) {
        super(world);
    }

    public GrenadeProjectile(World world, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        return TurretType.GRENADE_TURRET;
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // The parent handler is not called, so the struck entity takes damage only through this
        // pass; the shot was moved to the hit point first, so the 3-block growth is centred there.
        hurtArea(BLAST_RADIUS);
    }

    @Override
    protected ProjectileMath.Split split(int damage) {
        // Each entity's amplified damage goes through this split inside the parent's hurt.
        return ProjectileMath.grenadeSplit(damage);
    }
}
