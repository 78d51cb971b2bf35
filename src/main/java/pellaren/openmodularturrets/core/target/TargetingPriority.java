package pellaren.openmodularturrets.core.target;

import pellaren.openmodularturrets.core.world.BlockPosition;

/**
 * Target-priority ranking. Each priority yields a score for a candidate; a turret's per-priority
 * weight scales it, and the highest weighted sum across all priorities wins.
 */
public enum TargetingPriority {
    MAX_HP,
    HP_REMAINING,
    DISTANCE,
    ARMOR,
    PLAYER;

    /** Floors the value and saturates it to the int range. */
    private static long clamp(double value) {
        // Saturating first keeps the later multiply by an int weight within long range.
        return (long) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.floor(value)));
    }

    /** This priority's score for {@code entity} given the firing block, scaled by {@code weight}. */
    public long value(TargetEntity entity, BlockPosition base, int weight) {
        switch (this) {
            case MAX_HP:
                // Scores the entity's current health, not its max health.
                return clamp(entity.getHealth()) * weight;
            case HP_REMAINING:
                // Scores missing health; for max 20 and current 14 the value is 6 times the
                // weight.
                return clamp((double) entity.getMaxHealth() - entity.getHealth()) * weight;
            case DISTANCE:
                return clamp(distance(entity, base)) * weight;
            case ARMOR:
                // Armour gets one added, so zero armour still scores the weight itself.
                return (clamp(entity.getArmor()) + 1L) * weight;
            case PLAYER:
                // A flat 100 per unit of weight for players, 0 otherwise.
                return entity.isPlayer() ? 100L * weight : 0L;
            default:
                throw new IllegalStateException("Unknown priority " + this);
        }
    }

    /** Sums all priorities' weighted scores. */
    public static long score(TargetEntity entity, BlockPosition base, int[] weights) {
        // Weights are indexed by ordinal, so the array needs an entry for every priority, and
        // reordering the constants changes which weight applies.
        long score = 0;
        for (TargetingPriority priority : values()) {
            score += priority.value(entity, base, weights[priority.ordinal()]);
        }
        return score;
    }

    private static double distance(TargetEntity entity, BlockPosition base) {
        double dx = base.x() - entity.getX();
        double dy = base.y() - entity.getY();
        double dz = base.z() - entity.getZ();
        return Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
    }
}
