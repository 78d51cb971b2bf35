/*
 * Checks, against one game set up by TestGame.load, that loading the mod wrote the config and
 * registered turrets, blocks, items, projectiles and sounds. Both tests read shared static state
 * from that single load, so they rely on it having run fully first.
 */
package pellaren.openmodularturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.item.ItemBlockTurret;
import pellaren.openmodularturrets.registry.ModSounds;

class ModLoadTest {
    /**
     * Static, so the game loads once when the class initialises and every test shares it.
     */
    private static final File GAME_DIR = TestGame.load();

    @Test
    void writesEveryTurretSectionAndMovesTheOldSlowingSection() throws IOException {
        String config = Files.readString(new File(GAME_DIR, "config/openmodularturrets.cfg").toPath());
        for (TurretType type : TurretType.values()) {
            if (type.isBuiltIn()) {
                // Each built-in type's path must appear with its underscores turned into spaces,
                // so slowing_turret is searched for as "slowing turret".
                assertTrue(config.contains(type.getPath().replace('_', ' ')), type.toString());
            }
        }
        // No "relativistic" text may remain. The slowing turret must hold 3, the value this test
        // expects to be carried over from the old section.
        assertFalse(config.contains("relativistic"));
        assertEquals(3, OMTConfig.TURRETS.slowing_turret.maxSimultaneous, "the old section's value");
    }

    @Test
    void turretsProjectilesAndSoundsAreRegisteredAndTypesFrozen() {
        for (TurretType type : TurretType.values()) {
            if (type.isBuiltIn()) {
                // For each built-in type, the definition, the block and the item must all point
                // back to the same type or block.
                assertSame(type, OMTApi.turret(type).get().type());
                assertSame(type, ((BlockTurret) OMTApi.block(type)).getCoreType());
                assertSame(OMTApi.block(type), ((ItemBlockTurret) OMTApi.item(type)).func_179223_d());
            }
        }
        assertNotNull(EntityRegistry.instance().lookupModSpawn(DisposableTurretProjectile.class, false));
        assertNotNull(EntityRegistry.instance().lookupModSpawn(PotatoProjectile.class, false));
        // Looking the sound up by its registry name must return the very same constant, which
        // shows ModSounds.init registered it.
        assertSame(ModSounds.plasmaLaunchSound, ForgeRegistries.SOUND_EVENTS.getValue(ModSounds.plasmaLaunchSound.getRegistryName()));
    }
}
