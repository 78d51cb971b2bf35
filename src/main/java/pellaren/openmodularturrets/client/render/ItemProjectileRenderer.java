/*
 * Renders a disposable turret projectile by drawing its carried item stack with the ground
 * transform. The stack is turned about the vertical axis to face the camera, inside a pushed
 * matrix so the transforms stay local. The base renderer then finishes the draw.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;

/**
 * Draws a disposable projectile as the item stack it carries, turned to face the viewer.
 */
@SideOnly(Side.CLIENT)
public class ItemProjectileRenderer extends Render<DisposableTurretProjectile> {

    /**
     * The game's item renderer, supplied by whoever registers this renderer.
     */
    private final RenderItem renderItem;

    public ItemProjectileRenderer(RenderManager renderManager, RenderItem renderItem) {
        super(renderManager);
        this.renderItem = renderItem;
    }

    @Override
    public void func_76986_a(DisposableTurretProjectile entity, double x, double y, double z, float entityYaw, float partialTicks) {
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // Rotating by the negated camera yaw keeps the item's face toward the viewer from any
        // side.
        GlStateManager.func_179114_b(-this.field_76990_c.field_78735_i, 0.0F, 1.0F, 0.0F);
        // Item models are drawn from the block texture atlas.
        this.func_180548_c(entity);
        this.renderItem.func_181564_a(entity.getItemStack(), ItemCameraTransforms.TransformType.GROUND);
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(DisposableTurretProjectile entity) {
        // The block texture atlas, which bindEntityTexture above binds before the item is drawn.
        return TextureMap.field_110575_b;
    }
}
