package pellaren.openmodularturrets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;
import pellaren.openmodularturrets.item.ItemBlockTurret;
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
    void everyBuiltInTurretHasDefinitionBlockAndItemAndTypesAreFrozen() {
        for (TurretType type : TurretType.values()) {
            if (type.isBuiltIn()) {
                assertSame(type, OMTApi.turret(type).get().type());
                assertSame(type, ((BlockTurret) OMTApi.block(type)).getCoreType());
                assertSame(OMTApi.block(type), ((ItemBlockTurret) OMTApi.item(type)).func_179223_d());
            }
        }
        assertTrue(TurretTypes.isFrozen());
        assertThrows(IllegalStateException.class, () -> TurretTypes.register(TurretType.builder("late", "turret").build()));
    }

    /** The example host's scenario. */
    @Test
    void disposableTurretOnAPlacedBaseHurtsAZombie() {
        WorldServer world = TestGame.world();
        EntityPlayerMP owner = TestGame.player(world, "Owner");
        BlockPos pos = new BlockPos(0, 64, 0);
        TurretBase base = TestGame.placeBase(world, owner, pos, 1);
        world.func_72835_b();
        TestGame.placeTurret(world, owner, pos.func_177984_a(), TurretType.DISPOSABLE_TURRET);
        TestGame.supply(base, new ItemStack(Blocks.field_150347_e, 16));
        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70107_b(4.5, 65, 0.5);
        world.func_72838_d(zombie);

        TestGame.ticks(world, 60);

        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP(), "zombie hurt");
        assertTrue(base.getInventory().getStackInSlot(0).func_190916_E() < 16, "ammo used");
    }
}
