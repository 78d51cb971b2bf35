/*
 * Machine gun model: the shared aimed body with a square barrel 1 unit wide and 9 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a thin barrel.
 */
@SideOnly(Side.CLIENT)
public class ModelMachineGun extends ModelAimedTurret {

    public ModelMachineGun() {
        super(1, 9);
    }
}
