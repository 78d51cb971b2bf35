/*
 * Immutable value holding one ammunition draw; the constructor stores the five fields as given and
 * the accessors return them unchanged.
 */
package pellaren.openmodularturrets.core.base;

import java.util.Objects;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * Ammunition drawn from a source: its type, count, damage bonus, whether it is recycled,
 * and an opaque {@code item} handle.
 */
public final class AmmoDraw {

    private final AmmoType type;
    private final int count;
    private final int damageBonus;
    private final boolean recycled;
    private final Object item;

    /**
     * Nothing is validated: any count or bonus, and a null type or item, are stored as passed.
     */
    public AmmoDraw(AmmoType type, int count, int damageBonus, boolean recycled, Object item) {
        this.type = type;
        this.count = count;
        this.damageBonus = damageBonus;
        this.recycled = recycled;
        this.item = item;
    }

    public AmmoType type() { return type; }

    public int count() { return count; }

    public int damageBonus() { return damageBonus; }

    public boolean recycled() { return recycled; }

    public Object item() { return item; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AmmoDraw)) return false;
        AmmoDraw other = (AmmoDraw) o;
        // Two draws are equal only when all five fields match; type and item go through
        // Objects.equals, so null values compare without error.
        return Objects.equals(type, other.type) && count == other.count && damageBonus == other.damageBonus && recycled == other.recycled && Objects.equals(item, other.item);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields, so equal draws hash alike.
        return Objects.hash(type, count, damageBonus, recycled, item);
    }
}
