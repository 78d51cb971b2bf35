// Stand-in for Minecraft 1.12.2's TileEntityItemStackRenderer with Forge's hook: the default instance draws the
// tile entity renderer registered for the item and meta through ForgeHooksClient.registerTESRItemStack.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraftforge.client.ForgeHooksClient;

public class TileEntityItemStackRenderer {
    public static TileEntityItemStackRenderer field_147719_a = new TileEntityItemStackRenderer();

    public void func_192838_a(ItemStack stack, float partialTicks) {
        // Vanilla chests, banners and shields are not drawn here.
        ForgeHooksClient.renderTileItem(stack.func_77973_b(), stack.func_77960_j());
    }
}
