/*
 * One item whose meta picks a base upgrade. The creative list gets one stack per subNames entry,
 * the translation key is read from the entry at the stack's index, and getUpgrade turns a stack
 * back into its TurretBaseUpgradeType by ordinal.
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
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.registry.ModItems;

/**
 * The turret base upgrades, told apart by their index into subNames; the index is the ordinal of their
 * {@link TurretBaseUpgradeType}.
 */
public class UpgradeMetaItem extends Item {

    /**
     * Six entries, so metas 0 to 5. Inserting an entry in the middle shifts the name and upgrade
     * of every later meta, because stacks keep their number.
     */
    public static final String[] subNames = {
            "range_upgrade",
            "efficiency_upgrade",
            "fire_rate_upgrade",
            "accuracy_upgrade",
            "scattershot_upgrade",
            "creative_upgrade"
    };

    public UpgradeMetaItem() {
        this.func_77627_a(true);
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.setRegistryName("openmodularturrets", "upgrade_meta");
        this.func_77655_b("upgrade_meta");
    }

    /** The upgrade that the stack holds, or empty for any other item. */
    public static Optional<TurretBaseUpgradeType> getUpgrade(ItemStack stack) {
        // A stack of another item gives empty. For this item, a meta at or above the enum's length
        // gives empty, and meta 4 gives values()[4].
        int meta = stack.func_77960_j();
        return stack.func_77973_b() instanceof UpgradeMetaItem && meta < TurretBaseUpgradeType.values().length
                ? Optional.of(TurretBaseUpgradeType.values()[meta]) : Optional.empty();
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_150895_a(CreativeTabs itemIn, NonNullList<ItemStack> subItems) {
        if (this.func_194125_a(itemIn)) {
            // Adds metas 0 through 5, count 1 each.
            for (int i = 0; i < subNames.length; ++i) {
                subItems.add(new ItemStack(ModItems.upgradeMetaItem, 1, i));
            }
        }
    }

    @Nonnull
    @Override
    @ParametersAreNonnullByDefault
    public String func_77667_c(ItemStack stack) {
        // When func_77952_i returns 5, this gives item.creative_upgrade.
        return "item." + subNames[stack.func_77952_i()];
    }

    @Override
    public int func_77647_b(int damage) {
        // Damage is returned unchanged as the meta.
        return damage;
    }
}
