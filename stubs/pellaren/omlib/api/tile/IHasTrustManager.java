// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.api.tile;

import pellaren.omlib.api.permission.TrustedPlayersManager;

public interface IHasTrustManager {
    TrustedPlayersManager getTrustManager();

    /** Called after the trust list changed from outside, so the block saves and syncs it. */
    void informUpdate();
}
