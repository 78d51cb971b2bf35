/*
 * Resolves instant-hit turret shots on the server by tracing rays instead of spawning projectiles.
 * shoot scatters each ray around the aim point, traces blocks first and then the sorted entities
 * along the segment, and passes the first entity nearer than the block to hitEntity. hitEntity
 * applies split damage, an optional arc chain and a hit sound. When no entity takes the ray, the
 * block hit goes to the weapon's block-hit callback, or the ray is drawn past the aim point. Every
 * drawn segment goes through ray, which sends a render packet to players near the segment's start.
 */
package pellaren.openmodularturrets.tileentity.turret;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import pellaren.omlib.network.MessageRenderLightning;
import pellaren.omlib.network.MessageRenderRay;
import pellaren.omlib.network.OMLibNetworkingHandler;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.RayMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.ArmorBypassDamageSource;
import pellaren.openmodularturrets.entity.projectile.NormalDamageSource;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.util.OMTUtil;

/** Instant ray shots (base laser, plasma cannon, railgun, death ray), content-owned. */
public final class RayWeapons {

    /** Assumed block hit distance when the shot misses every block. */
    private static final double NO_BLOCK_HIT = 500.0D;

    /** Radius for the ray render packet. */
    private static final double RENDER_RANGE = 120.0D;

    private RayWeapons() {}

    /**
     * Aims and resolves one ray shot (one ray per scattershot), then syncs the ray render
     * to nearby players: nearest entity hit before the block wins, then arc-chain, damage split,
     * hit sound; otherwise the block hit.
     */
    static void shoot(final TurretTileEntity turret, final TurretBase turretBase, final RayWeapon weapon,
                      final Vec3d aimPoint, final float targetHeight, final Vec3d flashPos, Vec3d tipPos) {
        // Only a server world resolves shots; on a client world the call returns without doing
        // anything.
        if (!(turret.func_145831_w() instanceof WorldServer)) {
            return;
        }
        final WorldServer world = (WorldServer) turret.func_145831_w();
        final TurretType type = turret.getCoreType();
        final TurretBaseLogic logic = turretBase.getLogic();
        final double accuracyDeviation = logic.getAccuracyDeviation(type);
        // The bound is inclusive, so a scattershot count of 2 fires three rays, each with its own
        // spread, launch sound and trace.
        for (int i = 0; i <= logic.getScattershotCount(type); i++) {
            // The inputs do not change between iterations, so every ray gets the same spread
            // intensity and only the Gaussian draws below differ.
            final double spreadIntensity = ProjectileMath.raySpread(
                    accuracyDeviation, targetHeight, aimPoint.func_72438_d(flashPos), logic.getRange(type));
            final Vec3d aimedVec = aimPoint.func_72441_c(world.field_73012_v.nextGaussian() * spreadIntensity,
                    world.field_73012_v.nextGaussian() * spreadIntensity,
                    world.field_73012_v.nextGaussian() * spreadIntensity);
            // The trace starts 0.8 blocks from the flash toward the aimed point: a flash at
            // (0,0,0) aimed at (10,0,0) starts at (0.8,0,0).
            final Vec3d start = flashPos.func_178787_e(aimedVec.func_178788_d(flashPos).func_72432_b().func_186678_a(0.8D));

            turret.playSound(weapon.launchSound());

            // Liquids are passed through, and blocks without a collision box are ignored.
            final RayTraceResult ray = world.func_147447_a(start, aimedVec, false, true, false);
            final boolean blockHit = ray != null && ray.field_72313_a == RayTraceResult.Type.BLOCK;
            // With no block in the way, the distance becomes 500, so the check below accepts any
            // entity found along the segment.
            final double blockHitDist = blockHit ? ray.field_72307_f.func_72438_d(start) : NO_BLOCK_HIT;

            // Entities sorted nearest-first; the first one hittable before the block wins.
            boolean hitEntity = false;
            for (final Entity hit : entitiesOnRay(world, start, aimedVec)) {
                final RayTraceResult entityHit = box(hit).func_72327_a(start, aimedVec);
                // A null intercept means the start lies inside the padded box, which entitiesOnRay
                // also keeps; the distance then counts as 0, so that entity always beats the
                // block.
                final double entDist = entityHit == null ? 0.0D : entityHit.field_72307_f.func_72438_d(start);
                // If hitEntity refuses an entity because it cannot be damaged, the loop tries the
                // next one, so that entity does not absorb the ray.
                if (entDist <= blockHitDist && hitEntity(world, turret, turretBase, weapon, hit)) {
                    // Only entity hits may be drawn from the barrel tip, and the drawn ray ends at
                    // the aimed point rather than at the entity.
                    ray(world, weapon, weapon.drawFromTip() ? tipPos : start, aimedVec);
                    hitEntity = true;
                    break;
                }
            }
            if (!hitEntity) {
                if (blockHit) {
                    ray(world, weapon, start, ray.field_72307_f);
                    if (weapon.blockHit() != null) {
                        weapon.blockHit().onBlockHit(world, ray.func_178782_a());
                    }
                } else {
                    // A miss is drawn to aimedVec + 2·(aimedVec − start), three times the
                    // start-to-aim length: start (0,0,0) with aim (10,0,0) ends at (30,0,0).
                    ray(world, weapon, start,
                            aimedVec.func_178787_e(aimedVec.func_178788_d(start).func_186678_a(2.0D)));
                }
            }
        }
    }

