/*
 * Runs a fuel-burning energy generator: nine fuel slots and one upgrade slot feed a GeneratorLogic
 * that turns burn ticks into energy held in an EnergyStore. Each server tick first pushes stored
 * energy to adjacent receivers, then asks the logic to burn. That call passes the store's free
 * space, the configured energy per tick, a multiplier from the upgrade count, and one FuelSlot
 * callback per slot that consumes one item and returns its burn ticks. The burn result drives the
 * block state's LIT property. Energy is exposed to other blocks through OMEnergyStorage and fuel
 * through a restricted item view; contents, energy and burn progress go to NBT, and older
 * inventory layouts are still read.
 */
package pellaren.openmodularturrets.tileentity.misc;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalLong;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.omlib.core.energy.EnergyStore;
import pellaren.omlib.power.OMEnergyStorage;
import pellaren.omlib.tileentity.TileEntityBase;
import pellaren.openmodularturrets.block.misc.BlockGenerator;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.generator.GeneratorLogic;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;
import pellaren.openmodularturrets.item.ItemGeneratorUpgrade;

/**
 * Burns furnace fuel to generate energy and pushes it to adjacent energy receivers.
 */
public class GeneratorTileEntity extends TileEntityBase implements ITickable {
    /**
     * Size of the fuel handler and of the automation view, and the upper bound for slot indexes
     * read from older saves.
     */
    public static final int FUEL_SLOTS = 9;

