/*
 * Generator block with one boolean LIT state, stored as metadata 0 or 1. It creates a
 * GeneratorTileEntity and opens the generator GUI on the server when right-clicked. When broken,
 * it drops the contents of both the fuel and the upgrade handlers before the tile entity is
 * removed.
 */
package pellaren.openmodularturrets.block.misc;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.handler.GuiHandler;
import pellaren.openmodularturrets.tileentity.misc.GeneratorTileEntity;

/**
 * The generator block; LIT follows whether its tile entity burned fuel in the last tick.
 */
public class BlockGenerator extends Block {
    /**
     * The only block property; its value is saved in metadata by the two meta methods below.
     */
    public static final PropertyBool LIT = PropertyBool.func_177716_a("lit");

    public BlockGenerator() {
        super(Material.field_151576_e);
        this.func_149647_a(OpenModularTurrets.modularTurretsTab);
        this.func_149663_c("generator");
        this.setRegistryName("openmodularturrets", "generator");
        // Blocks start unlit.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LIT, false));
    }

    @Nonnull
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, LIT);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Lit maps to 1 and unlit to 0, the only metadata values this block writes.
        return state.func_177229_b(LIT) ? 1 : 0;
    }

    @Nonnull
    @Override
    public IBlockState func_176203_a(int meta) {
        // Inverse of the method above: 1 gives lit, and any other value gives unlit.
        return this.func_176223_P().func_177226_a(LIT, meta == 1);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new GeneratorTileEntity();
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
                                 EnumFacing facing, float hitX, float hitY, float hitZ) {
        // The server opens the container; Forge then opens the matching screen on the client.
        if (!world.field_72995_K) {
            player.openGui(OpenModularTurrets.instance, GuiHandler.GENERATOR, world, pos.func_177958_n(),
                    pos.func_177956_o(), pos.func_177952_p());
        }
        // Returning true on both sides marks the click as handled, so the held item is not used as
        // well.
        return true;
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        if (world.func_175625_s(pos) instanceof GeneratorTileEntity generator) {
            // Fuel slots are emptied first, then upgrade slots; empty stacks spawn nothing.
            for (ItemStackHandler handler : new ItemStackHandler[]{generator.getFuel(), generator.getUpgrades()}) {
                for (int slot = 0; slot < handler.getSlots(); slot++) {
                    InventoryHelper.func_180173_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                            handler.getStackInSlot(slot));
                }
            }
        }
        // Called after the drops, since it removes the tile entity that holds both handlers.
        super.func_180663_b(world, pos, state);
    }
}
