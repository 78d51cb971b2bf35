/*
 * Runs a turret head mounted on a turret base. Each server tick func_73660_a finds the base behind
 * its facing and checks that the base still accepts this core type and face. It then dispatches by
 * weapon kind: area weapons go to strikeInReach, self-targeting weapons go to pickAndShoot, and
 * the rest take the base's target for this facing and go through engage, which aims with aimAt and
 * fires through fire, RayWeapons or EffectWeapons. Every shot passes through beginShot, which asks
 * the shared TurretState whether it may be made and records the ammunition drawn. syncAimIfChanged
 * pushes orientation and the active flag to tracking clients, where clientTick eases render angles
 * toward them for the getRender methods to interpolate.
 */
package pellaren.openmodularturrets.tileentity.turret;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import pellaren.omlib.tileentity.TileEntityBase;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.NetworkUtil;
import pellaren.omlib.util.TargetingSettings;
import pellaren.openmodularturrets.api.tileentity.ITurretBaseAddonTileEntity;
import pellaren.openmodularturrets.api.tileentity.ITurretHead;
import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.api.weapon.ProjectileWeapon;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.api.weapon.SelfTargetingWeapon;
import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretState;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.network.MessageUpdateTurret;
import pellaren.openmodularturrets.network.OMTNetworkingHandler;
import pellaren.openmodularturrets.registry.ModSounds;
import pellaren.openmodularturrets.registry.TurretRegistry;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.base.TurretBaseWorld;
import pellaren.openmodularturrets.turret.TurretHeadUtil;
import pellaren.openmodularturrets.util.OMTUtil;

/**
 * Turret head tile entity.
 *
 * <p>Holds the mounted turret's runtime state: orientation, shot state and auto-fire.
 * On the server it picks targets through its base and fires its weapon at them; the
 * client interpolates between synced orientation keyframes.
 */
public class TurretTileEntity extends TileEntityBase implements ITurretHead, ITickable, ITurretBaseAddonTileEntity {

    /**
     * Minimum ticks between syncs caused by aim change alone; a flip of the active flag is sent
     * without waiting, as syncAimIfChanged checks activeChanged separately.
     */
    private static final int SYNC_INTERVAL = 5;
    /**
     * Yaw or pitch must move more than this many degrees from the last synced value before an
     * aim-only sync is sent.
     */
    private static final float SYNC_THRESHOLD_DEGREES = 0.5f;
    /**
     * Fraction of the remaining gap the client render angles close each tick: a 40 degree gap
     * becomes 20, then 10, then 5.
     */
    private static final float CLIENT_TURN_RATE = 0.5f;
    /**
     * Degrees the render spin advances per client tick while active, so a full turn takes ten
     * ticks.
     */
    private static final float CLIENT_SPIN_RATE = 36f;
    /** Length of a ray shot fired without a target. */
    private static final double FORCED_RAY_LENGTH = 5;

    /**
     * Shot timing and concealment decisions shared by every firing path; isReady, beginShot and
     * the ticks-since-shot counter all go through it, and that counter is saved under
     * ticksBeforeFire.
     */
    private final TurretState state = new TurretState();

    /**
     * Cached direction of the head, resolved lazily by getFacing; cleared when the mount is found
     * invalid so the next call looks it up again.
     */
    private @Nullable EnumFacing facing;
    /**
     * Server-side aim in degrees, only ever assigned after TurretMath.limit, through aimAt or
     * setYawPitch.
     */
    private float yaw;
    private float pitch;
    /**
     * Orientation last sent to clients, compared against yaw and pitch to decide whether another
     * sync is due.
     */
    private float syncedYaw;
    private float syncedPitch;
    /**
     * Counts up once per server tick and is reset to zero whenever a sync packet is sent.
     */
    private int ticksSinceSync;

