/*
 * Disposable item turret model: the shared aimed body with a square barrel 4 units wide and 5
 * long.
 */
package pellaren.openmodularturrets.client.model;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Placeholder: a wide, short tube.
 */
@SideOnly(Side.CLIENT)
public class ModelDisposableItemTurret extends ModelAimedTurret {

    public ModelDisposableItemTurret() {
        super(4, 5);
    }
}
