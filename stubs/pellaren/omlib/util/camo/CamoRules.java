// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util.camo;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;

public final class CamoRules {

    private CamoRules() {
    }

    /** A block may serve as a disguise when it is a full opaque cube without a tile entity. */
    public static boolean isValidDisguise(@Nullable IBlockState state) {
        return state != null && state.func_185914_p() && state.func_185917_h()
                && !state.func_177230_c().hasTileEntity(state);
    }
}
