package pellaren.openmodularturrets.core.target;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import pellaren.omlib.core.machine.TargetingSettings;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Platform-neutral classification, validation, and priority selection of turret targets. Operates on
 * {@link TargetEntity} snapshots plus a {@link BaseWorld}, so it carries no Minecraft types.
 *
 * <p>Classification: the type-id lists {@link LogicSettings#blockedEntities()} /
 * {@code forcedNeutralEntities()} / {@code forcedHostileEntities()} win; {@link EntityCategory} is
 * only used when no list matches. Players are allowed only when the base and per-turret
 * player-targeting are both on and the trust manager does not protect them.
 */
public final class TargetSelector {

    /** How a candidate entity should be treated, before the per-turret settings are applied. */
    public enum Classification {
        /** Never engaged. */
        BLOCKED,
        /** Engaged only when mob targeting is on. */
        HOSTILE,
        /** Engaged only when passive/neutral targeting is on. */
        NEUTRAL,
        /** No category-based targeting; only players may still be engaged. */
        NONE
    }

    private final LogicSettings settings;
    private final TrustManager trust;
    private final BaseWorld world;

    public TargetSelector(LogicSettings settings, TrustManager trust, BaseWorld world) {
        this.settings = settings;
        this.trust = trust;
        this.world = world;
    }

    /**
     * Resolves an entity to a target classification.
     * The type-id lists win over category: {@code blocked} (checked first, never targeted),
     * then {@code forcedNeutral}, then {@code forcedHostile}. If none match, the configured
     * {@link EntityCategory} decides.
     */
    public Classification classify(TargetEntity entity) {
        String typeId = entity.getTypeId();
        // Blocked is checked first, so a type listed as both blocked and forced hostile is never
        // targeted.
        if (settings.blockedEntities().contains(typeId)) {
            return Classification.BLOCKED;
        }
        // Forced neutral beats forced hostile when a type is in both lists.
        if (settings.forcedNeutralEntities().contains(typeId)) {
            return Classification.NEUTRAL;
        }
        if (settings.forcedHostileEntities().contains(typeId)) {
            return Classification.HOSTILE;
        }
        switch (entity.getCategory()) {
            case MONSTER:
                return Classification.HOSTILE;
            case PASSIVE:
                return Classification.NEUTRAL;
            // Any other category yields NONE, which only a player can get past in isValidTarget.
            default:
                return Classification.NONE;
        }
    }

    /**
     * Selects the highest-priority valid target: skip excluded ids in multi-target mode, validate,
     * and keep the best by the weighted priority.
     *
     * @param excludedIds entity ids the other turrets are already targeting
     */
    public Optional<TargetEntity> findBest(
            TurretType type,
            BlockPosition base,
            Face face,
            TargetingSettings targeting,
            boolean multiTargeting,
            Collection<Integer> excludedIds) {
        // The search box reaches one block past the range; isInRange then drops candidates outside
        // it.
        List<TargetEntity> entities = world.getLivingEntities(Box.around(base, targeting.getRange() + 1));
        int[] priorities = type.getDefaultPriorities();
        TargetEntity best = null;
        // Starts below any possible score, so the first valid entity is always taken even with a
        // negative score.
        long bestScore = Long.MIN_VALUE;
        for (TargetEntity entity : entities) {
            // Exclusions only apply in multi-target mode; in single mode another turret's target
            // can be chosen.
            if (multiTargeting && excludedIds.contains(entity.getId())) {
                continue;
            }
            if (!isValidTarget(entity, type, base, face, targeting)) {
                continue;
            }
            long score = TargetingPriority.score(entity, base, priorities);
            // Strictly greater, so on a tie the earlier entity in world order stays selected.
            if (score > bestScore) {
                bestScore = score;
                best = entity;
            }
        }
        return Optional.ofNullable(best);
    }

    /**
     * Whether {@code entity} is a legal target for this turret right now.
     */
    public boolean isValidTarget(
            TargetEntity entity, TurretType type, BlockPosition base, Face face, TargetingSettings targeting) {
        // Entities at zero health are rejected even when still flagged alive.
        if (!entity.isAlive() || entity.getHealth() <= 0) {
            return false;
        }
        Classification classification = classify(entity);
        if (classification == Classification.BLOCKED) {
            return false;
        }
        Optional<PlayerInfo> player = entity.getPlayer();
        if (player.isPresent()) {
            // A player is rejected outright unless both the turret and the global setting allow players.
            if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers()) {
                return false;
            }
            if (trust.isProtectedFromTargeting(player.get())) {
                return false;
            }
        }
        // Range and sight checks come after the cheaper classification and trust checks.
        if (!isInRange(entity, base, targeting.getRange())) {
            return false;
        }
        if (!canSee(entity, base, face)) {
            return false;
        }
        Optional<PlayerIdentity> owner = entity.getOwner();
        // Pets of the owner or a trusted player are never targeted.
        if (owner.isPresent() && trust.isOwnerOrTrusted(owner.get())) {
            return false;
        }
        // A tamed horse with no recorded owner is also spared.
        if (owner.isEmpty() && entity.isTamedHorse()) {
            return false;
        }
        if (type.skipsSlowedTargets() && entity.hasSlowness()) {
            return false;
        }
        // Neutral and hostile need both the per-turret switch and the global switch to be on.
        if (classification == Classification.NEUTRAL && targeting.isTargetPassive() && settings.globalCanTargetNeutrals()) {
            return true;
        }
        if (classification == Classification.HOSTILE && targeting.isTargetMobs() && settings.globalCanTargetMobs()) {
            return true;
        }
        // Players reach here only after passing the player-targeting and trust gates above.
        return player.isPresent();
    }

    /** Chebyshev (cube) range check. */
    public static boolean isInRange(TargetEntity entity, BlockPosition base, int range) {
        // For base (0,0,0), an entity at (3,-5,2) has distance 5, so it is in range at 5 but not
        // at 4.
        double distance = Math.max(Math.max(
                Math.abs(entity.getX() - base.x()),
                Math.abs(entity.getY() - base.y())),
                Math.abs(entity.getZ() - base.z()));
        return distance <= range;
    }

    /**
     * Line-of-sight + within-firing-arc check: the vector from the block centre to the target's
     * eyes must face the right way and be unobstructed.
     */
    public boolean canSee(TargetEntity entity, BlockPosition base, Face face) {
        // Aiming is measured from the block centre, hence the half-block offsets.
        double baseX = base.x() + 0.5;
        double baseY = base.y() + 0.5;
        double baseZ = base.z() + 0.5;
        Vector3 toEyes = new Vector3(
                entity.getX() - baseX,
                entity.getY() + entity.getEyeHeight() - baseY,
                entity.getZ() - baseZ);
        // The aim check runs first, so the world's sight test is skipped for targets outside the
        // firing arc.
        return TurretMath.canAim(face, toEyes)
                && world.hasLineOfSight(baseX, baseY, baseZ, entity);
    }
}
