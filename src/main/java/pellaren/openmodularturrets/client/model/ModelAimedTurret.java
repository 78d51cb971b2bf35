package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The common parts of the turrets that aim: a base plate, a pole, a holder that follows the yaw
 * and a head that follows yaw and pitch. Each subclass gives the head its own barrel. The geometry
 * is a plain placeholder.
 */
@SideOnly(Side.CLIENT)
public abstract class ModelAimedTurret extends ModelAbstractTurret {
    private final ModelRenderer head;

    /**
     * Barrel width and length are in model units of 1/16 block.
     */
    protected ModelAimedTurret(int barrelWidth, int barrelLength) {
        super(0, 14, 22);
        base.func_78793_a(0.0F, 16.0F, 0.0F);
        base.field_78804_l.add(new ModelBox(base, 0, 0, -6.0F, 7.0F, -6.0F, 12, 1, 12, 0.0F, false));
        pole.func_78793_a(0.0F, 16.0F, 0.0F);
        pole.field_78804_l.add(new ModelBox(pole, 0, 14, -1.0F, 2.0F, -1.0F, 2, 5, 2, 0.0F, false));
        holder.func_78793_a(0.0F, 16.0F, 0.0F);
        holder.field_78804_l.add(new ModelBox(holder, 0, 22, -4.0F, 1.0F, -4.0F, 8, 1, 8, 0.0F, false));

        // The head turns about its centre, 3 units above the holder.
        head = new ModelRenderer(this, 0, 32);
        head.func_78793_a(0.0F, 14.0F, 0.0F);
        head.field_78804_l.add(new ModelBox(head, 0, 32, -3.0F, -3.0F, -3.0F, 6, 5, 6, 0.0F, false));
        // The barrel points along -z, out of the head's front.
        float half = barrelWidth / 2.0F;
        // For width 2 and length 12 the barrel spans x -1 to 1, y -2 to 0 and z -15 to -3, so it
        // ends on the head's front face at z -3.
        head.field_78804_l.add(new ModelBox(head, 0, 44, -half, -1.0F - half, -3.0F - barrelLength,
                barrelWidth, barrelWidth, barrelLength, 0.0F, false));
    }

    @Override
    public void setRotation(ModelRenderer model, float x, float y, float z) {
        // Angles are in radians and replace earlier ones, not add to them.
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    @Override
    public void setRotationForTarget(float radPitch, float radYaw) {
        // The holder takes only the yaw; the head takes pitch too, so the barrel tilts while the
        // holder stays level.
        setRotation(holder, 0.0F, radYaw, 0.0F);
        setRotation(head, radPitch, radYaw, 0.0F);
    }

    @Override
    public void renderAll() {
        // 0.0625 is 1/16 of a block per model unit.
        base.func_78785_a(0.0625F);
        pole.func_78785_a(0.0625F);
        holder.func_78785_a(0.0625F);
        head.func_78785_a(0.0625F);
    }

    /**
     * True because this model draws a holder that follows the yaw.
     */
    @Override
    public boolean hasHolder() {
        return true;
    }
}
