/*
 * Makes the lever's item, metadata 0, draw through the LeverTileEntity special renderer, and
 * points its inventory model at the lever's registry name.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.model.ModelLoader;

import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;

public class ModTESRItems {
    public static void init() {
        // Only metadata 0 is covered; stacks with other metadata values are not routed to this
        // renderer.
        ForgeHooksClient.registerTESRItemStack(Item.func_150898_a(ModBlocks.leverBlock), 0, LeverTileEntity.class);
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(ModBlocks.leverBlock), 0, new ModelResourceLocation(ModBlocks.leverBlock.getRegistryName(), "inventory"));
    }
}