    /**
     * Whether the turret engaged something on its last server tick; on clients it drives the spin
     * animation.
     */
    private boolean active;
    /**
     * Set whenever active flips, forcing the next syncAimIfChanged to send a packet regardless of
     * interval or threshold.
     */
    private boolean activeChanged;
    /**
     * When set, a turret using the base's target lookup fires through forceShot while it has no
     * target and the state reports ready.
     */
    private boolean autoFire;
    /**
     * Ammunition drawn by the latest beginShot; reset to null at the start of every beginShot so a
     * refused shot never reuses older ammunition.
     */
    private @Nullable AmmoDraw lastAmmo;
    /** Id of the target last being tracked, or {@code -1} when no target was being tracked. */
    private int trackedTargetId = -1;
    /**
     * Ticks to wait before a self-targeting turret next tries to pick targets around it (see
     * {@link TurretTileEntity#pickAndShoot}). Set after a scan finds nothing.
     */
    private int pickDelay;
    /** Position of the target last being tracked, for estimating velocity. */
    private @Nullable Vec3d trackedTargetPos;

    /**
     * Client-only render state: current and previous-tick angles and spin, interpolated by the
     * getRender methods with the frame's partial tick.
     */
    private float renderYaw;
    private float renderPitch;
    private float prevRenderYaw;
    private float prevRenderPitch;
    private float renderSpin;
    private float prevRenderSpin;
    /**
     * Set once the first orientation arrives on the client, so the render angles start at that
     * orientation instead of easing in from zero.
     */
    private boolean renderInitialised;

    public @Nullable TurretType getCoreType() {
        // Null before a world exists or when the block here is not a BlockTurret; the server tick
        // then stops before doing anything.
        return field_145850_b != null && field_145850_b.func_180495_p(field_174879_c).func_177230_c() instanceof BlockTurret
                ? ((BlockTurret) field_145850_b.func_180495_p(field_174879_c).func_177230_c()).getCoreType() : null;
    }

    public String getDamageTypeName() {
        ResourceLocation id = field_145850_b.func_180495_p(field_174879_c).func_177230_c().getRegistryName();
        // Derived from the block's registry name through func_110623_a, or turret when the block
        // has no registry name.
        return id == null ? "turret" : id.func_110623_a();
    }

    /** Weapon behaviour for this turret's core type, from the {@link TurretRegistry}. */
    public TurretWeapon getWeapon() {
        // getCoreType is passed as is, so TurretRegistry.get receives null when the block here is
        // not a turret.
        return TurretRegistry.get(getCoreType()).weapon();
    }

    public @Nullable EnumFacing getFacing() {
        // Looks up only while facing is unset and a world exists; the direction from
        // TurretHeadUtil is passed through func_176734_d and cached, and a null result leaves
        // facing null so the lookup repeats on the next call.
        if (facing == null && field_145850_b != null) {
            EnumFacing towardsBase = TurretHeadUtil.getTurretBaseFacing(field_145850_b, field_174879_c);
            facing = towardsBase == null ? null : towardsBase.func_176734_d();
        }
        return facing;
    }

    public @Nullable Face getFace() {
        EnumFacing current = getFacing();
        // Converts the facing into the Face key used for the base logic's turret map and for angle
        // calculations.
        return current == null ? null : TurretBase.toFace(current);
    }

    @Override
    public @Nullable TurretBase getBase() {
        EnumFacing current = getFacing();
        if (field_145850_b == null || current == null) {
            return null;
        }
        BlockPos basePos = field_174879_c.func_177972_a(current.func_176734_d());
        // A base is returned only when the neighbouring position passes func_175667_e and holds a
        // TurretBase; otherwise null.
        return field_145850_b.func_175667_e(basePos) && field_145850_b.func_175625_s(basePos) instanceof TurretBase
                ? (TurretBase) field_145850_b.func_175625_s(basePos) : null;
    }

    @Nonnull
    public TileEntityOwnedBlock getLinkedBlock() {
        return getBase();
    }

    public boolean isConcealed() {
        // True only when the block here is a BlockTurret with its CONCEALED property set; false
        // without a world.
        return field_145850_b != null
                && field_145850_b.func_180495_p(field_174879_c).func_177230_c() instanceof BlockTurret
                && field_145850_b.func_180495_p(field_174879_c).func_177229_b(BlockTurret.CONCEALED);
    }

