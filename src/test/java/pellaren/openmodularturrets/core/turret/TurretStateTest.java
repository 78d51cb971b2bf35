/*
 * Checks TurretState, which tracks each turret's ticks since its last shot and its concealment
 * phase. beginShot asks the TurretBaseLogic for cooldown, ammo, energy and active mode. Only when
 * all four allow it does it draw ammo, spend energy and reset the tick count.
 */
package pellaren.openmodularturrets.core.turret;

import static org.junit.jupiter.api.Assertions.*;
import static pellaren.openmodularturrets.core.CoreFixtures.*;
import static pellaren.openmodularturrets.core.turret.TurretState.Concealment.*;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.machine.MachineMode;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.world.Face;

class TurretStateTest {

    @Test
    void shotNeedsCooldownAmmoAndEnergy() {
        World world = new World();
        TurretBaseLogic logic = logic(5, new Settings(), world);
        TurretType gun = TurretType.MACHINE_GUN_TURRET;
        logic.updateNeighbours(turrets(Face.UP, gun, Face.DOWN, TurretType.LASER_TURRET));
        logic.getEnergy().setAmountUnchecked(250);
        TurretState state = new TurretState();
        // After 19 ticks the cooldown still blocks the shot; the 20th tick clears it.
        for (int i = 0; i < 19; i++) {
            state.tick();
        }
        assertTrue(state.beginShot(logic, gun).isEmpty());
        state.tick();
        // With the cooldown cleared but no bullets, the shot fails and the 250 energy is
        // untouched.
        assertTrue(state.beginShot(logic, gun).isEmpty());
        assertEquals(250, logic.getEnergy().getAmount());

        world.ammo.add(new Slot(AmmoType.BULLET, 1));
        assertEquals(1, state.beginShot(logic, gun).get().ammo().get().count());
        // The successful shot uses one bullet and spends 100 energy, leaving 150.
        assertEquals(150, logic.getEnergy().getAmount());
        assertEquals(0, state.getTicksSinceShot());

        state.setTicksSinceShot(20);
        // The laser turret fires without ammo, so its shot has an empty ammo draw.
        assertTrue(state.beginShot(logic, TurretType.LASER_TURRET).get().ammo().isEmpty());
        state.setTicksSinceShot(20);
        logic.setMode(MachineMode.ALWAYS_OFF);
        // An ALWAYS_OFF base blocks the shot even after the cooldown.
        assertTrue(state.beginShot(logic, TurretType.LASER_TURRET).isEmpty());
    }

    @Test
    void concealmentHysteresis() {
        TurretState state = new TurretState();
        assertEquals(REVEAL, state.updateConcealment(false, true, false));
        assertEquals(DEPLOY, state.updateConcealment(true, true, true));
        // The call that passes true as its last argument holds the turret out and restarts the
        // concealment wait.
        assertEquals(NONE, state.updateConcealment(true, false, true));
        for (int i = 0; i < TurretState.CONCEAL_AFTER_TICKS; i++) {
            // After that call, CONCEAL_AFTER_TICKS calls with both later arguments false return
            // NONE.
            assertEquals(NONE, state.updateConcealment(true, false, false));
        }
        // Only the call after that wait returns RETRACT.
        assertEquals(RETRACT, state.updateConcealment(true, false, false));
        assertEquals(DEPLOY, state.updateConcealment(true, true, true));
    }
}
