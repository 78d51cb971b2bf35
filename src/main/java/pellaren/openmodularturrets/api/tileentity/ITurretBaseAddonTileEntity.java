/*
 * Marks an owned addon tile entity that sits beside a turret base, and by default finds that base
 * through TurretHeadUtil.
 */
package pellaren.openmodularturrets.api.tileentity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.omlib.api.tile.IOwnedBlockAddon;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.turret.TurretHeadUtil;

public interface ITurretBaseAddonTileEntity extends IOwnedBlockAddon {
    default TurretBase getBase(World world, BlockPos pos) {
        return TurretHeadUtil.getTurretBase(world, pos);
    }
}