    public void func_73660_a() {
        // Client instances only animate; everything below runs on the server.
        if (field_145850_b.field_72995_K) {
            clientTick();
            return;
        }

        EnumFacing current = getFacing();
        // Without this early return getBase would give null for a position failing func_175667_e,
        // and the invalid-mount branch below would run against a base that may still exist.
        if (current != null && !field_145850_b.func_175667_e(field_174879_c.func_177972_a(current.func_176734_d()))) {
            return;
        }
        TurretBase base = getBase();
        TurretType type = getCoreType();
        if (type == null) {
            return;
        }
        // Invalid mount: no base, a base for which func_145837_r holds, base logic that refuses
        // this type, or a type that cannot sit on this face. The cached facing is cleared and
        // func_175655_b is called on this position with true.
        if (base == null || base.func_145837_r() || !base.getLogic().supportsTurret(type) || !type.canMountOn(getFace())) {
            facing = null;
            field_145850_b.func_175655_b(field_174879_c, true);
            return;
        }
        TurretBaseLogic logic = base.getLogic();
        // When the base logic's map for this face does not list this type, the base is asked to
        // updateNeighbours.
        if (logic.getTurrets().get(getFace()) != type) {
            base.updateNeighbours();
        }

        // Shot state and the sync counter advance once per server tick, before any weapon decides
        // whether it may fire.
        state.tick();
        ticksSinceSync++;
        TurretWeapon weapon = getWeapon();
        boolean engaging = false;

        // Area and self-targeting weapons find their own victims and make their own concealment
        // decisions; every other weapon takes the base's chosen target for this facing.
        if (logic.isActive() && weapon instanceof AreaWeapon) {
            engaging = strikeInReach((WorldServer) field_145850_b, base, (AreaWeapon) weapon);
        } else if (logic.isActive() && weapon instanceof SelfTargetingWeapon) {
            engaging = pickAndShoot((WorldServer) field_145850_b, base, type, (SelfTargetingWeapon) weapon);
        } else if (logic.isActive()) {
            EntityLivingBase target = base.getTargetEntity(current);
            updateConcealment(logic, target != null);
            engaging = target != null;
            if (target != null) {
                engage(target);
            } else {
                forgetTarget();
                // Auto-fire waits for isReady, so it keeps the same cooldown as targeted fire.
                if (autoFire && state.isReady(logic, type)) {
                    forceShot();
                }
            }
        } else {
            // An inactive base drops tracking, so the next engaged target starts with zero
            // velocity.
            forgetTarget();
        }
        // Only a change of the engaging result marks activeChanged, making the next sync
        // immediate.
        if (engaging != active) {
            active = engaging;
            activeChanged = true;
        }

        syncAimIfChanged();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Engages {@code target}: aims (for weapons that aim), then fires a projectile with lead,
     * casts a ray or applies an effect, depending on the weapon.
     */
    private void engage(EntityLivingBase target) {
        TurretWeapon weapon = getWeapon();
        Vec3d centre = centre();
        if (weapon.aims()) {
            aimAt(target);
        }
        // Velocity is the target's displacement since the previous engage of the same entity id,
        // in blocks per tick when engaged on consecutive ticks: from x 10 to x 10.3 gives 0.3. A
        // different id or no stored position yields zero.
        Vec3d position = target.func_174791_d();
        Vector3 velocity = trackedTargetId == target.func_145782_y() && trackedTargetPos != null
                ? new Vector3(position.field_72450_a - trackedTargetPos.field_72450_a,
                position.field_72448_b - trackedTargetPos.field_72448_b,
                position.field_72449_c - trackedTargetPos.field_72449_c)
                : Vector3.ZERO;
        trackedTargetId = target.func_145782_y();
        trackedTargetPos = position;

        if (weapon instanceof ProjectileWeapon) {
            // Projectiles aim at the height from aimHeight relative to the turret centre and are
            // led using the velocity; rays and effects fire only when beginShot returns a base.
            Vector3 toBody = new Vector3(target.field_70165_t - centre.field_72450_a,
                    aimHeight(target, centre) - centre.field_72448_b, target.field_70161_v - centre.field_72449_c);
            fire(toBody, velocity, target);
        } else if (weapon instanceof RayWeapon) {
            TurretBase base = beginShot();
            if (base != null) {
                // Rays end at the target's eye height, and the target's field_70131_O is passed
                // along to RayWeapons.shoot.
                Vec3d end = new Vec3d(target.field_70165_t, target.field_70163_u + target.func_70047_e(), target.field_70161_v);
                RayWeapons.shoot(this, base, (RayWeapon) weapon, end, target.field_70131_O, rayOrigin(), rayTip());
            }
        } else if (weapon instanceof EffectWeapon) {
            TurretBase base = beginShot();
            if (base != null) {
                EffectWeapons.fireEffect(this, base, (EffectWeapon) weapon, target);
            }
        }
    }

    /** Aims the arm directly at {@code target}, clamped to its mechanical reach. */
    private void aimAt(Entity target) {
        Vec3d centre = centre();
        // Vector from the block centre to the target's eyes, turned into angles relative to this
        // turret's face before clamping.
        Vector3 toEyes = new Vector3(target.field_70165_t - centre.field_72450_a,
                target.field_70163_u + target.func_70047_e() - centre.field_72448_b,
                target.field_70161_v - centre.field_72449_c);
        TurretMath.Angles angles = TurretMath.limit(TurretMath.anglesFor(getFace(), toEyes));
        yaw = angles.yaw();
        pitch = angles.pitch();
    }

    /**
     * Height to aim at on {@code target}: the body mid point, or the eyes when they sit above
     * it and there is no clear line to the body mid point.
     */
    private double aimHeight(EntityLivingBase target, Vec3d centre) {
        // With field_70163_u 64, field_70131_O 1.8 and func_70047_e() 1.62, body is 64.9 and eyes
        // 65.62; the eyes win only when the line from the centre to the body point at height 64.9
        // is not clear.
        double body = target.field_70163_u + target.field_70131_O * 0.5;
        double eyes = target.field_70163_u + target.func_70047_e();
        if (eyes <= body || TurretBaseWorld.isClear(field_145850_b, centre,
                new Vec3d(target.field_70165_t, body, target.field_70161_v))) {
            return body;
        }
        return eyes;
    }

    /**
     * Strikes everything in the area-of-effect weapon's reach as one burst,
     * starting a single shot for all of them.
     *
     * @return whether anything in reach was engaged (also drives concealment)
     */
    private boolean strikeInReach(WorldServer world, TurretBase base, AreaWeapon weapon) {
        List<EntityLivingBase> victims = new ArrayList<>();
        // Keeps entities that pass func_70089_S, are not players for whom func_175149_v holds, and
        // that OMTUtil allows the base to damage.
        for (EntityLivingBase entity : world.func_72872_a(EntityLivingBase.class,
                weapon.area().apply(this))) {
            if (entity.func_70089_S()
                    && !(entity instanceof EntityPlayer && ((EntityPlayer) entity).func_175149_v())
                    && OMTUtil.canDamageEntity(entity, base)) {
                victims.add(entity);
            }
        }
        // Runs before the empty check, so a turret with nothing in reach still gets its
        // concealment decision.
        updateConcealment(base.getLogic(), !victims.isEmpty());
        if (victims.isEmpty()) {
            return false;
        }
        // Returns true even when beginShot refuses the shot, so the turret stays engaging while
        // victims are in reach during cooldown.
        TurretBase shooter = beginShot();
        if (shooter != null) {
            EffectWeapons.fireArea(this, shooter, weapon, victims);
        }
        return true;
    }

    /**
     * Picks the self-targeting weapon's victims around the turret and fires its effect on
     * them once the turret is ready to shoot.
     *
     * @return whether the turret is engaging
     */
    private boolean pickAndShoot(WorldServer world, TurretBase base, TurretType type, SelfTargetingWeapon weapon) {
        // During the retry delay the previous active value is returned, so the active flag does
        // not flip while waiting.
        if (pickDelay > 0) {
            pickDelay--;
            return active;
        }
        // The picker is called only when a shot could follow; until then the engaging state is
        // kept as it was.
        if (!state.isReady(base.getLogic(), type)) {
            return active;
        }
        List<Entity> targets = weapon.picker().pick(world, this, base);
        updateConcealment(base.getLogic(), !targets.isEmpty());
        if (targets.isEmpty()) {
            pickDelay = SelfTargetingWeapon.RETRY_TICKS; // Nothing to hit: don't rescan every tick.
            return false;
        }
        if (weapon.aims()) {
            aimAt(targets.get(0)); // Aim at the first picked target.
        }
        TurretBase shooter = beginShot();
        // beginShot can still refuse here even though isReady passed; the method reports engaging
        // either way.
        if (shooter != null) {
            EffectWeapons.fireSelfTargeted(this, shooter, weapon, targets);
        }
        return true;
    }

    private void forgetTarget() {
        // Clearing both fields makes the next engage compute zero velocity.
        trackedTargetId = -1;
        trackedTargetPos = null;
    }

    /** Syncs the current orientation to clients when it changed enough since the last sync. */
    private void syncAimIfChanged() {
        // Yaw is compared through TurretMath.angleDifference and pitch directly. With an interval
        // of 5, a drift of 0.4 degrees never syncs on its own, while a 2 degree turn syncs once
        // five ticks have passed since the last packet.
        boolean aimChanged = ticksSinceSync >= SYNC_INTERVAL
                && (Math.abs(TurretMath.angleDifference(syncedYaw, yaw)) > SYNC_THRESHOLD_DEGREES
                || Math.abs(pitch - syncedPitch) > SYNC_THRESHOLD_DEGREES);
        if (aimChanged || activeChanged) {
            syncedYaw = yaw;
            syncedPitch = pitch;
            ticksSinceSync = 0;
            activeChanged = false;
            // The target point is built by NetworkUtil from this dimension, this position and 100.
            OMTNetworkingHandler.INSTANCE.sendToAllTracking(new MessageUpdateTurret(this),
                    NetworkUtil.getTargetPointFromBlockPos(field_145850_b.field_73011_w.getDimension(), field_174879_c, 100D));
        }
    }

    /** Deploys or retracts the turret depending on the base's concealment setting and whether it has a target. */
    private void updateConcealment(TurretBaseLogic logic, boolean hasTarget) {
        // TurretState decides from the base's concealment setting, the current CONCEALED property
        // and whether there is a target; DEPLOY and RETRACT play a sound and change the block,
        // REVEAL changes it silently, and any other result leaves it alone.
        switch (state.updateConcealment(logic.isConcealingTurrets(), isConcealed(), hasTarget)) {
            case DEPLOY: playSound(ModSounds.turretDeploySound); setConcealed(false); break;
            case RETRACT: playSound(ModSounds.turretRetractSound); setConcealed(true); break;
            case REVEAL: setConcealed(false); break;
            default: break;
        }
    }

    private void setConcealed(boolean concealed) {
        // Writes the block state with flag 3 only when the property differs, avoiding a redundant
        // write each tick.
        if (isConcealed() != concealed) {
            field_145850_b.func_180501_a(field_174879_c,
                    field_145850_b.func_180495_p(field_174879_c).func_177226_a(BlockTurret.CONCEALED, concealed), 3);
        }
    }

    /**
     * Starts a shot through the turret state and remembers the ammunition it drew.
     *
     * @return the base to shoot through, or {@code null} when the shot cannot be made
     */
    private @Nullable TurretBase beginShot() {
        // Reset first, so lastAmmoStack gives an empty stack after any refused shot.
        lastAmmo = null;
        TurretBase base = getBase();
        TurretType type = getCoreType();
        if (base == null || type == null) {
            return null;
        }
        Optional<TurretState.Shot> shot = state.beginShot(base.getLogic(), type);
        if (!shot.isPresent()) {
            return null;
        }
        // A shot may carry no ammunition; lastAmmo then stays null and projectiles receive an
        // empty stack.
        lastAmmo = shot.get().ammo().orElse(null);
        return base;
    }

    /** The ammunition drawn for the last shot as an item stack, or an empty stack. */
    private ItemStack lastAmmoStack() {
        if (lastAmmo != null && lastAmmo.item() instanceof ItemStack) {
            // Builds a stack from func_77946_l of the stored item and sets its size to the drawn
            // count; ammunition whose item is not an ItemStack gives field_190927_a.
            ItemStack stack = ((ItemStack) lastAmmo.item()).func_77946_l();
            stack.func_190920_e(lastAmmo.count());
            return stack;
        }
        return ItemStack.field_190927_a;
    }

    /**
     * Fires projectiles from the turret toward {@code toAim} (relative to the turret centre),
     * leading a target moving at {@code targetVelocity} (blocks per tick).
     *
     * <p>Projectiles come from the weapon's factory and are launched with the direction and
     * speed factor computed by {@link TurretMath#lead}, using the projectile's gravity.
     *
     * @return whether the shot was made
     */
    private boolean fire(Vector3 toAim, Vector3 targetVelocity, @Nullable EntityLivingBase target) {
        // Non-projectile weapons return before beginShot, so this path never starts a shot for
        // them.
        if (!(getWeapon() instanceof ProjectileWeapon)) {
            return false;
        }
        ProjectileWeapon weapon = (ProjectileWeapon) getWeapon();
        TurretBase base = beginShot();
        if (base == null) {
            return false;
        }
        TurretBaseLogic logic = base.getLogic();
        TurretType type = getCoreType();
        // The spread is computed once from the base's accuracy deviation for this type and shared
        // by every projectile of the shot.
        float inaccuracy = ProjectileMath.inaccuracy(logic.getAccuracyDeviation(type));
        Vec3d origin = centre();
        ItemStack ammo = lastAmmoStack();
        // One projectile plus one per scattershot count.
        for (int i = 0; i <= logic.getScattershotCount(type); i++) {
            TurretProjectile projectile = weapon.factory().create(field_145850_b, ammo, target, base);
            // A null from the factory skips that projectile, but the shot still counts as made.
            if (projectile == null) {
                continue;
            }
            projectile.func_70107_b(origin.field_72450_a, origin.field_72448_b, origin.field_72449_c);
            // Projectiles without gravity fly straight.
            double gravity = projectile.func_189652_ae() ? 0 : projectile.gravity;
            // Lead is computed per projectile because gravity can differ between them; launch
            // speed is the weapon speed times the lead's speed factor.
            TurretMath.Lead lead = TurretMath.lead(toAim, targetVelocity, weapon.speed(), gravity);
            Vector3 direction = lead.direction();
            projectile.func_70186_c(direction.x(), direction.y(), direction.z(), weapon.speed() * lead.speedFactor(), inaccuracy);
            // Sounds play once per spawned projectile, so a scattershot count of 2 plays the
            // launch sound up to three times.
            if (logic.getDamageAmpLevel() > 0) {
                playSound(ModSounds.amped);
            }
            playSound(weapon.launchSound());
            field_145850_b.func_72838_d(projectile);
        }
        // True once beginShot succeeded, even if the factory produced no projectile.
        return true;
    }

    /**
     * Fires along the current orientation toward a point a few blocks ahead, for
     * auto-fire when no target exists.
     *
     * @return whether the shot was made
     */
    public boolean forceShot() {
        // Needs a world for which field_72995_K is false and a face, since the direction is
        // computed from the face and the current yaw and pitch.
        if (field_145850_b == null || field_145850_b.field_72995_K || getFace() == null) {
            return false;
        }
        TurretWeapon weapon = getWeapon();
        Vector3 direction = TurretMath.direction(getFace(), new TurretMath.Angles(yaw, pitch));
        if (weapon instanceof ProjectileWeapon) {
            // Projectiles aim at a point 5 blocks along the current direction, with no lead.
            return fire(direction.scale(5), Vector3.ZERO, null);
        }
        if (weapon instanceof RayWeapon) {
            TurretBase base = beginShot();
            if (base == null) {
                return false; // Not ready or no ammunition.
            }
            Vec3d origin = rayOrigin();
            Vec3d end = origin.func_72441_c(direction.x() * FORCED_RAY_LENGTH,
                    direction.y() * FORCED_RAY_LENGTH, direction.z() * FORCED_RAY_LENGTH);
            // Where a targeted ray passes the target's height, a forced ray passes 1.
            RayWeapons.shoot(this, base, (RayWeapon) weapon, end, 1, origin, rayTip());
            return true;
        }
        // Effect, area and self-targeting weapons have no forced shot.
        return false;
    }

    private Vec3d centre() {
        // Middle of this block: position (10, 64, -4) gives (10.5, 64.5, -3.5).
        return new Vec3d(field_174879_c.func_177958_n() + 0.5, field_174879_c.func_177956_o() + 0.5,
                field_174879_c.func_177952_p() + 0.5);
    }

    /** Start point of a ray: just off the turret's centre toward its face. */
    private Vec3d rayOrigin() {
        Vector3 up = Vector3.of(getFace());
        // Offsets 0.1 blocks from the centre along the face's vector; rayTip uses 0.5, which
        // reaches the block boundary on that side.
        return centre().func_72441_c(up.x() * 0.1, up.y() * 0.1, up.z() * 0.1);
    }

    /** The point at the arm's tip. */
    private Vec3d rayTip() {
        Vector3 up = Vector3.of(getFace());
        return centre().func_72441_c(up.x() * 0.5, up.y() * 0.5, up.z() * 0.5);
    }

    /** Plays a sound at the configured volume with a random pitch. */
    void playSound(SoundEvent sound) {
        // nextFloat lies in [0, 1), so the pitch falls between 0.5 and 1.5; volume comes from the
        // turret config.
        field_145850_b.func_184133_a(null, field_174879_c, sound, SoundCategory.BLOCKS,
                (float) OMTConfig.TURRETS.turretSoundVolume, field_145850_b.field_73012_v.nextFloat() + 0.5f);
    }

    private void clientTick() {
        // Last tick's values are stored first, so the getRender methods interpolate between the
        // previous and the new tick.
        prevRenderYaw = renderYaw;
        prevRenderPitch = renderPitch;
        // Yaw closes half of the angleDifference gap, and pitch half of the plain difference.
        renderYaw += TurretMath.angleDifference(renderYaw, yaw) * CLIENT_TURN_RATE;
        renderPitch += (pitch - renderPitch) * CLIENT_TURN_RATE;
        // Wrapping before saving prev keeps prev and current at most 36 degrees apart: 342
        // advances to 378, and only at the start of the next tick becomes 18, so interpolation
        // never sweeps backward across the wrap.
        renderSpin %= 360f;
        prevRenderSpin = renderSpin;
        if (active) {
            renderSpin += CLIENT_SPIN_RATE;
        }
    }

    public float getRenderSpin(float partialTick) {
        // Linear interpolation: partialTick 0.5 between 342 and 378 gives 360.
        return prevRenderSpin + (renderSpin - prevRenderSpin) * partialTick;
    }

    public void setActive(boolean active) {
        // Does not set activeChanged, so this alone never triggers a sync.
        this.active = active;
    }

    public float getRenderYaw(float partialTick) {
        // Interpolates along angleDifference instead of the raw difference, matching how
        // clientTick moves yaw.
        return prevRenderYaw + TurretMath.angleDifference(prevRenderYaw, renderYaw) * partialTick;
    }

    public float getRenderPitch(float partialTick) {
        return prevRenderPitch + (renderPitch - prevRenderPitch) * partialTick;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    /** Sets the orientation, clamped to the turret's reach. */
    public void setYawPitch(float yaw, float pitch) {
        TurretMath.Angles angles = TurretMath.limit(new TurretMath.Angles(yaw, pitch));
        this.yaw = angles.yaw();
        this.pitch = angles.pitch();
        // On the client, the first orientation received also seeds the render and previous-render
        // angles; later calls only move the targets that clientTick eases toward.
        if (field_145850_b != null && field_145850_b.field_72995_K && !renderInitialised) {
            renderYaw = prevRenderYaw = this.yaw;
            renderPitch = prevRenderPitch = this.pitch;
            renderInitialised = true;
        }
    }

    @Override
    public TargetingSettings getTargetingSettings() {
        return getBase().getTargetingSettings();
    }

    @Override
    public Integer[] getPriorities() {
        // Boxes the core type's default priority weights into an Integer array of the same length.
        int[] weights = getCoreType().getDefaultPriorities();
        Integer[] result = new Integer[weights.length];
        for (int i = 0; i < weights.length; i++) result[i] = weights[i];
        return result;
    }

    @Override
    public boolean isOnCooldown() {
        TurretBase base = getBase();
        // Counts as cooling down when no base is found; otherwise while the ticks since the last
        // shot are below the base logic's cooldown for this type, such as 7 against 10.
        return base == null || state.getTicksSinceShot() < base.getLogic().getFireCooldownTicks(getCoreType());
    }

    @Override
    public boolean getAutoFire() {
        return autoFire;
    }

    @Override
    public void setAutoFire(boolean autoFire) {
        this.autoFire = autoFire;
    }

    @Override
    public int getTurretBasePowerUsage() {
        // This getter and the four below return per-type values from ConfigLogicSettings, while
        // getActualTurretAccuracyDeviation and the later getters ask the base logic.
        return ConfigLogicSettings.INSTANCE.turret(getCoreType()).powerUsage();
    }

    @Override
    public int getTurretBaseFireRate() {
        return ConfigLogicSettings.INSTANCE.turret(getCoreType()).baseFireRate();
    }

    @Override
    public double getBaseTurretAccuracyDeviation() {
        return ConfigLogicSettings.INSTANCE.turret(getCoreType()).baseAccuracyDeviation();
    }

    @Override
    public int getTurretBaseRange() {
        return ConfigLogicSettings.INSTANCE.turret(getCoreType()).baseRange();
    }

    @Override
    public double getTurretDamageAmpBonus() {
        return ConfigLogicSettings.INSTANCE.turret(getCoreType()).damageAmp();
    }

    @Override
    public double getActualTurretAccuracyDeviation() {
        // Reads the base logic's deviation for this type instead of the configured base value.
        return getBase().getLogic().getAccuracyDeviation(getCoreType());
    }

    @Override
    public void triggerResetCaches() {
    }

    public double getFireCooldownTicks() {
        return getBase().getLogic().getFireCooldownTicks(getCoreType());
    }

    public int getTurretRange() {
        return getBase().getLogic().getRange(getCoreType());
    }

    public int getAmmoLevel() {
        return getBase().getLogic().getAmmoLevel(getCoreType());
    }

    public int getDamageAmpLevel() {
        return getBase().getLogic().getDamageAmpLevel();
    }

    @Override
    public NBTTagCompound saveToNBT(NBTTagCompound tag) {
        super.saveToNBT(tag);
        // Stored under ticksBeforeFire; loadFromNBT reads that same key back into the state, so
        // the two keys must stay matched.
        tag.func_74768_a("ticksBeforeFire", state.getTicksSinceShot());
        tag.func_74757_a("autoFire", autoFire);
        tag.func_74776_a("yaw", yaw);
        tag.func_74776_a("pitch", pitch);
        tag.func_74757_a("active", active);
        return tag;
    }

    @Override
    public void loadFromNBT(NBTTagCompound tag) {
        super.loadFromNBT(tag);
        state.setTicksSinceShot(tag.func_74762_e("ticksBeforeFire"));
        autoFire = tag.func_74767_n("autoFire");
        // Goes through setYawPitch, so loaded angles are clamped and, on a client, seed the render
        // angles.
        setYawPitch(tag.func_74760_g("yaw"), tag.func_74760_g("pitch"));
        // Restored without setting activeChanged, so loading alone sends no sync.
        active = tag.func_74767_n("active");
    }
}
