/*
 * Crossbow turret model: the shared aimed body with a square barrel 2 units wide and 6 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a short bolt rail.
 */
@SideOnly(Side.CLIENT)
public class ModelCrossbowTurret extends ModelAimedTurret {

    public ModelCrossbowTurret() {
        super(2, 6);
    }
}
