// Stand-in for Forge 1.12.2's IForgeRegistryEntry: a registry name, prefixed with the active mod's id when given bare.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();

    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public final T setRegistryName(String name) {
            if (registryName != null) {
                throw new IllegalStateException("Attempted to set registry name " + name + " on an entry named " + registryName);
            }
            ModContainer active = Loader.instance().activeModContainer();
            registryName = name.indexOf(':') < 0
                    ? new ResourceLocation(active == null ? "minecraft" : active.getModId().toLowerCase(), name)
                    : new ResourceLocation(name);
            return (T) this;
        }

        @Override
        public final T setRegistryName(ResourceLocation name) {
            return setRegistryName(name.toString());
        }

        public final T setRegistryName(String modId, String name) {
            return setRegistryName(modId + ":" + name);
        }

        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
