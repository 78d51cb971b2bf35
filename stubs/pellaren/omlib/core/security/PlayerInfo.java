// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.security;

import java.util.UUID;

/**
 * A player acting on a machine: who they are and whether they are a server operator.
 */
public final class PlayerInfo {
    private final PlayerIdentity identity;
    private final boolean operator;

    public PlayerInfo(PlayerIdentity identity, boolean operator) {
        this.identity = identity;
        this.operator = operator;
    }

    public PlayerIdentity identity() {
        return identity;
    }

    public UUID uuid() {
        return identity.uuid();
    }

    public boolean isOperator() {
        return operator;
    }
}
