// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util;

import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** The point at the centre of the block, reaching {@code range} blocks. */
    public static NetworkRegistry.TargetPoint getTargetPointFromBlockPos(int dimension, BlockPos pos, double range) {
        return new NetworkRegistry.TargetPoint(dimension, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                pos.func_177952_p() + 0.5, range);
    }
}
