/*
 * Checks which victims DamageRules.canDamage allows a turret to hurt, given an optional
 * TrustManager. Strangers and other entities can be hit. Trusted players, the owner's pets and
 * projectiles are spared. Without a trust manager, even a stranger is spared.
 */
package pellaren.openmodularturrets.core.security;

import static org.junit.jupiter.api.Assertions.*;
import static pellaren.openmodularturrets.core.CoreFixtures.*;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.security.TrustManager;
import pellaren.openmodularturrets.core.security.DamageRules.Victim;

class DamageRulesTest {

    @Test
    void damageByVictimAndTrust() {
        Optional<TrustManager> trust = Optional.of(trust());
        assertTrue(DamageRules.canDamage(trust, new Victim.Player(STRANGER)));
        assertFalse(DamageRules.canDamage(trust, new Victim.Player(FRIEND)));
        assertFalse(DamageRules.canDamage(trust, new Victim.Pet(OWNER)));
        assertFalse(DamageRules.canDamage(trust, new Victim.Projectile()));
        assertTrue(DamageRules.canDamage(trust, new Victim.Other()));
        assertFalse(DamageRules.canDamage(Optional.empty(), new Victim.Player(STRANGER)));
    }
}
