/*
 * Potato cannon model: the shared aimed body with a square barrel 3 units wide and 6 long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a short cannon.
 */
@SideOnly(Side.CLIENT)
public class ModelPotatoCannonTurret extends ModelAimedTurret {

    public ModelPotatoCannonTurret() {
        super(3, 6);
    }
}
