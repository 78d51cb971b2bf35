// Stand-in for Minecraft 1.12.2's TileEntityFurnace: only the fuel burn-time table the project asks for.
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

public class TileEntityFurnace {
    public static int func_145952_a(ItemStack stack) {
        if (stack.func_190926_b()) return 0;
        Item item = stack.func_77973_b();
        if (item instanceof ItemBlock) {
            Block block = ((ItemBlock) item).func_179223_d();
            if (block == Blocks.field_150402_ci) return 16000;
            if (block.func_176223_P().func_185904_a() == Material.field_151575_d) return 300;
        }
        if (item == Items.field_151044_h) return 1600;
        if (item == Items.field_151129_at) return 20000;
        if (item == Items.field_151055_y) return 100;
        if (item == Items.field_151072_bj) return 2400;
        return 0;
    }
}
