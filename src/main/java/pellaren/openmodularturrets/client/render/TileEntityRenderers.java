/*
 * Binds the special renderers that draw turret and lever tile entities each frame. The code is
 * client-only, so init must be called from client setup.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

public class TileEntityRenderers {
    @SideOnly(Side.CLIENT)
    public static void init() {
        // One TurretRenderer instance serves every turret tile entity.
        ClientRegistry.bindTileEntitySpecialRenderer(TurretTileEntity.class, new TurretRenderer());
        ClientRegistry.bindTileEntitySpecialRenderer(LeverTileEntity.class, new LeverRenderer());
    }
}
