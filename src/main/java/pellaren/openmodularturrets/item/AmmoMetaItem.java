/*
 * One item whose meta picks an ammo type. The creative list gets one stack per subNames entry, and
 * the translation key comes from the entry at the stack's index.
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

/**
 * The ammunition items, told apart by their index into subNames; the indexes are the metas that the
 * built-in ammo definitions match.
 */
public class AmmoMetaItem extends Item {

    /**
     * Five entries, so metas 0 to 4. Moving an entry changes which ammo an existing meta stands
     * for.
     */
    public static final String[] subNames = {
            "blazing_clay",
            "bullet_ammo",
            "ferro_slug",
            "grenade_ammo",
            "rocket_ammo"
    };

    public AmmoMetaItem() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "ammo_meta");
        this.func_77655_b("ammo_meta");
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        if (this.func_194125_a(itemIn)) {
            // i runs 0 to 4, giving one stack of count 1 per entry.
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.ammoMetaItem, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // When func_77952_i returns 3, this gives item.grenade_ammo.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        // Damage passes through as is.
        return damage;
    }
}
