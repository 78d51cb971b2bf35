/*
 * Laser turret model: the shared aimed body with a square barrel 1 unit wide and 10 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a thin emitter.
 */
@SideOnly(Side.CLIENT)
public class ModelLaserTurret extends ModelAimedTurret {

    public ModelLaserTurret() {
        super(1, 10);
    }
}
