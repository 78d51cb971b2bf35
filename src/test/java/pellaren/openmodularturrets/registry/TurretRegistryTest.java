/*
 * Checks that the turret API refuses every lookup before the registry has loaded, and that a load
 * whose plugin registers a turret that is already defined fails without leaving the registry
 * loaded or the turret types frozen.
 */
package pellaren.openmodularturrets.registry;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;

/** Runs in a game that has not loaded the mod. */
class TurretRegistryTest {

    @Test
    void refusesQueriesBeforeLoadingAndAPluginRedefiningATurret() {
        assertThrows(IllegalStateException.class, OMTApi::turrets);
        assertThrows(IllegalStateException.class, () -> OMTApi.turret(TurretType.CROSSBOW_TURRET));
        assertThrows(IllegalStateException.class, () -> OMTApi.ammo(AmmoType.ARROW));

        // Index 2 of the built-in definitions is used as the crossbow, so the plugin below
        // registers a definition that the built-ins already hold.
        TurretDefinition crossbow = BuiltinTurrets.definitions().get(2);
        assertThrows(IllegalArgumentException.class,
                () -> TurretRegistry.load(Collections.singletonList(registrar -> registrar.registerTurret(crossbow))));
        assertFalse(TurretRegistry.isLoaded());
        assertFalse(TurretTypes.isFrozen());
    }
}
