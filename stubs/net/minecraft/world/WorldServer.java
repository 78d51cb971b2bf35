// Stand-in for Minecraft 1.12.2's WorldServer: the server-side world of one dimension.
package net.minecraft.world;

import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
    public WorldServer(int dimension) { super(dimension, false); }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset, double yOffset,
                              double zOffset, double speed, int... parameters) {}
}
