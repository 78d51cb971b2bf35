/*
 * Renders each rocket as a 2 by 2 by 8 unit body using the rocket texture. The body is turned
 * about the vertical axis by the entity's yaw; pitch is not applied.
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

import pellaren.openmodularturrets.entity.projectile.RocketProjectile;

/**
 * Draws a rocket as a placeholder body pointing along its yaw.
 */
@SideOnly(Side.CLIENT)
public class RocketRenderer extends Render<RocketProjectile> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("openmodularturrets", "textures/entity/rocket.png");
    private final ModelRenderer body = new ModelRenderer(new ModelBase() {
    }, 0, 0);

    public RocketRenderer() {
        // Uses the running client's render manager, so it must be built on the client after
        // startup.
        super(Minecraft.func_71410_x().func_175598_ae());
        // The long side lies along z, from -4 to +4, centred on the entity, so the yaw turn swings
        // the length round.
        body.field_78804_l.add(new ModelBox(body, 0, 0, -1.0F, -1.0F, -4.0F, 2, 2, 8, 0.0F, false));
    }

    @Override
    public void func_76986_a(RocketProjectile entity, double x, double y, double z, float entityYaw, float partialTicks) {
        this.func_180548_c(entity);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x, y, z);
        // Turns by entityYaw degrees about y; with yaw 90 the body's length lies along x instead
        // of z.
        GlStateManager.func_179114_b(entityYaw, 0.0F, 1.0F, 0.0F);
        body.func_78785_a(0.0625F);
        GlStateManager.func_179121_F();
        super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation func_110775_a(RocketProjectile entity) {
        return TEXTURE;
    }
}
