/*
 * Slowing turret model: the shared aimed body with a square barrel 2 units wide and 4 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a short projector.
 */
@SideOnly(Side.CLIENT)
public class ModelSlowingTurret extends ModelAimedTurret {

    public ModelSlowingTurret() {
        super(2, 4);
    }
}
