package pellaren.openmodularturrets.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityThrowable;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.util.OMTUtil;

/**
 * A shot from a projectile turret. It flies by {@link ProjectileMath#nextMotion} for at most
 * {@link ProjectileMath#MAX_AGE} ticks, dies on the first block in its way and hits the first
 * entity in its way that its base may damage, passing through the others. It breaks no block.
 */
public abstract class TurretProjectile extends EntityThrowable {

    /** Downward pull in blocks per tick, unless the projectile has no gravity. */
    public float gravity = 0.03F;
    /** The base that fired; null on the client, where nothing is hit. */
    @Nullable
    protected TurretBase turretBase;

    /** Constructor the entity registry spawns client copies with. */
    protected TurretProjectile(World world) {
        // turretBase stays null, so this copy only moves and never hits.
        super(world);
    }

    protected TurretProjectile(World world, TurretBase turretBase) {
        super(world);
        this.turretBase = turretBase;
    }

    /** The turret type whose configured damage this projectile deals. */
    protected abstract TurretType getType();

    @Override
    public void func_70071_h_() {
        // Runs the base entity update first, which advances the age checked next.
        func_70030_z();
        // Past MAX_AGE the shot vanishes without any impact.
        if (field_70173_aa > ProjectileMath.MAX_AGE) {
            func_70106_y();
            return;
        }
        Vec3d from = func_174791_d();
        Vec3d to = from.func_72441_c(field_70159_w, field_70181_x, field_70179_y);
        // Only the server side with a known base looks for hits; clients just move the shot.
        if (!field_70170_p.field_72995_K && turretBase != null) {
            // Blocks without a collision box, turret heads among them, do not stop a shot.
            RayTraceResult hit = field_70170_p.func_147447_a(from, to, false, true, false);
            // Entities are searched only up to the block hit, so a wall shields what lies behind
            // it.
            Entity entity = entityOnPath(from, hit == null ? to : hit.field_72307_f);
            if (entity != null) {
                // An entity in front of the block wins, and the hit is placed at the entity's
                // position.
                hit = new RayTraceResult(entity);
            }
            if (hit != null) {
                // The impact happens where the hit is, so area effects centre on it.
                func_70107_b(hit.field_72307_f.field_72450_a, hit.field_72307_f.field_72448_b, hit.field_72307_f.field_72449_c);
                func_70184_a(hit);
                // Removed right after its impact, so one shot hits once.
                func_70106_y();
                return;
            }
        }
        // The move uses last tick's motion; the new motion applies from the next tick.
        func_70107_b(to.field_72450_a, to.field_72448_b, to.field_72449_c);
        // Water and the no-gravity flag change how the motion is slowed and pulled down.
        Vector3 motion = ProjectileMath.nextMotion(new Vector3(field_70159_w, field_70181_x, field_70179_y),
                func_70090_H(), func_189652_ae(), gravity);
        field_70159_w = motion.x();
        field_70181_x = motion.y();
        field_70179_y = motion.z();
    }

    /** The nearest entity the path crosses that the base may damage, or null. */
    @Nullable
    private Entity entityOnPath(Vec3d from, Vec3d to) {
        Entity nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // The search box covers the whole move, grown by a block, so any entity the path crosses
        // is a candidate.
        for (Entity candidate : field_70170_p.func_72839_b(this, func_174813_aQ()
                .func_72321_a(field_70159_w, field_70181_x, field_70179_y).func_186662_g(1.0D))) {
            // Entities that cannot be collided with or may not be damaged are passed through.
            if (!candidate.func_70067_L() || !OMTUtil.canDamageEntity(candidate, turretBase)) {
                continue;
            }
            // Each entity's box is grown by 0.3 so a near miss still counts as a hit.
            RayTraceResult intercept = candidate.func_174813_aQ().func_186662_g(0.3D).func_72327_a(from, to);
            // Squared distances keep the same order, so no square root is needed.
            if (intercept != null && from.func_72436_e(intercept.field_72307_f) < nearestDistance) {
                nearest = candidate;
                nearestDistance = from.func_72436_e(intercept.field_72307_f);
            }
        }
        return nearest;
    }

    /** Damages the entity hit; subclasses add their effects. */
    @Override
    protected void func_70184_a(RayTraceResult result) {
        // A block hit carries no entity and deals no damage.
        if (result.field_72308_g != null) {
            hurt(result.field_72308_g);
        }
    }

    /** The base damage before the amplifier: the turret's configured damage. */
    protected int baseDamage() {
        // Looked up by getType, so a subclass picks its type, not its damage.
        return ConfigLogicSettings.INSTANCE.turret(getType()).baseDamage();
    }

    /** How the damage divides into a normal and an armour-bypassing part: all normal. */
    protected ProjectileMath.Split split(int damage) {
        // All normal, none through armour; grenade and plasma shots override this.
        return new ProjectileMath.Split(damage, 0);
    }

    /**
     * Deals both parts of the damage on behalf of the base, a zero part skipped. The damage has the
     * base's amplifier bonus, which grows with the entity's health.
     */
    protected void hurt(Entity entity) {
        // turretBase is set here because only the server side with a base reaches a hit; a
        // non-living entity counts as 0 health for the bonus.
        ProjectileMath.Split split = split(ProjectileMath.damageWithAmp(baseDamage(),
                turretBase.getLogic().getDamageAmpLevel(), ConfigLogicSettings.INSTANCE.turret(getType()).damageAmp(),
                entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110143_aJ() : 0));
        // The turret type's path is the damage type name; this call is the part armour reduces.
        OMTApi.hurt(turretBase, entity, getType().getPath(), split.normal(), false, this);
        // The same hit again with the armour-bypassing part.
        OMTApi.hurt(turretBase, entity, getType().getPath(), split.armorBypass(), true, this);
    }

    /** Hurts every living entity within {@code radius} blocks of the impact that the base may damage. */
    protected void hurtArea(double radius) {
        // The box is grown by the radius on each side, so its corners reach farther: radius 3
        // reaches about 5.2 blocks diagonally.
        for (EntityLivingBase entity : field_70170_p.func_72872_a(EntityLivingBase.class,
                func_174813_aQ().func_186662_g(radius))) {
            // The same check as direct hits, so the blast spares what the base may not damage.
            if (OMTUtil.canDamageEntity(entity, turretBase)) {
                hurt(entity);
            }
        }
    }
}
