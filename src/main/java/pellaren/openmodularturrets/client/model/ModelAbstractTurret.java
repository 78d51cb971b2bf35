package pellaren.openmodularturrets.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Abstract base for turret models. Subclasses fill in the parts and keep their own angle state
 * between calls.
 */
@SideOnly(Side.CLIENT)
@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class ModelAbstractTurret extends ModelBase {

    protected ModelRenderer base;
    protected ModelRenderer pole;
    protected ModelRenderer holder;

    // Only the vertical texture offset differs between the three parts; every part starts at
    // horizontal offset 0.
    public ModelAbstractTurret(int texOffYBase, int texOffYPole, int texOffYHolder) {
        // Subclasses may overwrite these 64 values and replace the three parts after this
        // constructor runs.
        field_78090_t = 64;
        field_78089_u = 64;
        base = new ModelRenderer(this, 0, texOffYBase);
        pole = new ModelRenderer(this, 0, texOffYPole);
        holder = new ModelRenderer(this, 0, texOffYHolder);
    }

    public abstract void setRotation(ModelRenderer model, float x, float y, float z);

    public abstract void renderAll();

    /**
     * @param radPitch 30 degrees would be 0.523599
     * @param radYaw   30 degrees would be 0.523599
     */
    public abstract void setRotationForTarget(float radPitch, float radYaw);

    /**
     * Sets the turret's activity animation, for turrets with a spinning part.
     *
     * @param active       whether the turret is currently active
     * @param barrelRotDeg the spin angle, in degrees
     */
    public void setActivity(boolean active, float barrelRotDeg) {
    }

    public abstract boolean hasHolder();
}
