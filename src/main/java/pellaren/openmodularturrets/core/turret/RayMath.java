package pellaren.openmodularturrets.core.turret;

/**
 * Pure damage formulas for ray turrets, driven by their {@link RayProfile}.
 */
public final class RayMath {
  /** Blocks an arc may jump per hop it has left. */
  private static final double ARC_JUMP_PER_HOP = 3.0D;

  private RayMath() {}

  /** The profile's damage modifier against the target's armor. */
  public static double damageModifier(RayProfile profile, int armor) {
    // The profile decides the curve; this only applies it to the armor value.
    return profile.armorModifier().applyAsDouble(armor);
  }

  /** How far an arc jumps to its next link with {@code hops} hops left. */
  public static double arcJumpRange(int hops) {
    // The jump shrinks as hops run out: 3 hops left jumps 9 blocks, 1 jumps 3, 0 none.
    return hops * ARC_JUMP_PER_HOP;
  }

  /** Base damage times the modifier, plus the amplifier's bonus against the target's health. */
  public static float damage(int baseDamage, double modifier, double ampFactor, float targetHealth) {
    // Summed in double and cast once at the end.
    return (float) (baseDamage * modifier + ProjectileMath.ampBonus(targetHealth, ampFactor));
  }

  /** The total damage divided into the profile's normal and armor-bypassing shares. */
  public static ProjectileMath.Split split(RayProfile profile, float total) {
    // Both shares scale the same total; they add up to it only when the profile's shares sum to 1.
    return new ProjectileMath.Split(total * profile.normalShare(), total * profile.bypassShare());
  }
}
