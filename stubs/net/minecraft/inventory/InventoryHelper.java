// Stand-in for Minecraft 1.12.2's InventoryHelper: drops a stack into the world in handfuls of 10 to 30.
package net.minecraft.inventory;

import java.util.Random;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class InventoryHelper {
    private static final Random RANDOM = new Random();

    public static void func_180173_a(World world, double x, double y, double z, ItemStack stack) {
        while (!stack.func_190926_b()) {
            EntityItem item = new EntityItem(world, x + RANDOM.nextFloat() * 0.8F + 0.1F, y + RANDOM.nextFloat() * 0.8F + 0.1F,
                    z + RANDOM.nextFloat() * 0.8F + 0.1F, stack.func_77979_a(RANDOM.nextInt(21) + 10));
            // Vanilla also gives each drop a small random motion; these start still.
            world.func_72838_d(item);
        }
    }
}