    /**
     * Fuel inventory that accepts only stacks with a positive furnace burn time; every content
     * change calls func_70296_d on this tile.
     */
    private final ItemStackHandler fuel = new ItemStackHandler(FUEL_SLOTS) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return isFuel(stack);
        }

        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }
    };

    /**
     * Single upgrade slot that accepts only ItemGeneratorUpgrade stacks, capped at the
     * ENERGY_MULTIPLIER per-slot maximum; its stack count is the upgrade count read by
     * getMultiplierUpgrades.
     */
    private final ItemStackHandler upgrades = new ItemStackHandler(1) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            return isUpgrade(stack);
        }

        @Override
        public int getSlotLimit(int slot) {
            return GeneratorUpgradeType.ENERGY_MULTIPLIER.maxPerSlot();
        }

        @Override
        protected void onContentsChanged(int slot) {
            func_70296_d();
        }
    };

    /**
     * Item view handed out through the item-handler capability: it reads from and inserts into the
     * fuel handler, but a non-fuel insert is refused by returning the stack unchanged.
     */
    private final IItemHandler automation = new IItemHandler() {
        @Override
        public int getSlots() {
            return FUEL_SLOTS;
        }

        @Nonnull
        @Override
        public ItemStack getStackInSlot(int slot) {
            return fuel.getStackInSlot(slot);
        }

        @Nonnull
        @Override
        public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
            return isFuel(stack) ? fuel.insertItem(slot, stack, simulate) : stack;
        }

        // Only non-fuel leftovers (e.g. container items) may be pulled out
        @Nonnull
        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // The fuel test looks at the slot's current stack, not at the amount asked for, so a
            // partly used fuel stack stays locked in until it runs out.
            return isFuel(fuel.getStackInSlot(slot)) ? ItemStack.field_190927_a : fuel.extractItem(slot, amount, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return fuel.getSlotLimit(slot);
        }
    };

    private final EnergyStore energy;
    /**
     * Wraps the same store that burn and pushEnergy use, so capability callers see the same
     * amount.
     */
    private final OMEnergyStorage energyStorage;
    private final GeneratorLogic logic = new GeneratorLogic();
    /**
     * One FuelSlot per fuel slot, built in the constructor in slot order; GeneratorLogic calls
     * them to pull fuel.
     */
    private final List<GeneratorLogic.FuelSlot> fuelSlots = new ArrayList<>();

    public GeneratorTileEntity() {
        // Built with the configured capacity, a zero second argument and the configured maximum
        // output, and calls func_70296_d when it changes.
        this.energy = new EnergyStore(OMTConfig.MISCELLANEOUS.generatorCapacity, 0L,
                OMTConfig.MISCELLANEOUS.generatorMaxOutput, this::func_70296_d);
        this.energyStorage = new OMEnergyStorage(energy);

        for (int slot = 0; slot < FUEL_SLOTS; slot++) {
            // Copy of the loop counter so each lambda captures its own slot index; the loop
            // variable itself is not effectively final.
            int index = slot;
            fuelSlots.add(() -> consumeFuel(index));
        }
    }

    public static boolean isUpgrade(ItemStack stack) {
        return stack.func_77973_b() instanceof ItemGeneratorUpgrade;
    }

    public static boolean isFuel(ItemStack stack) {
        return !stack.func_190926_b() && TileEntityFurnace.func_145952_a(stack) > 0;
    }

    public ItemStackHandler getFuel() {
        return fuel;
    }

    public ItemStackHandler getUpgrades() {
        return upgrades;
    }

    public int getMultiplierUpgrades() {
        // Gives 0 for an empty or non-upgrade stack, otherwise the stack count, which the slot
        // limit bounds.
        ItemStack stack = upgrades.getStackInSlot(0);
        return isUpgrade(stack) ? stack.func_190916_E() : 0;
    }

    public long getEnergy() {
        return energy.getAmount();
    }

    public long getCapacity() {
        return energy.getCapacity();
    }

    public int getBurnTime() {
        return logic.getBurnTime();
    }

    public int getBurnDuration() {
        return logic.getBurnDuration();
    }

    @Override
    public void func_73660_a() {
        if (field_145850_b.field_72995_K) {
            return;
        }

        // Energy is pushed before burning, so the free space handed to burn already reflects what
        // neighbours took this tick.
        pushEnergy();
        boolean lit = burn();
        IBlockState state = field_145850_b.func_180495_p(field_174879_c);
        // The state is rewritten only when the block is still a BlockGenerator and LIT actually
        // differs from the burn result.
        if (state.func_177230_c() instanceof BlockGenerator && state.func_177229_b(BlockGenerator.LIT) != lit) {
            field_145850_b.func_180501_a(field_174879_c, state.func_177226_a(BlockGenerator.LIT, lit), 3);
        }
    }

    private boolean burn() {
        OptionalLong produced = logic.burn(energy.getFreeSpace(), OMTConfig.MISCELLANEOUS.generatorEnergyPerTick,
                GeneratorLogic.multiplier(getMultiplierUpgrades()), fuelSlots);
        // An empty result means nothing burned this tick and the block shows unlit; any present
        // value, even zero, is added to the store and counts as lit.
        if (!produced.isPresent()) {
            return false;
        }
        energy.generate(produced.getAsLong());
        func_70296_d();
        return true;
    }

    /**
     * Called by GeneratorLogic through fuelSlots; takes one item from the slot and returns its
     * burn ticks, or 0 when the slot holds no fuel.
     */
    private int consumeFuel(int slot) {
        ItemStack stack = fuel.getStackInSlot(slot);
        if (!isFuel(stack)) {
            return 0;
        }
        int ticks = TileEntityFurnace.func_145952_a(stack);
        ItemStack remainder = stack.func_77973_b().getContainerItem(stack);
        // Shrinks a copy by one: a stack of 5 becomes 4 and stays, while a stack of 1 becomes
        // empty and the item's container item takes the slot.
        ItemStack rest = stack.func_77946_l();
        rest.func_190918_g(1);
        fuel.setStackInSlot(slot, rest.func_190926_b() ? remainder : rest);
        return ticks;
    }

    private void pushEnergy() {
        // Per-tick budget shared across all six faces; the loop stops early once either the budget
        // or the stored energy reaches zero.
        long remaining = energy.getMaxExtract();
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            if (remaining <= 0 || energy.getAmount() <= 0) {
                return;
            }
            TileEntity neighbour = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
            if (neighbour == null || !neighbour.hasCapability(CapabilityEnergy.ENERGY, facing.func_176734_d())) {
                continue;
            }
            IEnergyStorage target = neighbour.getCapability(CapabilityEnergy.ENERGY, facing.func_176734_d());
            if (target == null || !target.canReceive()) {
                continue;
            }
            // Capped by the remaining budget, the stored amount and Integer.MAX_VALUE because
            // receiveEnergy takes an int; for example a budget of 1000 with 400 stored offers 400.
            int offer = (int) Math.min(Integer.MAX_VALUE, Math.min(remaining, energy.getAmount()));
            int accepted = target.receiveEnergy(offer, false);
            if (accepted > 0) {
                // Only what the neighbour actually accepted is taken from the store and the
                // budget.
                energy.extract(accepted, false);
                remaining -= accepted;
            }
        }
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Both capabilities are reported for every facing, including null.
        return capability == CapabilityEnergy.ENERGY || capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY
                || super.hasCapability(capability, facing);
    }

    @Nullable
    @Override
    public <T> T getCapability(@Nonnull Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) {
            return CapabilityEnergy.ENERGY.cast(energyStorage);
        }
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) {
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(automation);
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound saveToNBT(@Nonnull NBTTagCompound tag) {
        super.saveToNBT(tag);
        tag.func_74782_a("Fuel", fuel.serializeNBT());
        tag.func_74782_a("Upgrades", upgrades.serializeNBT());
        tag.func_74772_a("Energy", energy.getAmount());
        tag.func_74768_a("BurnTime", logic.getBurnTime());
        tag.func_74768_a("BurnDuration", logic.getBurnDuration());
        return tag;
    }

    @Override
    public void loadFromNBT(@Nonnull NBTTagCompound tag) {
        super.loadFromNBT(tag);
        if (tag.func_150297_b("Fuel", 10)) {
            NBTTagCompound fuelTag = tag.func_74775_l("Fuel");
            // Size is forced to FUEL_SLOTS before deserializing, so a saved handler of another
            // size still loads into nine slots.
            fuelTag.func_74768_a("Size", FUEL_SLOTS);
            fuel.deserializeNBT(fuelTag);
        } else {
            // A tag without a Fuel compound is read as an older inventory layout.
            loadPowerGeneratorSlots(tag);
        }
        if (tag.func_150297_b("Upgrades", 10)) {
            NBTTagCompound upgradeTag = tag.func_74775_l("Upgrades");
            upgradeTag.func_74768_a("Size", 1);
            upgrades.deserializeNBT(upgradeTag);
        }
        // A saved amount above the current capacity is cut down to it.
        energy.setAmountUnchecked(Math.min(energy.getCapacity(), tag.func_74763_f("Energy")));
        // Missing keys read as 0.
        logic.load(tag.func_74762_e("BurnTime"), tag.func_74762_e("BurnDuration"));
    }

    // Reads fuel slots from older inventory layouts
    private void loadPowerGeneratorSlots(NBTTagCompound tag) {
        NBTTagList list;
        // Tries Slots, then Items, then Items inside Inventory; 9 is the list tag type and 10 the
        // compound type of its entries.
        if (tag.func_150297_b("Slots", 9)) {
            list = tag.func_150295_c("Slots", 10);
        } else if (tag.func_150297_b("Items", 9)) {
            list = tag.func_150295_c("Items", 10);
        } else {
            list = tag.func_74775_l("Inventory").func_150295_c("Items", 10);
        }
        for (NBTBase entry : list) {
            NBTTagCompound item = (NBTTagCompound) entry;
            // The slot byte is read unsigned, 0 to 255, and entries at FUEL_SLOTS or above are
            // dropped.
            int slot = item.func_74771_c("Slot") & 0xFF;
            if (slot < FUEL_SLOTS) {
                fuel.setStackInSlot(slot, new ItemStack(item));
            }
        }
    }
}
