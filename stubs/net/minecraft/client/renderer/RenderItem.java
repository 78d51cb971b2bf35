// Stand-in for Minecraft 1.12.2's RenderItem: an item is drawn by its (Forge) tile entity item stack renderer;
// flat item models draw nothing here. Drawn stacks are recorded.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;

public class RenderItem {
    /** Every non-empty stack drawn, in order. */
    public final List<ItemStack> drawn = new ArrayList<>();

    public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transformType) {
        if (stack.func_190926_b()) {
            return;
        }
        drawn.add(stack);
        stack.func_77973_b().getTileEntityItemStackRenderer().func_192838_a(stack, 1.0F);
    }
}
