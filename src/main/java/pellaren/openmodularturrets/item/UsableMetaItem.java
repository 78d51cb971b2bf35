/*
 * A memory card item that acts when used on a block. The use handler checks the block with
 * MemoryCardInteraction, and on the server side passes player, item, held stack, block and sneak
 * flag to MemoryCardInteraction.use. The card's data goes through getCardData and setCardData,
 * which convert the stack's tag with MemoryCardNbt, and the tooltip shows whatever getCardData
 * finds.
 */
package pellaren.openmodularturrets.item;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.core.card.MemoryCardData;
import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * Items used on blocks, told apart by their index into subNames. Only index 0, the memory card,
 * exists here; it keeps its data as the stack's tag.
 */
public class UsableMetaItem extends Item {

    /**
     * One entry, so the creative list shows a single stack with meta 0.
     */
    public static final String[] subNames = {
            "memory_card"
    };

    public UsableMetaItem() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "usable_meta");
        this.func_77655_b("usable_meta");
    }

    /** The data on the card, or null when it holds none or none that can be read. */
    @Nullable
    public MemoryCardData getCardData(ItemStack stack) {
        // When func_77942_o is false, this is null without reading. Otherwise the result is
        // whatever MemoryCardNbt.read makes of the tag.
        return stack.func_77942_o() ? MemoryCardNbt.read(stack.func_77978_p()) : null;
    }

    public void setCardData(ItemStack stack, MemoryCardData data) {
        stack.func_77982_d(MemoryCardNbt.write(data));
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
                                          EnumFacing facing, float hitX, float hitY, float hitZ) {
        TileEntity tileEntity = world.func_175625_s(pos);
        // Blocks that are not card targets return PASS, which leaves the click to other handling.
        if (!MemoryCardInteraction.isTarget(tileEntity)) {
            return EnumActionResult.PASS;
        }
        // Sneaking copies from the block, otherwise the card is pasted onto it.
        if (!world.field_72995_K) {
            // The cast expects the server-side player to be an EntityPlayerMP. The client skips
            // the work but still returns SUCCESS below, so both sides treat the click as used.
            MemoryCardInteraction.use((EntityPlayerMP) player, this, player.func_184586_b(hand), tileEntity,
                    player.func_70093_af());
        }
        return EnumActionResult.SUCCESS;
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        // A null from getCardData is passed on as is.
        MemoryCardTooltip.append(getCardData(stack), tooltip);
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        if (this.func_194125_a(itemIn)) {
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.usableMetaItem, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // Meta 0 gives item.memory_card.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        // Damage is kept as the meta unchanged.
        return damage;
    }
}
