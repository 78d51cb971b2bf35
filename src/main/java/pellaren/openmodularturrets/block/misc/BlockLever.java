package pellaren.openmodularturrets.block.misc;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;

/**
 * A hand crank for tier 1 bases; its item (ItemBlockLever) places it only next to a base.
 */
public class BlockLever extends Block {
    /**
     * Energy given to the linked base per turn.
     */
    public static final long ENERGY_PER_TURN = 50;

    public BlockLever() {
        super(Material.field_151576_e);
        this.func_149647_a(OpenModularTurrets.modularTurretsTab);
        this.func_149663_c("lever_block");
        this.setRegistryName("openmodularturrets", "lever_block");
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new LeverTileEntity();
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The tile links only tier 1 bases. Both sides start the turn so the client can draw it; the
        // energy itself is given on the server, once per turn.
        if (world.func_175625_s(pos) instanceof LeverTileEntity lever && lever.getLinkedBlock() instanceof TurretBase base
                && !lever.isTurning) {
            // Set on both sides. A click while isTurning is true gives nothing, so one turn adds
            // ENERGY_PER_TURN (50) at most once.
            lever.isTurning = true;
            if (!world.field_72995_K) {
                base.getLogic().getEnergy().generate(ENERGY_PER_TURN);
            }
        }
        // Returns true even when no base is linked or a turn is under way.
        return true;
    }
}
