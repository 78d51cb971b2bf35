package pellaren.openmodularturrets.item;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularturrets.turret.TurretHeadUtil;

/**
 * The item of a block that attaches to a turret base; it places the block only next to a base.
 */
public abstract class AbstractItemBlockBaseAddon extends ItemBlock {

    public AbstractItemBlockBaseAddon(Block block) {
        super(block);
    }

    /** Whether the block may go at {@code pos}, placed against the given side. */
    public boolean canPlace(EnumFacing facing, World world, BlockPos pos) {
        // The side is not used here, but overriding classes get it. Placement only needs a base
        // found from pos.
        return TurretHeadUtil.getTurretBase(world, pos) != null;
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, BlockPos pos, EnumFacing side,
                                float hitX, float hitY, float hitZ, IBlockState newState) {
        // The check runs first, so when no base is found the super call never happens and false is
        // returned.
        return canPlace(side, world, pos) && super.placeBlockAt(stack, player, world, pos, side, hitX, hitY, hitZ, newState);
    }
}
