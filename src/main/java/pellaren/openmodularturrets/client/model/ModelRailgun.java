/*
 * Railgun model: the shared aimed body with a square barrel 2 units wide and 12 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a long rail.
 */
@SideOnly(Side.CLIENT)
public class ModelRailgun extends ModelAimedTurret {

    public ModelRailgun() {
        super(2, 12);
    }
}
