// Stand-in for Minecraft 1.12.2's Bootstrap: registers the vanilla blocks, items and effects before any mod loads.
package net.minecraft.init;

public class Bootstrap {
    private static boolean alreadyRegistered;

    public static synchronized void func_151354_b() {
        if (alreadyRegistered) return;
        alreadyRegistered = true;
        Object[] touched = {Blocks.field_150350_a, Items.field_190931_a, MobEffects.field_76421_d};
    }
}
