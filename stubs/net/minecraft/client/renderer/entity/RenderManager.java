// Stand-in for Minecraft 1.12.2's RenderManager: finds an entity's renderer (from Forge's RenderingRegistry) and runs it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

public class RenderManager {
    public final TextureManager field_78724_e;
    /** The camera's yaw; the stand-in's camera does not turn. */
    public float field_78735_i;

    public RenderManager(TextureManager textureManager) {
        field_78724_e = textureManager;
    }

    @SuppressWarnings("unchecked")
    public void func_188391_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, boolean debug) {
        Render<Entity> renderer = (Render<Entity>) RenderingRegistry.getRenderer(entity.getClass());
        // The game skips an entity with no renderer; this throws.
        if (renderer == null) {
            throw new IllegalStateException("No renderer for " + entity.getClass().getName());
        }
        renderer.func_76986_a(entity, x, y, z, yaw, partialTicks);
    }
}
