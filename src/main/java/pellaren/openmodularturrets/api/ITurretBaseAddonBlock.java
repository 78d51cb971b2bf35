/*
 * Describes a block that attaches to a turret base: it supplies a bounding box that depends on the
 * facing, world and position, and finds its base through TurretHeadUtil.
 */
package pellaren.openmodularturrets.api;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.turret.TurretHeadUtil;

public interface ITurretBaseAddonBlock {
    AxisAlignedBB getBoundingBoxFromFacing(EnumFacing facing, World world, BlockPos pos);

    /**
     * Default lookup shared with addon tile entities; override only when the base is found some
     * other way.
     */
    default TurretBase getBase(World world, BlockPos pos) {
        return TurretHeadUtil.getTurretBase(world, pos);
    }
}
