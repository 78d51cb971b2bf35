// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util.player;

import net.minecraft.entity.player.EntityPlayer;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;

public final class PlayerUtil {

    private PlayerUtil() {
    }

    /** Who the player is, and whether they may use operator commands (permission level 2). */
    public static PlayerInfo getPlayerInfo(EntityPlayer player) {
        return new PlayerInfo(new PlayerIdentity(player.func_110124_au(), player.func_70005_c_()),
                player.func_70003_b(2, ""));
    }
}
