/*
 * Checks TargetSelector's classification by type lists, its per-entity validity rules and its
 * choice of a best target. The selector shares a mutable Settings and World with each test, so
 * list and flag changes take effect at once.
 */
package pellaren.openmodularturrets.core.target;

import static org.junit.jupiter.api.Assertions.*;
import static pellaren.openmodularturrets.core.CoreFixtures.*;
import static pellaren.openmodularturrets.core.target.EntityCategory.*;

import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.machine.TargetingSettings;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Face;

class TargetSelectorTest {
    private final Settings settings = new Settings();
    private final World world = new World();
    private final TargetSelector selector = new TargetSelector(settings, trust(), world);
    private final BlockPosition turret = new BlockPosition(0, 65, 0);
    /**
     * Range 10 is the limit: a mob at x 11 is out of reach, and a mob at x 3 is in reach.
     */
    private final TargetingSettings targeting = new TargetingSettings(true, true, false, 10, 10);

    @Test
    void typeListsWinOverTheCategory() {
        assertEquals(TargetSelector.Classification.NONE, selector.classify(mob(OTHER, 0, 0, 0)));
        Mob mob = mob(PASSIVE, 0, 0, 0);
        settings.blocked.add("minecraft:zombie");
        settings.hostile.add("minecraft:zombie");
        // The fixture mob's type id is on both the blocked and hostile lists, and blocked wins
        // over both the list and the PASSIVE category.
        assertEquals(TargetSelector.Classification.BLOCKED, selector.classify(mob));
        settings.blocked.clear();
        assertEquals(TargetSelector.Classification.HOSTILE, selector.classify(mob));
        settings.neutral.add("minecraft:zombie");
        // When the id is on both the hostile and neutral lists, it is classed as neutral.
        assertEquals(TargetSelector.Classification.NEUTRAL, selector.classify(mob));
    }

    @Test
    void validTargets() {
        assertTrue(valid(mob(MONSTER, 3, 65, 0)));
        assertFalse(valid(mob(PASSIVE, 3, 65, 0)));
        assertFalse(valid(mob(OTHER, 3, 65, 0)));
        assertFalse(valid(with(mob(MONSTER, 3, 65, 0), m -> m.health = 0)));
        assertFalse(valid(mob(MONSTER, 11, 65, 0)));
        // A mob hidden from the turret in the world is not a valid target.
        assertFalse(valid(with(mob(MONSTER, 3, 65, 0), world.hidden::add)));
        // A mob below the turret is not a valid target for a turret on the UP face.
        assertFalse(valid(mob(MONSTER, 1, 60, 0)));
        assertTrue(valid(player(STRANGER, 3, 65, 0)));
        assertFalse(valid(player(FRIEND, 3, 65, 0)));
        // A mob owned by a trusted friend is spared.
        assertFalse(valid(with(mob(MONSTER, 3, 65, 0), m -> m.owner = FRIEND)));
        assertFalse(valid(with(mob(MONSTER, 3, 65, 0), m -> m.tamedHorse = true)));
        Mob slowed = with(mob(MONSTER, 3, 65, 0), m -> m.slowed = true);
        // A slowing turret skips a mob that is already slowed.
        assertFalse(selector.isValidTarget(slowed, TurretType.SLOWING_TURRET, turret, Face.UP, targeting));
        settings.players = false;
        // Turning off player targeting in settings rules out even a stranger.
        assertFalse(valid(player(STRANGER, 3, 65, 0)));
    }

    @Test
    void bestTargetByPriorityAndExclusion() {
        Mob healthy = world.add(with(mob(MONSTER, 3, 65, 0), m -> m.armor = 2));
        Mob hurt = world.add(with(mob(MONSTER, 5, 65, 0), m -> m.health = 10));
        // This mob is at z 12, beyond range 10, so it is never picked.
        world.add(mob(MONSTER, 0, 65, 12));
        TurretType type = TurretType.MACHINE_GUN_TURRET;
        List<Integer> excluded = List.of(hurt.getId());
        // With the flag false, the exclusion list is ignored and the hurt mob is picked, though it
        // stands farther away.
        assertSame(hurt, selector.findBest(type, turret, Face.UP, targeting, false, excluded).get());
        // With the flag true, the excluded hurt mob is passed over for the healthy one.
        assertSame(healthy, selector.findBest(type, turret, Face.UP, targeting, true, excluded).get());
    }

    private boolean valid(Mob mob) {
        return selector.isValidTarget(mob, TurretType.MACHINE_GUN_TURRET, turret, Face.UP, targeting);
    }

    private static Mob with(Mob mob, Consumer<Mob> change) {
        change.accept(mob);
        return mob;
    }
}
