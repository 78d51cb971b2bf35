// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.security;

/**
 * An entry of a machine's trust list; an admin may also change the machine's settings.
 */
public final class TrustedPlayer {
    private final PlayerIdentity identity;
    private final boolean admin;

    public TrustedPlayer(PlayerIdentity identity, boolean admin) {
        this.identity = identity;
        this.admin = admin;
    }

    public PlayerIdentity identity() {
        return identity;
    }

    public String getName() {
        return identity.name();
    }

    public boolean isAdmin() {
        return admin;
    }
}
