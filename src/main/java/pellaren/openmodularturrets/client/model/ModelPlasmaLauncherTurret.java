/*
 * Plasma launcher model: the shared aimed body with a square barrel 3 units wide and 9 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a wide emitter.
 */
@SideOnly(Side.CLIENT)
public class ModelPlasmaLauncherTurret extends ModelAimedTurret {

    public ModelPlasmaLauncherTurret() {
        super(3, 9);
    }
}
