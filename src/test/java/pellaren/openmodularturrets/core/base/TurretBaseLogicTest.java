/*
 * Checks how TurretBaseLogic turns a base tier, its Settings and the slot lists of a fixture World
 * into ranges, costs, ammo draws, targets and saved state. Each test builds the logic with
 * logic(tier, settings, world) and reports adjacent turrets through updateNeighbours. The tests
 * then change the world's upgrade, addon and ammo lists in place. Addon changes reach cached
 * values only after onInventoryChanged, while ammo draws read the lists directly. The tick helper
 * passes the loop index as the game time, so every call starts again from time 0.
 */
package pellaren.openmodularturrets.core.base;

import static org.junit.jupiter.api.Assertions.*;
import static pellaren.openmodularturrets.core.CoreFixtures.*;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.openmodularturrets.core.card.BaseCardRules;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.world.Face;

import static pellaren.openmodularturrets.core.item.TurretBaseUpgradeType.*;
import static pellaren.openmodularturrets.core.turret.TurretType.*;

class TurretBaseLogicTest {
    /**
     * Both fixtures are instance fields, so JUnit's default lifecycle gives each test an empty
     * world and default settings.
     */
    private final Settings settings = new Settings();
    private final World world = new World();

    @Test
    void upgradesAddonsAndConcealment() {
        world.upgrades.addAll(List.of(new Slot(RANGE, 3), new Slot(EFFICIENCY, 2), new Slot(FIRE_RATE, 5)));
        world.addons.add(new Slot(AddonType.FAKE_DROPS, 3));
        settings.stats.put(MACHINE_GUN_TURRET, TurretStats.builder(10, 20, 5, 100).maxSimultaneous(1).build());
        TurretBaseLogic logic = logic(3, settings, world);
        // Only the machine gun is adjacent, so it alone fills the one simultaneous slot allowed by
        // its custom stats.
        logic.updateNeighbours(turrets(Face.UP, MACHINE_GUN_TURRET));

        assertEquals(16, logic.getRange(MACHINE_GUN_TURRET));
        assertEquals(84, logic.getPowerPerShot(MACHINE_GUN_TURRET));
        assertEquals(20, logic.getFireCooldownTicks(MACHINE_GUN_TURRET));
        assertEquals(2, logic.getLootingLevel(3));
        // That single slot is already taken by the UP neighbour, so none remain; a type with no
        // custom stats still reports 3 free slots on this base.
        assertEquals(0, logic.getRemainingTurretSlots(MACHINE_GUN_TURRET));
        assertEquals(3, logic.getRemainingTurretSlots(GRENADE_TURRET));
        assertFalse(logic.supportsTurret(ROCKET_TURRET));
        // Tier 6 is outside the accepted range, so construction throws.
        assertThrows(IllegalArgumentException.class, () -> logic(6, settings, world));
        world.addons.set(0, new Slot(AddonType.CONCEALER, 1));
        // A new tier-1 logic built while the concealer is present still does not conceal.
        assertFalse(logic(1, settings, world).shouldConcealTurrets());
        // The tier-3 logic keeps the fake-drops addon until this call, which rereads the addon
        // list and picks up the concealer.
        logic.onInventoryChanged();
        assertTrue(logic.isConcealingTurrets());
        world.addons.clear();
        settings.concealWithoutAddon = true;
        // The setting alone makes shouldConcealTurrets true, with the addon list empty and no
        // further onInventoryChanged call.
        assertTrue(logic.shouldConcealTurrets());
    }

