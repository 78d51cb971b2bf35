// Stand-in for Minecraft 1.12.2's EntityThrowable: each tick it traces its path against blocks and collidable
// entities, calls onImpact with the nearest hit, moves, slows by 1% and falls by its gravity.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class EntityThrowable extends Entity implements IProjectile {
    protected EntityLivingBase field_70192_c;

    public EntityThrowable(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityThrowable(World world, double x, double y, double z) {
        this(world);
        func_70107_b(x, y, z);
    }

    public EntityThrowable(World world, EntityLivingBase thrower) {
        this(world, thrower.field_70165_t, thrower.field_70163_u + thrower.func_70047_e() - 0.1D, thrower.field_70161_v);
        field_70192_c = thrower;
    }

    protected float func_70185_h() { return 0.03F; }

    @Override
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = (x / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        y = (y / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        z = (z / length + field_70146_Z.nextGaussian() * 0.0075D * inaccuracy) * velocity;
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        Vec3d from = func_174791_d();
        Vec3d to = from.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
        RayTraceResult hit = field_70170_p.func_72933_a(from, to);
        if (hit != null) to = hit.field_72307_f;
        Entity nearest = null;
        double nearestDistance = 0.0D;
        for (Entity entity : field_70170_p.func_72839_b(this, func_174813_aQ().func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0D))) {
            if (!entity.func_70067_L() || entity == field_70192_c && field_70173_aa < 2) continue;
            RayTraceResult entityHit = entity.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            if (entityHit != null) {
                double distance = from.func_72436_e(entityHit.field_72307_f);
                if (nearest == null || distance < nearestDistance) {
                    nearest = entity;
                    nearestDistance = distance;
                }
            }
        }
        if (nearest != null) hit = new RayTraceResult(nearest);
        if (hit != null) func_70184_a(hit);
        if (field_70128_L) return;
        double x = field_70165_t + field_70159_w, y = field_70163_u + field_70181_x, z = field_70161_v + field_70179_y;
        field_70159_w *= 0.99D;
        field_70181_x *= 0.99D;
        field_70179_y *= 0.99D;
        if (!func_189652_ae()) field_70181_x -= func_70185_h();
        func_70107_b(x, y, z);
    }

    protected abstract void func_70184_a(RayTraceResult result);
}
