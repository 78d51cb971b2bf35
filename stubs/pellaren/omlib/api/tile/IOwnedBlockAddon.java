// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.api.tile;

import pellaren.omlib.tileentity.TileEntityOwnedBlock;

/**
 * A block attached to an owned block, whose owner and trust it follows.
 */
public interface IOwnedBlockAddon {
    TileEntityOwnedBlock getLinkedBlock();
}