    @Test
    void ammoDrawScattershotAndRecycler() {
        Slot potato = new Slot(AmmoType.POTATO, 5);
        Slot first = new Slot(AmmoType.BULLET, 2);
        Slot second = new Slot(AmmoType.BULLET, 5);
        // The potato slot comes first, so the draw must skip ammo of the wrong type.
        world.ammo.addAll(List.of(potato, first, second));
        world.upgrades.add(new Slot(SCATTERSHOT, 2));
        TurretBaseLogic logic = logic(2, settings, world);

        // Only bullets count for the machine gun: 2 + 5 = 7, and the 5 potatoes are ignored.
        assertEquals(7, logic.getAmmoLevel(MACHINE_GUN_TURRET));
        assertEquals(300, logic.getPowerPerShot(MACHINE_GUN_TURRET));
        // The scattershot draw needs 3 bullets: it empties first (2) and takes 1 from second. The
        // result names first as its source slot.
        assertEquals(new AmmoDraw(AmmoType.BULLET, 3, 0, false, first), logic.drawAmmo(MACHINE_GUN_TURRET).get());
        assertEquals(List.of(5, 0, 4), List.of(potato.count, first.count, second.count));

        settings.stats.put(MACHINE_GUN_TURRET, TurretStats.builder(10, 20, 5, 100).recycler(1, 0).build());
        world.addons.add(new Slot(AddonType.RECYCLER, 1));
        // With the recycler addon and recycler stats, the draw is marked recycled and no bullets
        // are taken, so second stays at 4.
        assertTrue(logic.drawAmmo(MACHINE_GUN_TURRET).get().recycled());
        assertEquals(4, second.count);

        second.count = 2;
        // Two bullets cannot cover a draw of 3, so the draw is empty even with the recycler
        // present.
        assertTrue(logic.drawAmmo(MACHINE_GUN_TURRET).isEmpty());
        // The laser turret takes no ammo, so asking it to draw is rejected.
        assertThrows(IllegalArgumentException.class, () -> logic.drawAmmo(LASER_TURRET));

        Slot disposable = new Slot(AmmoType.DISPOSABLE, 4);
        disposable.disposableBonus = 3;
        world.ammo.add(0, disposable);
        world.addons.clear();
        // The draw carries the slot's disposableBonus as its damage bonus.
        assertEquals(3, logic.drawAmmo(DISPOSABLE_TURRET).get().damageBonus());
    }

    @Test
    void neighboursSetTheRange() {
        settings.stats.put(ROCKET_TURRET, TurretStats.builder(20, 20, 5, 100).build());
        TurretBaseLogic logic = logic(5, settings, world);
        // The saved state holds range 3, which the next scan must keep.
        logic.loadState(new TurretBaseLogic.State(0, MachineMode.INVERTED, false, false, true, false, 3, 5, false,
                0, 0));
        logic.updateMaxRange();
        // The first scan after loading keeps the saved range.
        logic.updateNeighbours(turrets(Face.UP, MACHINE_GUN_TURRET));
        assertEquals(3, logic.getTargetingSettings().getRange());
        assertEquals(10, logic.getTargetingSettings().getMaxRange());
        logic.updateNeighbours(turrets(Face.UP, MACHINE_GUN_TURRET, Face.DOWN, ROCKET_TURRET));
        // A new neighbour with a larger reach raises both the max range and the current range to
        // 20.
        assertEquals(20, logic.getTargetingSettings().getRange());
        logic.updateNeighbours(turrets(Face.UP, MACHINE_GUN_TURRET));
        // When the rocket turret leaves, the range drops back to the machine gun's 10.
        assertEquals(10, logic.getTargetingSettings().getRange());
        world.upgrades.add(new Slot(RANGE, 1));
        logic.onInventoryChanged();
        // One range upgrade lifts the max range from 10 to 12, and it takes effect only after
        // onInventoryChanged.
        assertEquals(12, logic.getTargetingSettings().getMaxRange());
    }

