package pellaren.openmodularturrets.core.security;

import java.util.Objects;
import java.util.Optional;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;

/**
 * Decides whether a turret shot may damage a given victim.
 *
 * <p>Without a trust manager, players and pets are never damaged.
 */
public final class DamageRules {

    private DamageRules() {
    }

    /**
     * Whether a projectile may damage the victim it collided with.
     *
     * @param trust  the base trust manager, or empty if none is bound
     * @param victim the entity the shot hit
     * @return {@code true} if the shot may be applied
     */
    public static boolean canDamage(Optional<TrustManager> trust, Victim victim) {
        // Projectiles are never damaged, even when a trust manager is bound.
        if (victim instanceof Victim.Projectile) {
            return false;
        }
        if (victim instanceof Victim.Player player) {
            // With no trust manager the player is spared: empty maps to false.
            return trust.map(t -> t.canDamagePlayer(player.identity())).orElse(false);
        }
        if (victim instanceof Victim.Pet pet) {
            // A pet is judged by its owner's trust, so a shot that may not hit the owner may not
            // hit the pet.
            return trust.map(t -> t.canDamagePlayer(pet.owner())).orElse(false);
        }
        // Any other victim is always damageable, with or without a trust manager.
        return true;
    }

    /** The platform-neutral target a turret shot may hit. */
    public interface Victim {
        final class Player implements Victim {
            private final PlayerIdentity identity;

            public Player(PlayerIdentity identity) {
                this.identity = Objects.requireNonNull(identity);
            }

            public PlayerIdentity identity() {
                return identity;
            }
        }

        final class Pet implements Victim {
            private final PlayerIdentity owner;

            public Pet(PlayerIdentity owner) {
                this.owner = Objects.requireNonNull(owner);
            }

            public PlayerIdentity owner() {
                return owner;
            }
        }

        final class Projectile implements Victim {
        }

        final class Other implements Victim {
        }
    }
}
