// Stand-in for Forge 1.12.2's FMLCommonHandler: the side the mods were loaded on (server until loaded).
package net.minecraftforge.fml.common;

import net.minecraftforge.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        Side side = Loader.instance().getSide();
        return side == null ? Side.SERVER : side;
    }

    /** The loaded mod whose instance this is. */
    public ModContainer findContainerFor(Object mod) {
        // Throws for an object that is not a loaded mod, where Forge returns null.
        return Loader.instance().getIndexedModList().values().stream().filter(c -> c.getMod() == mod).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Not a loaded mod: " + mod));
    }
}
