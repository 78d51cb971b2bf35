/*
 * Draws each turret tile entity in the world. It picks the shared model and texture for the turret
 * type, moves to the block centre and rotates into the frame of the face the turret sits on. It
 * then flips the model upright, poses it from the tile entity's interpolated pitch, yaw and spin,
 * and draws it.
 */
package pellaren.openmodularturrets.client.render;

import java.nio.FloatBuffer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

import org.lwjgl.BufferUtils;

@SideOnly(Side.CLIENT)
public class TurretRenderer extends TileEntitySpecialRenderer<TurretTileEntity> {

    /**
     * Reused for every frame matrix, so no new buffer is made per draw.
     */
    private final FloatBuffer matrix = BufferUtils.createFloatBuffer(16);

    @Override
    public void func_192841_a(TurretTileEntity turret, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TurretType type = turret.getCoreType();
        Face face = turret.getFace();
        if (type == null || face == null || turret.isConcealed()) {
            return;
        }

        TurretModels.Entry entry = TurretModels.get(type);
        if (entry == null) {
            return;
        }

        Minecraft.func_71410_x().field_71446_o
                .func_110577_a(turret.isActive() ? entry.activeTexture : entry.texture);
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(x + 0.5D, y + 0.5D, z + 0.5D);
        GlStateManager.func_179110_a(frameMatrix(TurretMath.frame(face)));
        // The models are built pole-up, then turned by the face frame.
        GlStateManager.func_179109_b(0.0F, 1.0F, 0.0F);
        // A model point at height y, in sixteenths, lands at 1 - y/16. The bottom of the melee
        // base, at y 24, ends at -0.5, the block's lower face before the frame turn.
        GlStateManager.func_179152_a(1.0F, -1.0F, -1.0F);
        // The angles are negated because flipping y and z reverses the sense of turns about y; 30
        // degrees becomes -0.523599.
        entry.model.setRotationForTarget(
                (float) -Math.toRadians(turret.getRenderPitch(partialTicks)),
                (float) -Math.toRadians(turret.getRenderYaw(partialTicks)));
        entry.model.setActivity(turret.isActive(), turret.getRenderSpin(partialTicks));
        entry.model.renderAll();
        GlStateManager.func_179121_F();
    }

    /**
     * The column-major matrix whose columns are the right, up and forward
     * axes of the given face frame.
     */
    private FloatBuffer frameMatrix(TurretMath.Frame frame) {
        // clear resets the position before the refill, and flip after the 16 puts makes the buffer
        // readable from index 0.
        matrix.clear();
        put(frame.right());
        matrix.put(0.0F);
        put(frame.up());
        matrix.put(0.0F);
        put(frame.forward());
        matrix.put(0.0F);
        // The last column is zero translation with w set to 1, so the matrix only rotates.
        matrix.put(0.0F).put(0.0F).put(0.0F).put(1.0F);
        matrix.flip();
        return matrix;
    }

    private void put(Vector3 axis) {
        matrix.put((float) axis.x()).put((float) axis.y()).put((float) axis.z());
    }
}
