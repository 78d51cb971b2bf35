// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.security;

import java.util.UUID;

/**
 * A player as trust lists record one. Trust goes by the UUID; the name is for display.
 */
public final class PlayerIdentity {
    private final UUID uuid;
    private final String name;

    public PlayerIdentity(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID uuid() {
        return uuid;
    }

    public String name() {
        return name;
    }
}
