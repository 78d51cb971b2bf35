package pellaren.openmodularturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;
import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.item.ItemBlockTurret;
import pellaren.openmodularturrets.registry.ModSounds;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

class ModLoadTest {
    private static final File GAME_DIR = TestGame.load();

    @Test
    void writesEveryTurretSectionAndMovesTheOldSlowingSection() throws IOException {
        String config = Files.readString(new File(GAME_DIR, "config/openmodularturrets.cfg").toPath());
        for (TurretType type : TurretType.values()) {
            if (type.isBuiltIn()) {
                assertTrue(config.contains(type.getPath().replace('_', ' ')), type.toString());
            }
        }
        assertFalse(config.contains("relativistic"));
        assertEquals(3, OMTConfig.TURRETS.slowing_turret.maxSimultaneous, "the old section's value");
    }

    @Test
    void turretsProjectilesAndSoundsAreRegisteredAndTypesFrozen() {
        for (TurretType type : TurretType.values()) {
            if (type.isBuiltIn()) {
                assertSame(type, OMTApi.turret(type).get().type());
                assertSame(type, ((BlockTurret) OMTApi.block(type)).getCoreType());
                assertSame(OMTApi.block(type), ((ItemBlockTurret) OMTApi.item(type)).func_179223_d());
            }
        }
        assertNotNull(EntityRegistry.instance().lookupModSpawn(DisposableTurretProjectile.class, false));
        assertNotNull(EntityRegistry.instance().lookupModSpawn(PotatoProjectile.class, false));
        assertSame(ModSounds.plasmaLaunchSound, ForgeRegistries.SOUND_EVENTS.getValue(ModSounds.plasmaLaunchSound.getRegistryName()));
        assertThrows(IllegalStateException.class, () -> TurretTypes.register(TurretType.builder("late", "turret").build()));
    }

    /** The example host's scenario. */
    @Test
    void disposableTurretOnAPlacedBaseHurtsAZombie() {
        WorldServer world = TestGame.world();
        TurretBase base = TestGame.placeBaseWithTurret(world, TestGame.player(world, "Owner"), new BlockPos(0, 64, 0), 1,
                TurretType.DISPOSABLE_TURRET);
        TestGame.supply(base, new ItemStack(Blocks.field_150347_e, 16));
        EntityZombie zombie = TestGame.zombie(world, 4.5, 65, 0.5);

        TestGame.ticks(world, 60);

        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP(), "zombie hurt");
        assertTrue(base.getInventory().getStackInSlot(0).func_190916_E() < 16, "ammo used");
    }
}
