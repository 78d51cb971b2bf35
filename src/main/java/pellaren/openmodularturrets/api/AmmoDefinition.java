package pellaren.openmodularturrets.api;

import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import pellaren.openmodularturrets.core.turret.AmmoType;

/**
 * A loadable {@link AmmoType} together with the predicate used to
 * decide which item stacks satisfy it.
 */
public final class AmmoDefinition {

    private final AmmoType type;
    private final Predicate<ItemStack> matcher;
    /**
     * Held as a supplier so that item-based definitions can derive the key lazily from the sample
     * stack instead of fixing it at construction.
     */
    private final Supplier<String> translationKey;
    private final Supplier<ItemStack> sample;

    public AmmoDefinition(AmmoType type, Predicate<ItemStack> matcher, String translationKey, Supplier<ItemStack> sample) {
        // The public constructor null-checks the key here because the private constructor cannot
        // check a lazily derived supplier's result.
        this(type, matcher, constant(Objects.requireNonNull(translationKey, "translationKey")), sample);
    }

    private AmmoDefinition(AmmoType type, Predicate<ItemStack> matcher, Supplier<String> translationKey, Supplier<ItemStack> sample) {
        this.type = Objects.requireNonNull(type, "type");
        this.matcher = Objects.requireNonNull(matcher, "matcher");
        this.translationKey = translationKey;
        this.sample = Objects.requireNonNull(sample, "sample");
    }

    private static Supplier<String> constant(String value) {
        return () -> value;
    }

    /**
     * Convenience definition matching one specific item and meta value and
     * using the item's own translation key and a stack of it as sample.
     */
    public static AmmoDefinition ofItem(AmmoType type, Supplier<Item> item, int meta) {
        Objects.requireNonNull(item, "item");
        // The item supplier is read only when a sample is built, so the definition can be created
        // before the item itself exists.
        Supplier<ItemStack> sample = () -> new ItemStack(item.get(), 1, meta);
        return new AmmoDefinition(type,
                stack -> stack.func_77973_b() == item.get() && stack.func_77960_j() == meta,
                () -> sample.get().func_77977_a() + ".name",
                sample);
    }

    public AmmoType type() {
        return type;
    }

    /**
     * Empty stacks never match.
     */
    public boolean matches(ItemStack stack) {
        // The empty check runs first, so the matcher never sees an empty stack.
        return !stack.func_190926_b() && matcher.test(stack);
    }

    public String translationKey() {
        return translationKey.get();
    }

    public ItemStack sample() {
        return sample.get();
    }
}
