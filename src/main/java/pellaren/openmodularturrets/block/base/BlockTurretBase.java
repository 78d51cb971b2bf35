/*
 * Block for one turret base tier: it creates a TurretBase tile of the same tier and records the
 * placing player as its owner. It passes neighbour changes on to the tile and drops the tile's
 * inventory when broken. Owner and neighbour work runs only on the server.
 */
package pellaren.openmodularturrets.block.base;

import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * The turret base block of one tier. The player who places it owns it.
 */
public class BlockTurretBase extends Block {
    /**
     * Indexed by tier - 1, so valid tiers are 1 to 5; tier 3 gives base_tier_three, and tier 0 or
     * 6 throws ArrayIndexOutOfBoundsException in the constructor.
     */
    private static final String[] TIER_NAMES = {"one", "two", "three", "four", "five"};

    /**
     * Passed to each TurretBase this block creates.
     */
    private final int tier;

    public BlockTurretBase(int tier) {
        super(Material.field_151576_e);
        this.tier = tier;
        String name = "base_tier_" + TIER_NAMES[tier - 1];
        this.func_149647_a(OpenModularTurrets.modularTurretsTab);
        this.func_149663_c(name);
        this.setRegistryName("openmodularturrets", name);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new TurretBase(tier);
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
        // Skips the client, placers that are not players, and a missing tile entity or one of
        // another type.
        if (!world.field_72995_K && placer instanceof EntityPlayer && world.func_175625_s(pos) instanceof TurretBase base) {
            base.setOwner(PlayerUtil.getPlayerInfo((EntityPlayer) placer).identity());
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block block, BlockPos fromPos) {
        if (!world.field_72995_K && world.func_175625_s(pos) instanceof TurretBase base) {
            base.updateNeighbours();
        }
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (world.func_175625_s(pos) instanceof TurretBase base) {
            // Drops every slot's stack; empty stacks spawn nothing.
            for (int slot = 0; slot < base.getInventory().getSlots(); slot++) {
                InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                        base.getInventory().getStackInSlot(slot));
            }
        }
        // Called last because it removes the tile entity, whose inventory is read above.
        super.func_180663_b(world, pos, state);
    }
}
