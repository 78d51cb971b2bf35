// Stand-in for Minecraft 1.12.2's ModelResourceLocation: a resource name with a model variant, which the
// stand-in's ModelLoader does not use.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(ResourceLocation location, String variant) {
        // The variant is dropped; the game's class keeps it.
        super(location.func_110624_b(), location.func_110623_a());
    }
}
