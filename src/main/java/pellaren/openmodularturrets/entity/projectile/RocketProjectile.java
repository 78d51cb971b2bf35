/*
 * Declares the rocket turret's projectile: each tick it re-aims its velocity at the target it was
 * given, then lets the parent move it, and on impact it damages an area instead of one entity. The
 * target lives only in this object, so a rocket made with the world alone has none and never
 * steers.
 */
package pellaren.openmodularturrets.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The rocket turret's shot: flies straight, steers toward its living target and hurts the area it hits. */
public class RocketProjectile extends TurretProjectile {

    private static final double BLAST_RADIUS = 3.0D;

    @Nullable
    private Entity target;

    {
        func_189654_d(true);
    }

    public RocketProjectile(World world) {
        super(world);
    }

    public RocketProjectile(World world, @Nullable Entity target, ItemStack ammo, TurretBase turretBase) {
        super(world, turretBase);
        this.target = target;
    }

    @Override
    protected TurretType getType() {
        return TurretType.ROCKET_TURRET;
    }

    @Override
    public void func_70071_h_() {
        // Keeps its speed and turns it all toward the target's body.
        if (target != null && target.func_70089_S()) {
            // The aim point is the target's position raised by half of target.field_70131_O. With
            // motion (0.6, 0, 0.8), speed is 1.0; an aim point 4 blocks straight along +z gives
            // new motion (0, 0, 1.0), the same speed on a new heading.
            double speed = Math.sqrt(field_70159_w * field_70159_w + field_70181_x * field_70181_x
                    + field_70179_y * field_70179_y);
            Vec3d toTarget = new Vec3d(target.field_70165_t - field_70165_t,
                    target.field_70163_u + target.field_70131_O * 0.5D - field_70163_u,
                    target.field_70161_v - field_70161_v).func_72432_b().func_186678_a(speed);
            field_70159_w = toTarget.field_72450_a;
            field_70181_x = toTarget.field_72448_b;
            field_70179_y = toTarget.field_72449_c;
        }
        // Steering comes first, so this tick's path and hit test use the new heading.
        super.func_70071_h_();
    }

    @Override
    protected void func_70184_a(RayTraceResult result) {
        // The parent handler is skipped, so the struck entity is hurt only if the area pass
        // reaches it.
        hurtArea(BLAST_RADIUS);
    }
}