    private static AxisAlignedBB box(final Entity entity) {
        // Pads the bounding box by the entity's collision border, so the search, the sort and the
        // hit test all use the same box.
        return entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
    }

    private static List<Entity> entitiesOnRay(final WorldServer world, final Vec3d start, final Vec3d end) {
        // The search box spans the segment's two corners grown by one block, and spectators are
        // excluded by the selector.
        final AxisAlignedBB searchArea = new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c,
                end.field_72450_a, end.field_72448_b, end.field_72449_c).func_186662_g(1.0D);
        final List<Entity> entities = new ArrayList<>();
        for (final Entity candidate : world.func_175674_a(null, searchArea, EntitySelectors.field_180132_d)) {
            if (candidate == null || !candidate.func_70067_L()) continue;
            final AxisAlignedBB cBox = box(candidate);
            // Keeps entities whose padded box holds the start or is crossed by the segment.
            if (cBox.func_72318_a(start) || cBox.func_72327_a(start, end) != null) {
                entities.add(candidate);
            }
        }
        // Sorts by squared distance to the intercept; entities enclosing the start have no
        // intercept and sort first with key 0.
        entities.sort(Comparator.comparingDouble(candidate -> {
            final RayTraceResult hit = box(candidate).func_72327_a(start, end);
            return hit == null ? 0.0D : hit.field_72307_f.func_72436_e(start);
        }));
        return entities;
    }

    private static boolean hitEntity(final WorldServer world, final TurretTileEntity turret,
                                     final TurretBase turretBase, final RayWeapon weapon, final Entity entity) {
        // A false return makes shoot move on to the next entity on the ray.
        if (!OMTUtil.canDamageEntity(entity, turretBase)) {
            return false;
        }
        // Armor comes from armor(), which counts 0 for non-living entities.
        damage(world, turret, turretBase, weapon, entity,
                RayMath.damageModifier(weapon.profile(), armor(entity)));
        if (weapon.profile().arcChain()) {
            // Each direct hit starts a new chain with two hops and its own empty exclusion list.
            shootArcChain(world, turretBase, turret, weapon, entity, 2, new ArrayList<>());
        }
        if (weapon.hitSound() != null) {
            // Volume comes from config, and the pitch is random in [0.5, 1.5).
            world.func_184133_a(null, entity.func_180425_c(), weapon.hitSound(), SoundCategory.AMBIENT,
                    (float) OMTConfig.TURRETS.turretSoundVolume, world.field_73012_v.nextFloat() + 0.5f);
        }
        return true;
    }

    private static int armor(final Entity entity) {
        return entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_70658_aO() : 0;
    }

    /** Chains the shot from {@code entity} onwards, dealing a third of the damage per jump. */
    private static void shootArcChain(final WorldServer world, final TurretBase turretBase,
                                      final TurretTileEntity turret, final RayWeapon weapon, final Entity entity,
                                      final int hops, final List<Integer> alreadyHit) {
        // hops counts the remaining jumps, so a chain started with 2 reaches at most two further
        // entities.
        if (hops <= 0) {
            return;
        }
        // The entity is recorded before the search, so later links can never jump back to it.
        alreadyHit.add(entity.func_145782_y());
        final double maxRadius = RayMath.arcJumpRange(hops);
        final int newHops = hops - 1;
        final AxisAlignedBB area = new AxisAlignedBB(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
                entity.field_70165_t, entity.field_70163_u, entity.field_70161_v).func_186662_g(maxRadius);
        // The break below takes only the first eligible entity, so the chain is one path rather
        // than a fan.
        for (final EntityLivingBase hit : world.func_72872_a(EntityLivingBase.class, area)) {
            if (alreadyHit.contains(hit.func_145782_y()) || !OMTUtil.canDamageEntity(hit, turretBase)) {
                continue;
            }
            // The recursion runs before this link is damaged, so for A→B→C, C is damaged and drawn
            // before B.
            shootArcChain(world, turretBase, turret, weapon, hit, newHops, alreadyHit);
            damage(world, turret, turretBase, weapon, hit, 1.0D / 3.0D);
            // Both ends of the drawn arc use the source entity's eye height, not the struck
            // entity's.
            final double eyeHeight = entity.func_70047_e();
            ray(world, weapon, entity.func_174791_d().func_72441_c(0.0D, eyeHeight, 0.0D),
                    hit.func_174791_d().func_72441_c(0.0D, eyeHeight, 0.0D));
            break;
        }
    }

    private static void damage(final WorldServer world, final TurretTileEntity turret, final TurretBase turretBase,
                               final RayWeapon weapon, final Entity entity, final double damageModifier) {
        final TurretBaseLogic logic = turretBase.getLogic();
        final TurretType type = turret.getCoreType();
        // Non-living entities pass 0 health into the damage formula.
        final float entityHP = entity instanceof EntityLivingBase ? ((EntityLivingBase) entity).func_110143_aJ() : 0.0f;
        final float total = RayMath.damage(ConfigLogicSettings.INSTANCE.turret(type)
                        .baseDamage(), damageModifier,
                logic.getDamageAmpBonus(type), entityHP);
        // The weapon profile divides the total into a normal part and an armor-bypassing part.
        final ProjectileMath.Split split = RayMath.split(weapon.profile(), total);
        final int fakeDrops = logic.getLootingLevel(3);
        final String damageType = turret.getDamageTypeName();
        // Players are never given the turret-hit tags.
        if (!(entity instanceof EntityPlayer)) {
            OMTUtil.setTagsForTurretHit(entity, turretBase);
        }
        // A part of zero or less is skipped, so it causes no hurt event.
        if (split.normal() > 0.0F) {
            entity.func_70097_a(
                    new NormalDamageSource(damageType, fakeDrops, turretBase, world, false), split.normal());
            // Clearing the hurt-resistance timer after the normal hit lets the bypass part land.
            entity.field_70172_ad = -1;
        }
        if (split.armorBypass() > 0.0F) {
            entity.func_70097_a(
                    new ArmorBypassDamageSource(damageType, fakeDrops, turretBase, world, false),
                    split.armorBypass());
        }
        // Setting the hurt-resistance timer to -1 clears invulnerability frames, so later rays in
        // the same scattershot still land.
        entity.field_70172_ad = -1;
    }

    /** The railgun's block hit: breaks the block when allowed and within the hardness cap. */
    public static void railgunBlockHit(final WorldServer world, final BlockPos blockPos) {
        // The config switch blocks all railgun block breaking.
        if (!OMTConfig.TURRETS.canRailgunDestroyBlocks) {
            return;
        }
        final IBlockState blockState = world.func_180495_p(blockPos);
        // Turret blocks and blocks with non-solid material are never broken.
        if (blockState.func_177230_c() instanceof BlockTurret
                || !blockState.func_185904_a().func_76220_a()) {
            return;
        }
        final float hardness = blockState.func_185887_b(world, blockPos);
        // Negative hardness, which marks unbreakable blocks, and hardness of 200 or more are left
        // alone; the block is removed without drops.
        if (hardness >= 0.0F && hardness < 200.0F) {
            world.func_175655_b(blockPos, false);
        }
    }

    /** Syncs a ray (or a lightning arc, per the weapon) between two points to nearby players. */
    private static void ray(final WorldServer world, final RayWeapon weapon, final Vec3d from, final Vec3d to) {
        // The packet radius of 120 blocks is centered on the ray's start in this world's
        // dimension, so players near only the far end receive nothing.
        final NetworkRegistry.TargetPoint point = new NetworkRegistry.TargetPoint(
                world.field_73011_w.getDimension(), from.field_72450_a, from.field_72448_b, from.field_72449_c,
                RENDER_RANGE);
        // A lightning render carries no colour, only the two points and the duration.
        if (weapon.lightning()) {
            OMLibNetworkingHandler.INSTANCE.sendToAllAround(
                    new MessageRenderLightning(from, to, weapon.duration()), point);
        } else {
            OMLibNetworkingHandler.INSTANCE.sendToAllAround(
                    new MessageRenderRay(from, to, weapon.color(), weapon.duration(), true), point);
        }
    }
}
