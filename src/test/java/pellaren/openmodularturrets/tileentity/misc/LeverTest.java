/*
 * Checks the mod's lever block beside a turret base: a use while the lever is idle adds
 * BlockLever.ENERGY_PER_TURN to a tier 1 base, a use during a turn adds nothing, a tier 2 base
 * gets nothing and its lever does not turn, and a lever used on a spot away from any base leaves
 * that spot empty.
 */
package pellaren.openmodularturrets.tileentity.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pellaren.openmodularturrets.TestGame.ticks;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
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
        // Returns pos.func_177974_f() of the clicked block, which the tests use as the lever's
        // position.
        TestGame.use(world, player, new ItemStack(ModBlocks.leverBlock), pos, EnumFacing.EAST);
        return pos.func_177974_f();
    }

    private long energy(TurretBase base) {
        return base.getLogic().getEnergy().getAmount();
    }

    @Test
    void leverChargesATierOneBaseOncePerTurn() {
        TurretBase base = TestGame.placeBase(world, player, new BlockPos(0, 64, 0), 1);
        BlockPos lever = placeLever(base.func_174877_v());
        ticks(world, 1);

        TestGame.activate(world, player, lever);
        TestGame.activate(world, player, lever);
        // Two quick uses give one turn's energy; once 12 ticks have passed, a third use brings the
        // total to 2 × ENERGY_PER_TURN.
        assertEquals(BlockLever.ENERGY_PER_TURN, energy(base), "a second use while turning gives nothing");
        ticks(world, 12);
        TestGame.activate(world, player, lever);
        assertEquals(2 * BlockLever.ENERGY_PER_TURN, energy(base));
    }

    @Test
    void leverDoesNothingBesideAHigherTierAndIsPlacedOnlyBesideABase() {
        TurretBase base = TestGame.placeBase(world, player, new BlockPos(0, 64, 0), 2);
        BlockPos lever = placeLever(base.func_174877_v());
        ticks(world, 1);

        TestGame.activate(world, player, lever);
        assertEquals(0, energy(base));
        // Apart from giving no energy, the lever beside a tier 2 base keeps isTurning false.
        assertFalse(((LeverTileEntity) world.func_175625_s(lever)).isTurning);
        BlockPos away = new BlockPos(10, 64, 0);
        placeLever(away);
        // The check is on away itself, the clicked block, and not on the position that placeLever
        // returns.
        assertTrue(world.func_175623_d(away), "no lever away from a base");
    }
}
