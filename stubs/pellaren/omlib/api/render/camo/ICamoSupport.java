// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.api.render.camo;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;

import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.util.camo.CamoSettings;
import pellaren.omlib.util.player.PlayerUtil;

/**
 * A tile entity whose block can be disguised as another block and give off light.
 */
public interface ICamoSupport {
    CamoSettings getCamoSettings();

    /** The state that shows when no disguise is set: the block's own. */
    IBlockState getDefaultCamoState();

    TileEntity getCamoTileEntity();

    /** Sends the camo settings to the players who see the block. */
    void updateCamoSettingsToPlayers();

    default boolean supportsLight() {
        return true;
    }

    default void setCamoState(IBlockState state) {
        getCamoSettings().setCamoBlockState(state);
        updateCamoSettingsToPlayers();
        getCamoTileEntity().func_70296_d();
    }

    default boolean canSetCamo(EntityPlayer player) {
        return mayChangeCamo(player);
    }

    default boolean canChangeLight(EntityPlayer player) {
        return mayChangeCamo(player);
    }

    /** Operators, and the owner and trusted players of a block with a trust manager; anyone otherwise. */
    private boolean mayChangeCamo(EntityPlayer player) {
        if (!(this instanceof IHasTrustManager)) {
            return true;
        }
        PlayerInfo info = PlayerUtil.getPlayerInfo(player);
        return info.isOperator()
                || ((IHasTrustManager) this).getTrustManager().core().isOwnerOrTrusted(info.identity());
    }
}
