/*
 * Grenade launcher model: the shared aimed body with a square barrel 3 units wide and 7 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a wide launcher tube.
 */
@SideOnly(Side.CLIENT)
public class ModelGrenadeLauncher extends ModelAimedTurret {

    public ModelGrenadeLauncher() {
        super(3, 7);
    }
}
