/*
 * Incendiary turret model: the shared aimed body with a square barrel 2 units wide and 8 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a nozzle.
 */
@SideOnly(Side.CLIENT)
public class ModelIncendiaryTurret extends ModelAimedTurret {

    public ModelIncendiaryTurret() {
        super(2, 8);
    }
}
