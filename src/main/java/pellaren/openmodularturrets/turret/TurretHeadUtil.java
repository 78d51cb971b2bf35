package pellaren.openmodularturrets.turret;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * Finds the turret base that a head or base addon at a position sits on.
 */
public final class TurretHeadUtil {

    private TurretHeadUtil() {
    }

    /** The turret base next to the position, or null when there is none. */
    @Nullable
    public static TurretBase getTurretBase(World world, BlockPos pos) {
        EnumFacing facing = getTurretBaseFacing(world, pos);
        // The cast holds because the facing is only returned when that tile is a TurretBase. The
        // tile is looked up a second time here.
        return facing == null ? null : (TurretBase) world.func_175625_s(pos.func_177972_a(facing));
    }

    /**
     * The side of the position toward a turret base next to it, or null. With bases on several
     * sides the first in facing order wins.
     */
    @Nullable
    public static EnumFacing getTurretBaseFacing(World world, BlockPos pos) {
        // The order of this array decides which base wins when there are several.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (world.func_175625_s(pos.func_177972_a(facing)) instanceof TurretBase) {
                return facing;
            }
        }
        return null;
    }
}
