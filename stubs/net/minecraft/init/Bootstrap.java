// Stand-in for Minecraft 1.12.2's Bootstrap: registers the vanilla blocks and items before any mod loads.
package net.minecraft.init;

public class Bootstrap {
    public static void func_151354_b() {
        // Only loads Blocks and Items; vanilla Bootstrap also sets up dispenser behaviours and
        // more.
        Object[] touched = {Blocks.field_150350_a, Items.field_190931_a};
    }
}
