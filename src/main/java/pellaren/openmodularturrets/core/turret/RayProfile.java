package pellaren.openmodularturrets.core.turret;

import java.util.function.IntToDoubleFunction;

/**
 * The parameters that make a ray turret: a damage modifier by target armor, the shares of damage
 * that are normal and armor-bypassing, and whether the ray chains like an arc. The laser weakens
 * with armor and deals only normal damage; the railgun grows with armor and bypasses it entirely;
 * the arc ignores armor for its modifier, splits its damage 60/40 and chains.
 */
public final class RayProfile {
  /**
   * At armor 0 the laser modifier is 1.6 and at 30 it is 0.1. Past 30 armor the laser modifier
   * goes below 0.1 and turns negative above 32.
   */
  public static final RayProfile LASER =
      new RayProfile(armor -> (30 - armor) / 20F + 0.1F, 1.0F, 0.0F, false);
  /**
   * The railgun modifier is 0.6 at armor 0 and 2.1 at armor 30, growing without bound.
   */
  public static final RayProfile RAILGUN =
      new RayProfile(armor -> armor / 20F + 0.6F, 0.0F, 1.0F, false);
  public static final RayProfile ARC =
      new RayProfile(armor -> 1.0D, 0.6F, 0.4F, true);

  private final IntToDoubleFunction armorModifier;
  private final float normalShare;
  private final float bypassShare;
  private final boolean arcChain;

  public RayProfile(
      IntToDoubleFunction armorModifier, float normalShare, float bypassShare, boolean arcChain) {
    // The shares are stored as given. Nothing checks that they sum to one or that the modifier is
    // non-negative.
    this.armorModifier = armorModifier;
    this.normalShare = normalShare;
    this.bypassShare = bypassShare;
    this.arcChain = arcChain;
  }

  public IntToDoubleFunction armorModifier() {
    return armorModifier;
  }

  public float normalShare() {
    return normalShare;
  }

  public float bypassShare() {
    return bypassShare;
  }

  public boolean arcChain() {
    return arcChain;
  }
}
