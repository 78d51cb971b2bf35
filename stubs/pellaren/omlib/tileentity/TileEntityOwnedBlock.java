// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.tileentity;

import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;

import pellaren.omlib.api.permission.TrustedPlayersManager;
import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;

/**
 * A tile entity with an owner and trusted players, both saved with it.
 */
public class TileEntityOwnedBlock extends TileEntityBase implements IHasTrustManager {
    private final TrustedPlayersManager trustManager = new TrustedPlayersManager(this);

    @Override
    public TrustedPlayersManager getTrustManager() {
        return trustManager;
    }

    public void setOwner(PlayerIdentity owner) {
        TrustManager trust = trustManager.core();
        trust.load(owner, trust.getTrustedPlayers());
        func_70296_d();
    }

    @Override
    public void informUpdate() {
        func_70296_d();
    }

    @Override
    public NBTTagCompound saveToNBT(NBTTagCompound tag) {
        super.saveToNBT(tag);
        PlayerIdentity owner = trustManager.core().getOwner();
        if (owner != null) {
            tag.func_74778_a("OwnerUUID", owner.uuid().toString());
            tag.func_74778_a("OwnerName", owner.name());
        }
        tag.func_74782_a("Trust", trustManager.writeToNBT(new NBTTagCompound()));
        return tag;
    }

    @Override
    public void loadFromNBT(NBTTagCompound tag) {
        super.loadFromNBT(tag);
        PlayerIdentity owner = tag.func_150297_b("OwnerUUID", 8) ? new PlayerIdentity(
                UUID.fromString(tag.func_74779_i("OwnerUUID")), tag.func_74779_i("OwnerName")) : null;
        // The owner goes in first: reading the trusted list keeps the owner it finds.
        trustManager.core().load(owner, trustManager.core().getTrustedPlayers());
        trustManager.readFromNBT(tag.func_74775_l("Trust"));
    }
}
