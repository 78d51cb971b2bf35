// Stand-in for Minecraft 1.12.2's NBTPrimitive (and its byte/short/int/long/float tags): a number tag.
package net.minecraft.nbt;

public class NBTPrimitive extends NBTBase {
    private final byte id;
    private final Number value;

    NBTPrimitive(int id, Number value) {
        this.id = (byte) id;
        this.value = value;
    }

    @Override public byte func_74732_a() { return id; }
    @Override public NBTBase func_74737_b() { return this; }

    public long func_150291_c() { return value.longValue(); }
    /**
     * Float tags truncate toward zero here (-1.5 gives -1), where Minecraft's float tag floors
     * (-2).
     */
    public int func_150287_d() { return value.intValue(); }
    public short func_150289_e() { return value.shortValue(); }
    public byte func_150290_f() { return value.byteValue(); }
    public float func_150288_h() { return value.floatValue(); }

    @Override
    public boolean equals(Object o) { return o instanceof NBTPrimitive p && p.id == id && p.value.equals(value); }

    @Override
    public int hashCode() { return value.hashCode() * 31 + id; }
}
