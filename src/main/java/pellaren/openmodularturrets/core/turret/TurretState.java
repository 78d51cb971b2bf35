package pellaren.openmodularturrets.core.turret;

import java.util.Optional;

import pellaren.openmodularturrets.core.base.AmmoDraw;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

/**
 * The timing and economy of one turret's firing behavior, loader-free: the cooldown, the energy
 * test, the ammo draw, and the concealed-mount animation hysteresis. A {@link Shot} or a
 * {@link Concealment} says what to spawn or play; the caller performs it.
 */
public final class TurretState {
  /** Ticks without a target before a concealing turret retracts. */
  public static final int CONCEAL_AFTER_TICKS = 40;

  /** A committed shot, possibly with ammo drawn from the inventory. */
  public static final class Shot {
    /**
     * Empty when the type needs no ammo, which is different from a failed draw; a failed draw
     * produces no Shot at all.
     */
    private final Optional<AmmoDraw> ammo;

    public Shot(Optional<AmmoDraw> ammo) {
      this.ammo = ammo;
    }

    public Optional<AmmoDraw> ammo() {
      return ammo;
    }
  }

  public enum Concealment {
    NONE,
    RETRACT,
    DEPLOY,
    REVEAL
  }

  /**
   * This counter only grows between shots and is not clamped. setTicksSinceShot lets a caller
   * restore it, for example from saved data.
   */
  private int ticksSinceShot;
  private int ticksWithoutTarget;
  private boolean playedDeploy;

  /** Advance the cooldown one tick. */
  public void tick() {
    ticksSinceShot++;
  }

  public int getTicksSinceShot() {
    return ticksSinceShot;
  }

  /** Set the raw cooldown counter. */
  public void setTicksSinceShot(int ticksSinceShot) {
    this.ticksSinceShot = ticksSinceShot;
  }

  /** Ready when cooled down, active, and with energy for a shot. */
  public boolean isReady(TurretBaseLogic logic, TurretType type) {
    return ticksSinceShot >= logic.getFireCooldownTicks(type)
        && logic.isActive()
        && logic.hasEnergyForShot(type);
  }

  /**
   * The gate before shooting: draw the shot's ammo when the type requires ammo, then debit the
   * energy and restart the cooldown. A turret that is not ready does not shoot; a failed ammo draw
   * withholds the debit, so energy is never charged for a missing shot.
   */
  public Optional<Shot> beginShot(TurretBaseLogic logic, TurretType type) {
    if (!isReady(logic, type)) {
      return Optional.empty();
    }
    Optional<AmmoDraw> ammo = Optional.empty();
    // The draw happens before the energy debit. If this order is reversed, a turret with energy
    // but no ammo would lose energy every ready tick.
    if (logic.getRequiredAmmo(type).isPresent()) {
      ammo = logic.drawAmmo(type);
      if (!ammo.isPresent()) {
        return Optional.empty();
      }
    }
    logic.consumeShotEnergy(type);
    // Resetting here, and not in tick(), means the cooldown counts from the committed shot.
    ticksSinceShot = 0;
    return Optional.of(new Shot(ammo));
  }

  /**
   * Concealed-mount hysteresis: a target deploys the turret (once, until it retracts again), a
   * revealed turret with nothing to hit retracts after {@link #CONCEAL_AFTER_TICKS}, and a turret
   * that is no longer concealing but still concealed is revealed.
   */
  public Concealment updateConcealment(boolean concealing, boolean concealed, boolean hasTarget) {
    if (!concealing) {
      // While not concealing, both counters are left as they are, so turning concealing back on
      // resumes the earlier hysteresis.
      return concealed ? Concealment.REVEAL : Concealment.NONE;
    }
    if (hasTarget) {
      ticksWithoutTarget = 0;
      // DEPLOY plays only once per retract cycle. A target that stays in view returns NONE after
      // the first tick.
      if (playedDeploy) {
        return Concealment.NONE;
      }
      playedDeploy = true;
      return Concealment.DEPLOY;
    }
    // While concealed the counter keeps growing without retracting, so RETRACT fires only on the
    // first tick that is revealed and past the threshold.
    if (concealed || ticksWithoutTarget < CONCEAL_AFTER_TICKS) {
      ticksWithoutTarget++;
      return Concealment.NONE;
    }
    ticksWithoutTarget = 0;
    playedDeploy = false;
    return Concealment.RETRACT;
  }
}
