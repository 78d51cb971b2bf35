// Stand-in for Forge 1.12.2's ModContainer: one loaded @Mod class and its instance.
package net.minecraftforge.fml.common;

public class ModContainer {
    private final Mod mod;
    Object instance;

    ModContainer(Mod mod) {
        this.mod = mod;
    }

    public String getModId() {
        return mod.modid();
    }

    public String getName() {
        return mod.name();
    }

    public String getVersion() {
        return mod.version();
    }

    public Object getMod() {
        return instance;
    }
}
