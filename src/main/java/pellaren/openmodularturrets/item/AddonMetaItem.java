/*
 * One item whose meta selects a base addon. The creative list holds one stack per subNames entry,
 * the translation key is built from the entry at the stack's index, and getAddon maps a stack back
 * to its AddonType by ordinal.
 */
package pellaren.openmodularturrets.item;

import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * The turret base addons, told apart by their index into subNames; the index is the ordinal of their
 * {@link AddonType}.
 */
public class AddonMetaItem extends Item {

    /**
     * Stacks keep their meta, so inserting or moving an entry changes the name and addon of every
     * later meta.
     */
    public static final String[] subNames = {
            "recycler_addon",
            "fake_drops_addon",
            "concealer_addon",
            "damage_amp_addon",
            "redstone_reactor_addon",
            "solar_panel_addon"
    };

    public AddonMetaItem() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "addon_meta");
        this.func_77655_b("addon_meta");
    }

    /** The addon that the stack holds, or empty for any other item. */
    public static Optional<AddonType> getAddon(ItemStack stack) {
        // A stack of any other item gives empty. For this item, a meta equal to or above the
        // AddonType count gives empty, and meta 1 gives values()[1].
        int meta = stack.func_77960_j();
        return stack.func_77973_b() instanceof AddonMetaItem && meta < AddonType.values().length
                ? Optional.of(AddonType.values()[meta]) : Optional.empty();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        // Adds stacks of count 1 with metas 0 to 5, one per entry.
        if (this.func_194125_a(itemIn)) {
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.addonMetaItem, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // When func_77952_i returns 2, this gives item.concealer_addon.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        // Hands the damage value back unchanged, so damage 3 maps to 3.
        return damage;
    }
}
