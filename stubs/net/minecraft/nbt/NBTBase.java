// Stand-in for Minecraft 1.12.2's NBTBase: a named-binary-tag value with its type id
// (1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound; 99 = any number).
package net.minecraft.nbt;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    public abstract NBTBase func_74737_b();
}
