// Stand-in for Minecraft 1.12.2's RenderTippedArrow: draws an arrow with the game's arrow texture.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class RenderTippedArrow<T extends Entity> extends Render<T> {
    private static final ResourceLocation RES_ARROW = new ResourceLocation("textures/entity/projectiles/arrow.png");

    public RenderTippedArrow(RenderManager renderManager) {
        super(renderManager);
    }

    @Override
    public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        func_180548_c(entity);
    }

    /**
     * Always the plain arrow texture, while the game picks the tipped texture for coloured arrows.
     */
    @Override
    protected ResourceLocation func_110775_a(T entity) {
        return RES_ARROW;
    }
}
