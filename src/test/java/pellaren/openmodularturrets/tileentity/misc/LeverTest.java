package pellaren.openmodularturrets.tileentity.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.block.misc.BlockLever;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

class LeverTest {
    private final WorldServer world = TestGame.world();
    private final EntityPlayerMP player = TestGame.player(world, "Player");

    /** The player places a lever by clicking the east face of the block at the position. */
    private BlockPos placeLever(BlockPos pos) {
        ItemStack stack = new ItemStack(ModBlocks.leverBlock);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, EnumFacing.EAST, 0.5F, 0.5F, 0.5F);
        return pos.func_177974_f();
    }

    private void use(BlockPos lever) {
        ModBlocks.leverBlock.func_180639_a(world, lever, world.func_180495_p(lever), player, EnumHand.MAIN_HAND,
                EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) {
            world.func_72835_b();
        }
    }

    private long energy(TurretBase base) {
        return base.getLogic().getEnergy().getAmount();
    }

    @Test
    void leverChargesATierOneBaseOncePerTurn() {
        TurretBase base = TestGame.placeBase(world, player, new BlockPos(0, 64, 0), 1);
        BlockPos lever = placeLever(base.func_174877_v());
        ticks(1);

        use(lever);
        use(lever);
        assertEquals(BlockLever.ENERGY_PER_TURN, energy(base), "a second use while turning gives nothing");
        ticks(12);
        use(lever);
        assertEquals(2 * BlockLever.ENERGY_PER_TURN, energy(base));
    }

    @Test
    void leverDoesNothingBesideAHigherTierAndIsPlacedOnlyBesideABase() {
        TurretBase base = TestGame.placeBase(world, player, new BlockPos(0, 64, 0), 2);
        BlockPos lever = placeLever(base.func_174877_v());
        ticks(1);

        use(lever);
        assertEquals(0, energy(base));
        assertFalse(((LeverTileEntity) world.func_175625_s(lever)).isTurning);
        BlockPos away = new BlockPos(10, 64, 0);
        placeLever(away);
        assertTrue(world.func_175623_d(away), "no lever away from a base");
    }
}
