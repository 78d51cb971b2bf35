/*
 * Holds the damage value for each item stack that disposable turrets accept as ammunition.
 * getDamage checks every entry in turn, and add refuses a stack that already gets a positive
 * damage.
 */
package pellaren.openmodularturrets.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import pellaren.openmodularturrets.OpenModularTurrets;

/** Ammunition for disposable turrets. */
public final class DisposableAmmo {

    private static final Map<ItemStack, Integer> map = new HashMap<>();

    private DisposableAmmo() {
    }

    /** The damage of the given ammunition, or zero if it isn't registered. */
    public static int getDamage(ItemStack itemStack) {
        // A linear scan; HashMap order is unspecified, so when several entries match, which value
        // is returned is not fixed.
        for (Map.Entry<ItemStack, Integer> entry : map.entrySet()) {
            // A match is either the key's func_77969_a check passing, or the key's func_190916_E()
            // being exactly 2 with both stacks giving the same func_77973_b().
            if (entry.getKey().func_77969_a(itemStack)
                    || (entry.getKey().func_190916_E() == 2 && itemStack.func_77973_b() == entry.getKey().func_77973_b())) {
                return entry.getValue();
            }
        }
        return 0;
    }

    public static void add(ItemStack itemStack, int damage) {
        // Uses getDamage's matching rules, so a stack that only matches an existing entry is
        // logged by its func_82833_r() and its damage is dropped.
        if (getDamage(itemStack) > 0) {
            OpenModularTurrets.getLogger().warn("Tried to add duplicate item to ammo list: " + itemStack.func_82833_r());
        } else {
            map.put(itemStack, damage);
        }
    }

    public static void clear() {
        map.clear();
    }
}
