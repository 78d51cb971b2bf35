/*
 * Defines one item whose variants are told apart by damage value: the creative listing makes one
 * stack per entry of subNames, and the name lookup maps a stack back to that entry, so both depend
 * on the array's order.
 */
package pellaren.openmodularturrets.item;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.registry.ModItems;

public class IntermediateProductRegular extends Item {

    /**
     * A variant's position here is its damage value; with a single entry, only 0 has a name.
     */
    public static final String[] subNames = {
            "io_bus"
    };

    public IntermediateProductRegular() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "intermediate_regular");
        this.func_77655_b("intermediate_regular");
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        // Variants are added only when func_194125_a accepts the tab; each is a stack of one whose
        // damage equals its index.
        if (this.func_194125_a(itemIn)) {
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.intermediateProductRegular, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // Any func_77952_i value other than 0, the only valid index, throws
        // ArrayIndexOutOfBoundsException.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
