// Stand-in for Forge 1.12.2's FMLPreInitializationEvent: config folder, class-path annotations and side of the load.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent {
    private final ASMDataTable asmData;
    private final File configDir;
    private final Side side;

    public FMLPreInitializationEvent(ASMDataTable asmData, File configDir, Side side) {
        this.asmData = asmData;
        this.configDir = configDir;
        this.side = side;
    }

    public ASMDataTable getAsmData() {
        return asmData;
    }

    public File getModConfigurationDirectory() {
        return configDir;
    }

    public File getSuggestedConfigurationFile() {
        return new File(configDir, Loader.instance().activeModContainer().getModId() + ".cfg");
    }

    public Side getSide() {
        return side;
    }
}
