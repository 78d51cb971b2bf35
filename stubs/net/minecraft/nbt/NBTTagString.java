// Stand-in for Minecraft 1.12.2's NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
    private final String data;

    public NBTTagString(String data) { this.data = java.util.Objects.requireNonNull(data); }

    @Override public byte func_74732_a() { return 8; }
    @Override public NBTBase func_74737_b() { return this; }

    public String func_150285_a_() { return data; }

    @Override
    public boolean equals(Object o) { return o instanceof NBTTagString s && s.data.equals(data); }

    @Override
    public int hashCode() { return data.hashCode(); }
}
