// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.security;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * A machine's owner and the players it trusts. Owner and trusted players are neither targeted nor
 * damaged by the machine.
 */
public class TrustManager {
    private PlayerIdentity owner;
    private List<TrustedPlayer> trustedPlayers = Collections.emptyList();

    /** Replaces the owner (null for none) and the trusted list. */
    public void load(PlayerIdentity owner, List<TrustedPlayer> players) {
        this.owner = owner;
        this.trustedPlayers = Collections.unmodifiableList(new ArrayList<>(players));
    }

    public PlayerIdentity getOwner() {
        return owner;
    }

    public List<TrustedPlayer> getTrustedPlayers() {
        return trustedPlayers;
    }

    public boolean isOwner(PlayerIdentity identity) {
        return owner != null && owner.uuid().equals(identity.uuid());
    }

    public Optional<TrustedPlayer> getTrusted(PlayerIdentity identity) {
        return trustedPlayers.stream().filter(p -> p.identity().uuid().equals(identity.uuid())).findFirst();
    }

    public boolean isOwnerOrTrusted(PlayerIdentity identity) {
        return isOwner(identity) || getTrusted(identity).isPresent();
    }

    public boolean isProtectedFromTargeting(PlayerInfo info) {
        return isOwnerOrTrusted(info.identity());
    }

    public boolean canDamagePlayer(PlayerIdentity identity) {
        return !isOwnerOrTrusted(identity);
    }
}
