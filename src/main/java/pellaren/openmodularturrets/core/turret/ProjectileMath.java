package pellaren.openmodularturrets.core.turret;

import pellaren.openmodularturrets.core.world.Vector3;

/**
 * Pure formulas for projectile turrets: flight, gravity, drag, and damage. Everything here is plain
 * data in, plain data out — no world types.
 */
public final class ProjectileMath {
  /** Ticks a projectile flies at most. */
  public static final int MAX_AGE = 40;

  /** Per-tick motion multiplier in air. */
  public static final double DRAG_AIR = 0.99;
  /**
   * Water drag removes a fifth of the motion per tick, against one hundredth in air.
   */
  private static final double DRAG_WATER = 0.8D;

  /** Divides the configured deviation into the projectile's inaccuracy. */
  private static final double INACCURACY_DIVISOR = 5;

  private ProjectileMath() {}

  /** The two halves of a projectile's damage, kept apart because only one of them ignores armor. */
  public static final class Split {
    private final float normal;
    private final float armorBypass;

    public Split(float normal, float armorBypass) {
      this.normal = normal;
      this.armorBypass = armorBypass;
    }

    public float normal() {
      return normal;
    }

    public float armorBypass() {
      return armorBypass;
    }

    @Override
    public boolean equals(Object o) {
      if (!(o instanceof Split)) {
        return false;
      }
      Split other = (Split) o;
      return Float.compare(normal, other.normal) == 0
          && Float.compare(armorBypass, other.armorBypass) == 0;
    }

    @Override
    public int hashCode() {
      return 31 * Float.hashCode(normal) + Float.hashCode(armorBypass);
    }

    @Override
    public String toString() {
      return "Split[normal=" + normal + ", armorBypass=" + armorBypass + "]";
    }
  }

  /**
   * Base damage plus the amplifier's bonus against the target's health, floored to an int. Without
   * an amplifier the base damage is returned unchanged.
   */
  public static int damageWithAmp(int damage, int ampLevel, double damageAmp, float targetHealth) {
    if (ampLevel <= 0) {
      return damage;
    }
    // The factor is damageAmp times ampLevel. For example, damage 10, level 2, damageAmp 0.05 and
    // health 19.7 give 10 + (int)(19 * 0.1) = 11.
    return damage + (int) ampBonus(targetHealth, damageAmp * ampLevel);
  }

  /** The raw amplifier bonus — health floored to an int, times the factor. */
  public static double ampBonus(float targetHealth, double ampFactor) {
    // The health is cast to int before multiplying, so 19.9 health counts as 19.
    return (int) targetHealth * ampFactor;
  }

  /** Grenade split: nine tenths normal damage, one tenth armor-piercing. */
  public static Split grenadeSplit(int damage) {
    return new Split(damage * 0.9f, damage * 0.1f);
  }

  /** The plasma cannon's damage is half normal, half armor-piercing. */
  public static Split plasmaSplit(int damage) {
    return new Split(damage * 0.5f, damage * 0.5f);
  }

  /**
   * Next tick's motion: drag (water drags harder), then gravity unless the projectile has none.
   * Gravity is applied after the drag.
   */
  public static Vector3 nextMotion(
      Vector3 motion, boolean inWater, boolean noGravity, double dropPerTick) {
    // Gravity is subtracted after drag, so it is not reduced by this tick's drag and takes full
    // effect next tick.
    Vector3 result = motion.scale(inWater ? DRAG_WATER : DRAG_AIR);
    return noGravity ? result : result.subtract(new Vector3(0, dropPerTick, 0));
  }

  /**
   * Ticks of flight to cover a range in blocks at a launch speed under air drag: solves
   * {@code DRAG ** t == 1 - range * (1 - DRAG) / speed}. Returns the full age budget when drag stops
   * the projectile before it gets there, and never more than that.
   */
  public static double flightTime(double distance, double speed) {
    // Under air drag the total distance over t ticks is speed * (1 - DRAG^t) / (1 - DRAG), which
    // is where this comes from. At or past speed / (1 - DRAG), for example 100 blocks at speed 1,
    // the range is never reached.
    double reach = 1.0d - distance * (1.0d - DRAG_AIR) / speed;
    if (reach <= 0.0d) {
      return MAX_AGE;
    }
    // Example: distance 10 at speed 1 gives reach 0.9 and about 10.5 ticks. Zero distance gives 0.
    return Math.min(MAX_AGE, Math.log(reach) / Math.log(DRAG_AIR));
  }

  /**
   * How far gravity pulls a projectile down over a number of ticks, for drag {@link #DRAG_AIR} —
   * simulated tick by tick, the last partial tick weighted by its fraction.
   */
  public static double dropAfter(double ticks, double dropPerTick) {
    double drop = 0.0;
    double fall = 0.0;
    // A fractional tick count runs one more iteration, for example 2.5 runs ticks 0, 1 and 2. The
    // last one adds half of its fall.
    for (int tick = 0; tick < ticks; tick++) {
      // The drop uses the fall speed from before this tick's update, so the first tick adds
      // nothing. For example, ticks 2 with drop 1 gives 0 + 1 = 1.
      drop += fall * Math.min(1.0, ticks - tick);
      fall = fall * DRAG_AIR + dropPerTick;
    }
    return drop;
  }

  /** The projectile's inaccuracy: the configured deviation over the divisor. */
  public static float inaccuracy(double accuracyDeviation) {
    return (float) (accuracyDeviation / INACCURACY_DIVISOR);
  }

  /**
   * A ray turret's random spread per axis: targets under half a block tall get 1.5x the spread, and
   * the spread widens with distance relative to the range.
   */
  public static double raySpread(
      double accuracyDeviation, double targetHeight, double distance, double range) {
    // Example: deviation 1, height 1, distance at full range gives 10 * 1 * 0.5 = 5, then a spread
    // of 0.015. At distance 0 it is 10 * 0.3 = 3, then 0.009.
    double deviationModifier = 10 * (targetHeight < 0.5 ? 1.5 : 1.0) * (((distance * 0.2) / range) + 0.3);
    return 0.003 * deviationModifier * accuracyDeviation;
  }
}
