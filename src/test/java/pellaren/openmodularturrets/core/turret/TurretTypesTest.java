/*
 * Checks the turret type registry: a new type joins the end of TurretType.values() and can be
 * found by its namespaced id. A built-in type can be found by its bare id. A repeated id throws
 * IllegalArgumentException, and any registration after freeze throws IllegalStateException.
 */
package pellaren.openmodularturrets.core.turret;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TurretTypesTest {

    @Test
    void registrationUntilFrozen() {
        TurretType zapper = TurretTypes.register(TurretType.builder("testmod", "zapper")
                .ammo(AmmoType.of("testmod", "cell")).build());
        assertSame(zapper, TurretType.byId("testmod:zapper").get());
        assertSame(TurretType.MELEE_TURRET, TurretType.byId("melee_turret").get());
        assertEquals(TurretType.values().size() - 1, TurretType.values().indexOf(zapper));
        assertThrows(IllegalArgumentException.class,
                () -> TurretTypes.register(TurretType.builder("testmod", "zapper").build()));
        TurretTypes.freeze();
        assertThrows(IllegalStateException.class,
                () -> TurretTypes.register(TurretType.builder("testmod", "late").build()));
    }
}
