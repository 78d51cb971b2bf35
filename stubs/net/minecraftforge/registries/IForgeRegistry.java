// Stand-in for Forge 1.12.2's IForgeRegistry: entries by registry name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
    void register(V value);

    @SuppressWarnings("unchecked")
    default void registerAll(V... values) {
        for (V value : values) {
            register(value);
        }
    }

    @Nullable
    V getValue(ResourceLocation key);

    Collection<V> getValuesCollection();

    @Override
    default java.util.Iterator<V> iterator() {
        return getValuesCollection().iterator();
    }

    /** The stand-in's one registry: names are unique, and each addition is told to an optional callback. */
    class Simple<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
        private final Consumer<V> onAdd;

        public Simple(Consumer<V> onAdd) {
            this.onAdd = onAdd;
        }

        @Override
        public synchronized void register(V value) {
            ResourceLocation name = value.getRegistryName();
            if (name == null) {
                throw new NullPointerException("Can't register an entry without a registry name: " + value);
            }
            if (entries.containsKey(name)) {
                throw new IllegalArgumentException("The name " + name + " has been registered twice, for "
                        + entries.get(name) + " and " + value);
            }
            entries.put(name, value);
            onAdd.accept(value);
        }

        @Override
        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        @Override
        public Collection<V> getValuesCollection() {
            return java.util.Collections.unmodifiableCollection(entries.values());
        }
    }
}
