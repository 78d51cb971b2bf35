/*
 * Uses the same damage-indexed scheme with fifteen variants, five tiers each of sensor, chamber
 * and barrel; the listed stacks carry indices 0 to 14 and the name lookup maps each index back to
 * its entry.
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

public class IntermediateProductTiered extends Item {

    /**
     * Grouped in blocks of five, so index = group * 5 + (tier - 1); chamber tier three is 1 * 5 +
     * 2 = 7. Inserting or reordering entries changes the names of existing stacks.
     */
    public static final String[] subNames = {
            "sensor_tier_one",
            "sensor_tier_two",
            "sensor_tier_three",
            "sensor_tier_four",
            "sensor_tier_five",
            "chamber_tier_one",
            "chamber_tier_two",
            "chamber_tier_three",
            "chamber_tier_four",
            "chamber_tier_five",
            "barrel_tier_one",
            "barrel_tier_two",
            "barrel_tier_three",
            "barrel_tier_four",
            "barrel_tier_five"
    };

    public IntermediateProductTiered() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "intermediate_tiered");
        this.func_77655_b("intermediate_tiered");
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        if (this.func_194125_a(itemIn)) {
            // Adds the fifteen stacks in array order, each a count of one with damage equal to its
            // index.
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.intermediateProductTiered, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // Damage 7 gives "item.chamber_tier_three"; values below 0 or above 14 throw
        // ArrayIndexOutOfBoundsException.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        return damage;
    }
}
