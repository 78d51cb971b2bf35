package pellaren.openmodularturrets.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;

/**
 * Draws the lever's crank, turned by the lever's rotation; also the lever item.
 */
@SideOnly(Side.CLIENT)
public class LeverRenderer extends TileEntitySpecialRenderer<LeverTileEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("openmodularturrets", "textures/blocks/lever_block.png");
    /**
     * One crank is shared by all levers. Its turn is set before every draw, so nothing carries
     * over from the previous lever.
     */
    private final ModelRenderer crank = new ModelRenderer(new ModelBase() {
    }, 0, 0);

    public LeverRenderer() {
        // A shaft with an arm at its top; placeholder geometry.
        crank.func_78793_a(0.0F, 16.0F, 0.0F);
        // Shaft: 2 by 12 by 2 units.
        crank.field_78804_l.add(new ModelBox(crank, 0, 0, -1.0F, -4.0F, -1.0F, 2, 12, 2, 0.0F, false));
        // Arm: 2 by 2 by 7 units, across the shaft's top.
        crank.field_78804_l.add(new ModelBox(crank, 0, 0, -1.0F, -6.0F, -6.0F, 2, 2, 7, 0.0F, false));
    }

    @Override
    public void func_192841_a(LeverTileEntity lever, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(TEXTURE);
        GlStateManager.func_179094_E();
        // With the mirror below, a model y of 16 + u lands at 1.5 - (16 + u)/16 blocks. The shaft
        // (u -4 to 8) spans 0.75 down to 0, and the arm (u -6 to -4) spans 0.875 to 0.75.
        GlStateManager.func_179137_b(x + 0.5D, y + 1.5D, z + 0.5D);
        // Models are built upside down; this mirrors y and z, as the turret renderer does.
        GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
        // The lever item is drawn with no tile entity, unturned.
        crank.field_78796_g = lever == null ? 0.0F : (float) Math.toRadians(lever.rotation);
        crank.func_78785_a(0.0625F);
        GlStateManager.func_179121_F();
    }
}
