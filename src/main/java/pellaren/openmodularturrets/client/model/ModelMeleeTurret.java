/*
 * Builds a turret model that cannot aim: a fixed base with a flat top that spins. The top is a
 * child of the base, so one render call draws both, and setActivity turns only the top.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class ModelMeleeTurret extends ModelAbstractTurret {
    private final ModelRenderer top;

    public ModelMeleeTurret() {
        super(0, 0, 0);
        // Replaces the 64 by 64 texture size set by the superclass constructor.
        field_78090_t = 128;
        field_78089_u = 128;

        // base is rebuilt without a shared offset, and each box carries its own texture offset.
        base = new ModelRenderer(this);
        base.func_78793_a(0.0F, 16.0F, 0.0F);
        base.field_78804_l.add(new ModelBox(base, 0, 32, -6.0F, 7.0F, -6.0F, 12, 1, 12, 0.0F, false));
        base.field_78804_l.add(new ModelBox(base, 0, 17, -2.0F, 4.0F, -2.0F, 4, 3, 4, 0.0F, false));

        top = new ModelRenderer(this);
        top.func_78793_a(0.0F, 0.0F, 0.0F);
        // As a child of base, top is drawn whenever base is rendered, and top's rotation applies
        // on top of base's.
        base.func_78792_a(top);
        top.field_78804_l.add(new ModelBox(top, 0, 10, -3.0F, 3.0F, -3.0F, 6, 1, 6, 0.0F, false));
        top.field_78804_l.add(new ModelBox(top, 0, 0, -4.0F, 1.0F, -4.0F, 8, 2, 8, 0.0F, false));
        top.field_78804_l.add(new ModelBox(top, 0, 0, -16.0F, 2.0F, -16.0F, 32, 0, 32, 0.0F, false));
    }

    @Override
    public void setRotation(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void setRotationForTarget(float pitch, float yaw) {
        // Not used, as this is not a turret that can be pointed.
    }

    @Override
    public void setActivity(boolean active, float barrelRotDeg) {
        // The degrees are converted to radians and stored in the y-angle field that setRotation
        // also sets; 90 degrees gives about 1.5708.
        top.field_78796_g = (float) Math.toRadians(barrelRotDeg);
    }

    @Override
    public void renderAll() {
        // Culling is off during the draw so the zero-thickness 32 by 32 plate shows from both
        // sides. The 0.0625 factor scales one model unit to a sixteenth of a block.
        GlStateManager.func_179129_p();
        base.func_78785_a(0.0625F);
        GlStateManager.func_179089_o();
    }

    @Override
    public boolean hasHolder() {
        return false;
    }
}
