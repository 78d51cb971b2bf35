// Stand-in for Minecraft 1.12.2's TextureManager: binding a texture whose file is not on the class path fails.
// The game's own "minecraft" assets and the block atlas belong to the host and always bind.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    private ResourceLocation bound;

    public void func_110577_a(ResourceLocation resource) {
        // The game binds a missing-texture pattern instead of throwing.
        if (!"minecraft".equals(resource.func_110624_b())
                && Thread.currentThread().getContextClassLoader().getResource("assets/" + resource.func_110624_b() + "/" + resource.func_110623_a()) == null) {
            throw new IllegalStateException("Missing texture " + resource);
        }
        bound = resource;
    }

    /** The texture bound last, or null. */
    public ResourceLocation getBoundTexture() {
        return bound;
    }
}
