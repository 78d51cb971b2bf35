// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.power;

import net.minecraftforge.energy.IEnergyStorage;

import pellaren.omlib.core.energy.EnergyStore;

/**
 * Forge's energy capability over an {@link EnergyStore}; amounts past the int range show as
 * {@link Integer#MAX_VALUE}.
 */
public class OMEnergyStorage implements IEnergyStorage {
    private final EnergyStore store;

    public OMEnergyStorage(EnergyStore store) {
        this.store = store;
    }

    @Override
    public int receiveEnergy(int maxReceive, boolean simulate) {
        return (int) store.insert(maxReceive, simulate);
    }

    @Override
    public int getEnergyStored() {
        return (int) Math.min(Integer.MAX_VALUE, store.getAmount());
    }

    @Override
    public int getMaxEnergyStored() {
        return (int) Math.min(Integer.MAX_VALUE, store.getCapacity());
    }

    @Override
    public boolean canReceive() {
        return store.getMaxInsert() > 0;
    }
}
