/*
 * Draws a turret item by rendering the shared model for its turret type in a fixed idle pose with
 * the idle texture. The matrix is pushed before the draw and popped after it.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * Renders the 3D turret model in place of the flat item sprite for
 * turret items.
 */
@SideOnly(Side.CLIENT)
public class TurretItemRenderer extends TileEntityItemStackRenderer {

    private final TurretType type;

    public TurretItemRenderer(TurretType type) {
        this.type = type;
    }

    public void func_192838_a(ItemStack stack, float partialTicks) {
        // get already falls back to the machine gun entry, so null here means no fallback exists
        // either.
        TurretModels.Entry entry = TurretModels.get(type);
        if (entry == null) {
            return;
        }

        Minecraft.func_71410_x().field_71446_o.func_110577_a(entry.texture);
        GlStateManager.func_179094_E();
        GlStateManager.func_179109_b(0.5F, 1.5F, 0.5F);
        // Negating y and z matches the flip TurretRenderer uses, shrunk to 0.7 to fit the item
        // view.
        GlStateManager.func_179152_a(0.7F, -0.7F, -0.7F);
        GlStateManager.func_179109_b(0.0F, 0.4F, 0.5F);
        GlStateManager.func_179114_b(45.0F, 2.5F, -4.5F, -1.0F);
        // The model object is shared with the world renderer. Pitch, yaw and spin are therefore
        // reset to zero before drawing; otherwise the pose of the last turret drawn in the world
        // would carry over into the item.
        entry.model.setRotationForTarget(0.0F, 0.0F);
        entry.model.setActivity(false, 0.0F);
        entry.model.renderAll();
        GlStateManager.func_179121_F();
    }
}
