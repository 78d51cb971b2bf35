// Stand-in for Minecraft 1.12.2's EnumFacing: the six directions, in the game's index order.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
    DOWN(1, "down", 0, -1, 0),
    UP(0, "up", 0, 1, 0),
    NORTH(3, "north", 0, 0, -1),
    SOUTH(2, "south", 0, 0, 1),
    WEST(5, "west", -1, 0, 0),
    EAST(4, "east", 1, 0, 0);

    public static final EnumFacing[] field_82609_l = values();
    public static final EnumFacing[] field_176754_o = {SOUTH, WEST, NORTH, EAST};

    private final int opposite;
    private final String name;
    private final Vec3i vec;

    EnumFacing(int opposite, String name, int x, int y, int z) {
        this.opposite = opposite;
        this.name = name;
        this.vec = new Vec3i(x, y, z);
    }

    public EnumFacing func_176734_d() { return field_82609_l[opposite]; }
    public int func_82601_c() { return vec.func_177958_n(); }
    public int func_96559_d() { return vec.func_177956_o(); }
    public int func_82599_e() { return vec.func_177952_p(); }
    public String func_176610_l() { return name; }

    @Override
    public String toString() { return name; }
}
