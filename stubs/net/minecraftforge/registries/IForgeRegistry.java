// Stand-in for Forge 1.12.2's IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Nullable
    V getValue(ResourceLocation key);

    /** The stand-in's one registry: names are unique, and each addition is told to a callback. */
    class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new HashMap<>();
        private final Consumer<V> onAdd;

        public Simple(Consumer<V> onAdd) {
            this.onAdd = onAdd;
        }

        @Override
        public void register(V value) {
            // A null name is accepted here; Forge throws.
            V old = entries.putIfAbsent(value.getRegistryName(), value);
            if (old != null) {
                throw new IllegalArgumentException("The name " + value.getRegistryName() + " has been registered twice, for " + old + " and " + value);
            }
            onAdd.accept(value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            // Unknown names give null; Forge returns the registry's default, such as air for
            // blocks.
            return entries.get(key);
        }
    }
}
