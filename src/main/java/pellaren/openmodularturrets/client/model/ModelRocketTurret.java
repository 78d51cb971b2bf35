/*
 * Rocket turret model: the shared aimed body with a square barrel 4 units wide and 8 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a launch tube.
 */
@SideOnly(Side.CLIENT)
public class ModelRocketTurret extends ModelAimedTurret {

    public ModelRocketTurret() {
        super(4, 8);
    }
}
