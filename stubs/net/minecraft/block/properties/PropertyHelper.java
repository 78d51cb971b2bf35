// Stand-in for Minecraft 1.12.2's PropertyHelper: the named part of a block-state property.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
    private final String name;

    protected PropertyHelper(String name) { this.name = name; }

    /**
     * Only the name; the game's toString also lists the value class and the allowed values.
     */
    @Override
    public String toString() { return name; }
}
