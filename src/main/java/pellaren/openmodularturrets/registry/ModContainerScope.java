/*
 * Temporarily switches Forge's active mod container around a registration, so that it runs under
 * the mod owning the id's namespace.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

final class ModContainerScope {

    private ModContainerScope() {
    }

    /** Runs the registration with the mod owning the id's namespace set as the active mod container. */
    static void registerAs(final ResourceLocation id, final Runnable registration) {
        final ModContainer owner = Loader.instance().getIndexedModList().get(id.func_110624_b());
        final ModContainer previous = Loader.instance().activeModContainer();
        // Switches only when a matching mod is loaded and isn't already active. Otherwise the
        // registration runs under whatever container is current.
        if (owner != null && owner != previous) {
            Loader.instance().setActiveModContainer(owner);
            try {
                registration.run();
            } finally {
                // Restored in finally, so the previous container is back in place even when the
                // registration throws.
                Loader.instance().setActiveModContainer(previous);
            }
        } else {
            registration.run();
        }
    }
}
