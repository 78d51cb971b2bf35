// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.card;

import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustedPlayer;

/**
 * Who may copy a machine's settings to a memory card and paste them back, and how trust travels.
 */
public final class MemoryCardRules {
    private MemoryCardRules() {
    }

    /** Operators, the owner and any trusted player. */
    public static boolean canCopy(TrustManager trust, PlayerInfo info) {
        return info.isOperator() || trust.isOwnerOrTrusted(info.identity());
    }

    /** Operators, the owner and trusted admins. */
    public static boolean canPaste(TrustManager trust, PlayerInfo info) {
        return info.isOperator() || trust.isOwner(info.identity())
                || trust.getTrusted(info.identity()).filter(TrustedPlayer::isAdmin).isPresent();
    }

    public static MemoryCardData.TrustSettings captureTrust(TrustManager trust) {
        return new MemoryCardData.TrustSettings(trust.getTrustedPlayers());
    }

    /** Replaces the trusted list; the owner stays. */
    public static void applyTrust(MemoryCardData.TrustSettings settings, TrustManager trust) {
        trust.load(trust.getOwner(), settings.trustedPlayers());
    }
}
