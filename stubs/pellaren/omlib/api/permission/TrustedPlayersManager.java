// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.api.permission;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;

/**
 * The trust list of an owned block (or of a memory card, which has no block), with its NBT form:
 * a list {@code TrustedPlayers} of {@code UUID}, {@code Name} and {@code Admin}.
 */
public class TrustedPlayersManager {
    private final TrustManager trust = new TrustManager();

    /** {@code block} is the block whose trust this is, or null for a card's list. */
    public TrustedPlayersManager(@Nullable TileEntityOwnedBlock block) {
    }

    public TrustManager core() {
        return trust;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        NBTTagList list = new NBTTagList();
        for (TrustedPlayer player : trust.getTrustedPlayers()) {
            NBTTagCompound entry = new NBTTagCompound();
            entry.func_74778_a("UUID", player.identity().uuid().toString());
            entry.func_74778_a("Name", player.getName());
            entry.func_74757_a("Admin", player.isAdmin());
            list.func_74742_a(entry);
        }
        tag.func_74782_a("TrustedPlayers", list);
        return tag;
    }

    /** Replaces the trusted list; the owner stays. */
    public void readFromNBT(NBTTagCompound tag) {
        NBTTagList list = tag.func_150295_c("TrustedPlayers", 10);
        List<TrustedPlayer> players = new ArrayList<>();
        for (int i = 0; i < list.func_74745_c(); i++) {
            NBTTagCompound entry = list.func_150305_b(i);
            players.add(new TrustedPlayer(new PlayerIdentity(UUID.fromString(entry.func_74779_i("UUID")),
                    entry.func_74779_i("Name")), entry.func_74767_n("Admin")));
        }
        trust.load(trust.getOwner(), players);
    }
}