    @Test
    void targetAcquisition() {
        Mob near = world.add(mob(EntityCategory.MONSTER, 3, 65, 0));
        Mob far = world.add(mob(EntityCategory.MONSTER, 6, 65, 0));
        TurretBaseLogic logic = logic(5, settings, world);
        logic.updateNeighbours(turrets(Face.UP, LASER_TURRET, Face.EAST, LASER_TURRET));
        logic.setRange(10);
        // With no stored energy, the tick picks no targets.
        tick(logic, 1);
        assertTrue(logic.getTargetIds().isEmpty());

        logic.getEnergy().setAmountUnchecked(1000);
        logic.setMultiTargeting(true);
        tick(logic, 1);
        // With multi-targeting on, the two faces take the two different mobs.
        assertEquals(2, Map.copyOf(logic.getTargetIds()).values().stream().distinct().count());

        (logic.getTarget(Face.UP).get() == near ? near : far).alive = false;
        // The next tick drops the dead target from UP.
        tick(logic, 1);
        assertTrue(logic.getTarget(Face.UP).isEmpty());
        logic.setMultiTargeting(false);
        tick(logic, 1);
        // Without multi-targeting, both faces share the one remaining target.
        assertSame(logic.getTarget(Face.EAST).get(), logic.getTarget(Face.UP).get());

        logic.setMode(MachineMode.ALWAYS_OFF);
        tick(logic, 1);
        // In ALWAYS_OFF mode a tick clears every target.
        assertTrue(logic.getTargetIds().isEmpty());
    }

    @Test
    void playerWarningsAndCooldown() {
        Mob stranger = world.add(player(STRANGER, 14, 65, 0));
        world.add(player(FRIEND, 3, 65, 0));
        world.add(player(STRANGER, 3, 65, 3)).creative = true;
        world.add(player(identity("distant"), 20, 65, 0));
        TurretBaseLogic logic = logic(5, settings, world);
        logic.updateNeighbours(turrets(Face.UP, LASER_TURRET));
        logic.getEnergy().setAmountUnchecked(1000);
        // While player targeting is off, no one is warned.
        logic.tick(1);
        assertTrue(world.warned.isEmpty());

        logic.setTargetPlayers(true);
        logic.tick(2);
        logic.tick(3);
        // Only the stranger at x 14 is warned, and only once over ticks 2 and 3. The friend, the
        // creative stranger and the player at x 20 are never warned.
        assertEquals(List.of(stranger), world.warned);
        // After WARNING_COOLDOWN_TICKS have passed since the warning at tick 2, the stranger is
        // warned again.
        logic.tick(2 + TurretBaseLogic.WARNING_COOLDOWN_TICKS + 1);
        assertEquals(List.of(stranger, stranger), world.warned);
    }

    @Test
    void stateAndCardSettings() {
        TurretBaseLogic logic = logic(2, settings, world);
        assertTrue(logic.isActive());
        logic.cycleMode();
        // The first cycleMode step leaves the base inactive while redstone is off, and setting the
        // redstone signal makes it active again.
        assertFalse(logic.isActive());
        logic.setRedstone(true);
        assertTrue(logic.isActive());
        logic.updateNeighbours(turrets(Face.UP, MACHINE_GUN_TURRET));
        logic.setRange(8);
        logic.setTargetPassive(true);
        logic.increaseKillCounter();
        logic.increasePlayerKillCounter();
        logic.getEnergy().setAmountUnchecked(123);
        TurretBaseLogic copy = logic(2, settings, new World());
        copy.loadState(logic.getState());
        // Loading one logic's state into another logic yields an equal State, kill counters and
        // energy included.
        assertEquals(logic.getState(), copy.getState());

        MemoryCardData.BaseSettings card = BaseCardRules.capture(logic);
        TurretBaseLogic target = logic(2, settings, new World());
        BaseCardRules.apply(card, target);
        // Applying the card to a fresh base copies the mode reached by the cycle, NONINVERTED,
        // along with targetPassive.
        assertEquals(MachineMode.NONINVERTED, target.getMode());
        assertTrue(target.getTargetingSettings().isTargetPassive());
    }

    /**
     * Passes the loop index as the game time.
     */
    private static void tick(TurretBaseLogic logic, int ticks) {
        for (int i = 0; i < ticks; i++) {
            logic.tick(i);
        }
    }
}
