// Stand-in for Forge 1.12.2's ModelLoader: baked item models are not simulated, so a chosen model location has no effect.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /**
     * Empty. Forge records the model to use for this item and metadata.
     */
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
    }
}
