/*
 * Arc turret model: the shared aimed body with a square barrel 4 units wide and 4 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a short, thick coil.
 */
@SideOnly(Side.CLIENT)
public class ModelArcTurret extends ModelAimedTurret {

    public ModelArcTurret() {
        super(4, 4);
    }
}
