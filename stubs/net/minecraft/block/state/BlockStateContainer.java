// Stand-in for Minecraft 1.12.2's BlockStateContainer: every combination of a block's property values,
// each an immutable state that knows its neighbours by property.
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
    private final Block block;
    private final List<IProperty<?>> properties;
    private final List<StateImplementation> validStates = new ArrayList<>();

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        // Properties keep the order given, while the game's container sorts them by name.
        this.properties = List.of(properties);
        List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (IProperty<?> property : properties) {
            List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<IProperty<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.func_177700_c()) {
                    Map<IProperty<?>, Comparable<?>> map = new LinkedHashMap<>(combo);
                    map.put(property, value);
                    next.add(map);
                }
            }
            combos = next;
        }
        for (Map<IProperty<?>, Comparable<?>> combo : combos) validStates.add(new StateImplementation(Collections.unmodifiableMap(combo)));
    }

    public IBlockState func_177621_b() { return validStates.get(0); }

    private class StateImplementation implements IBlockState {
        private final Map<IProperty<?>, Comparable<?>> values;

        StateImplementation(Map<IProperty<?>, Comparable<?>> values) { this.values = values; }

        @Override public Collection<IProperty<?>> func_177227_a() { return properties; }
        @Override public Block func_177230_c() { return block; }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " of " + this);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            if (!values.containsKey(property) || !property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this);
            }
            for (StateImplementation state : validStates) {
                Map<IProperty<?>, Comparable<?>> other = state.values;
                boolean match = true;
                for (IProperty<?> p : properties) {
                    if (!(p == property ? value : values.get(p)).equals(other.get(p))) match = false;
                }
                if (match) return state;
            }
            throw new IllegalStateException();
        }

        @Override
        public String toString() {
            // Values print as a map in braces, while the game prints name=value pairs in square
            // brackets.
            return block.getRegistryName() + (values.isEmpty() ? "" : values.toString());
        }
    }
}
