/*
 * Renders each plasma projectile as a 4-unit cube centred on its position, with no rotation. The
 * plasma texture is bound before drawing.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;

/**
 * Draws a plasma bolt as a placeholder cube.
 */
@SideOnly(Side.CLIENT)
public class PlasmaRenderer extends Render<PlasmaProjectile> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("openmodularturrets", "textures/entity/plasma.png");
    /**
     * The empty anonymous ModelBase only serves as owner of this renderer part, with texture
     * offset 0,0.
     */
    private final ModelRenderer bolt = new ModelRenderer(new ModelBase() {
    }, 0, 0);

    public PlasmaRenderer() {
        // Takes the render manager from the running client, so it can only be built once the
        // client exists.
        super(Minecraft.func_71410_x().func_175598_ae());
        // 4 units at 1/16 block each make a quarter-block cube from -2 to +2 on every axis.
        bolt.field_78804_l.add(new ModelBox(bolt, 0, 0, -2.0F, -2.0F, -2.0F, 4, 4, 4, 0.0F, false));
    }

    @Override
    public void func_76986_a(PlasmaProjectile entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.func_180548_c(entity);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        bolt.func_78785_a(0.0625F);
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(PlasmaProjectile entity) {
        return TEXTURE;
    }
}
