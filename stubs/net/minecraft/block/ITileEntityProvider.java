// Stand-in for Minecraft 1.12.2's ITileEntityProvider: a block that makes a tile entity.
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider {
    @Nullable
    TileEntity func_149915_a(World world, int meta);
}
