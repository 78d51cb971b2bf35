package pellaren.openmodularturrets.proxy;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

/**
 * The dedicated server's proxy: the common work is done by the mod class, so there is nothing
 * left for it. {@link ClientProxy} adds the client's.
 */
public class CommonProxy {

    /** Runs at the end of pre-init, after blocks, items and entities are registered. */
    public void preInit(FMLPreInitializationEvent event) {
    }

    /** Runs at the end of init. */
    public void init(FMLInitializationEvent event) {
    }
}
