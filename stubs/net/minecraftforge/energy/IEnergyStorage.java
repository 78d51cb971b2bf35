// Stand-in for Forge 1.12.2's IEnergyStorage: an energy buffer others may fill or drain.
package net.minecraftforge.energy;

/**
 * Lacks Forge's extractEnergy and canExtract.
 */
public interface IEnergyStorage {
    int receiveEnergy(int maxReceive, boolean simulate);

    int getEnergyStored();

    int getMaxEnergyStored();

    boolean canReceive();
}
