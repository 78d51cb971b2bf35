// Stand-in for Minecraft 1.12.2's TileEntityFurnace: the fuel burn-time table, for the fuels used here (coal, lava
// bucket, stick).
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
    /**
     * Other fuels give 0 here, unlike the game.
     */
    public static int func_145952_a(ItemStack stack) {
        Item item = stack.func_77973_b();
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        if (item == Items.field_151055_y) return 100;
        return 0;
    }
}
