// Stand-in for JEI 4's mod class: on the client, after init, builds each @JEIPlugin class and calls its register.
package mezz.jei;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JEIPlugin;
import mezz.jei.startup.ModRegistry;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

@Mod(modid = "jei", name = "JEI stand-in")
public class JustEnoughItems {
    private static ModRegistry registry;

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) throws ReflectiveOperationException {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
            return;
        }
        registry = new ModRegistry();
        for (ASMDataTable.ASMData data : Loader.instance().getASMDataTable().getAll(JEIPlugin.class.getName())) {
            Class<?> plugin = Class.forName(data.getClassName());
            ((IModPlugin) plugin.getDeclaredConstructor().newInstance()).register(registry);
        }
    }

    /** The registry the plugins filled; null unless loaded on the client. */
    public static ModRegistry getRegistry() {
        return registry;
    }
}
