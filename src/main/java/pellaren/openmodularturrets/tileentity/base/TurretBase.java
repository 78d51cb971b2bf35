/*
 * Connects a turret base block to its TurretBaseLogic: on each tick that gets past the first
 * check, it feeds the logic the neighbouring turrets, the redstone signal and the world time. The
 * logic owns energy, targeting settings and kill counts. setTier builds the logic and the energy
 * storage over it together, so the two must always be replaced as a pair. Inventory changes are
 * forwarded to the logic, and the logic reports back through onLogicChanged. State is written to
 * and read from flat NBT keys that mirror TurretBaseLogic.State.
 */
package pellaren.openmodularturrets.tileentity.base;

import java.util.EnumMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import pellaren.omlib.api.render.camo.ICamoSupport;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.power.OMEnergyStorage;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.NetworkUtil;
import pellaren.omlib.util.TargetingSettings;
import pellaren.omlib.util.camo.CamoSettings;
import pellaren.openmodularturrets.api.tileentity.ITurretBase;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Neighbour;
import pellaren.openmodularturrets.item.AddonMetaItem;
import pellaren.openmodularturrets.item.UpgradeMetaItem;
import pellaren.openmodularturrets.network.MessageTurretBase;
import pellaren.openmodularturrets.network.OMTNetworkingHandler;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * A turret base in the world: feeds its {@link TurretBaseLogic} the neighbouring turrets, the
 * redstone signal and the world time, and holds its inventory, energy and camo.
 */
public class TurretBase extends TileEntityOwnedBlock implements ITickable, ITurretBase, ICamoSupport {
    public static final int AMMO_SLOTS = 9;
    public static final int ADDON_SLOTS = 2;
    public static final int UPGRADE_SLOTS = 4;
    /** Ammo first, then addons, then upgrades. */
    public static final int SLOTS = AMMO_SLOTS + ADDON_SLOTS + UPGRADE_SLOTS;

    /**
     * The slot layout is 0 to 8 for ammo, 9 and 10 for addons, and 11 to 14 for upgrades, which
     * gives 15 slots. isItemValid works out which range a slot index falls in.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOTS) {
        @Override
        public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
            if (slot < AMMO_SLOTS) {
                return TurretBaseWorld.isAmmoSlotItem(stack);
            }
            // Slots 9 and 10 accept only items with an addon. Slots 11 to 14 accept only items
            // with an upgrade.
            return slot < AMMO_SLOTS + ADDON_SLOTS ? AddonMetaItem.getAddon(stack).isPresent()
                    : UpgradeMetaItem.getUpgrade(stack).isPresent();
        }

        @Override
        protected void onContentsChanged(int slot) {
            // logic is read when the call happens, so after setTier swaps in a new logic, this
            // same inventory reports to the new one.
            logic.onInventoryChanged();
        }
    };
    private final CamoSettings camoSettings = new CamoSettings();
    private int tier;
    private TurretBaseLogic logic;
    private OMEnergyStorage energyStorage;
    /**
     * Set by updateNeighbours and checked on every tick, so the neighbour scan runs at least once
     * before the logic first ticks. Nothing in this class resets it.
     */
    private boolean neighboursKnown;

    public TurretBase() {
        // Starts at tier 1. loadFromNBT rebuilds the logic if the saved tier differs.
        this(1);
    }

    public TurretBase(int tier) {
        setTier(tier);
    }

    private void setTier(int tier) {
        this.tier = tier;
        // Builds a fresh logic for the tier, with a TurretBaseWorld over this base and
        // onLogicChanged as its callback. The previous logic's state is dropped, which is why
        // loadFromNBT loads state only after this step.
        this.logic = new TurretBaseLogic(tier, ConfigLogicSettings.INSTANCE, getTrustManager().core(),
                new TurretBaseWorld(this), new Random(), this::onLogicChanged);
        // Rebuilt together with the logic, so getCapability always hands out storage over the
        // current logic's energy.
        this.energyStorage = new OMEnergyStorage(logic.getEnergy());
    }

    private void onLogicChanged(boolean clientRelevant) {
        // A client-relevant change goes through informUpdate, which calls func_70296_d and then
        // may send a message. Any other change calls only func_70296_d.
        if (clientRelevant) {
            informUpdate();
        } else {
            func_70296_d();
        }
    }

    public static Face toFace(EnumFacing facing) {
        // Maps constants by name, so EnumFacing.NORTH becomes Face.NORTH. valueOf throws
        // IllegalArgumentException if Face has no constant of that name.
        return Face.valueOf(facing.name());
    }

    public int getTier() {
        return tier;
    }

    public TurretBaseLogic getLogic() {
        return logic;
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public boolean isCamoEnabled() {
        return OMTConfig.BASES.baseCamoEnabled;
    }

    @Override
    public void func_73660_a() {
        // When field_72995_K is set, the method returns here, so the neighbour scan, the redstone
        // update and the tick run only when that flag is false.
        if (field_145850_b.field_72995_K) {
            return;
        }
        if (!neighboursKnown) {
            updateNeighbours();
        }
        // Any level above zero counts as powered, so 1 and 15 both give true.
        logic.setRedstone(field_145850_b.func_175687_A(field_174879_c) > 0);
        // Redstone is set before tick, so the tick acts on this tick's signal.
        logic.tick(field_145850_b.func_82737_E());
    }

    /** Tells the logic which turrets sit on which sides. */
    public void updateNeighbours() {
        // Built fresh on each call, so a turret that has gone since the last scan simply has no
        // entry in the map passed to the logic.
        Map<Face, Neighbour> attached = new EnumMap<>(Face.class);
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            TileEntity tileEntity = field_145850_b.func_175625_s(field_174879_c.func_177972_a(facing));
            // Only a TurretTileEntity with a non-null getCoreType() counts. Empty sides and other
            // tile entities leave no entry.
            if (tileEntity instanceof TurretTileEntity && ((TurretTileEntity) tileEntity).getCoreType() != null) {
                attached.put(toFace(facing), new Neighbour.Turret(((TurretTileEntity) tileEntity).getCoreType()));
            }
        }
        neighboursKnown = true;
        logic.updateNeighbours(attached);
    }

    /** The living entity that the turret on the given side aims at, or null. */
    @Nullable
    public EntityLivingBase getTargetEntity(EnumFacing facing) {
        // The cast relies on the logic's targets coming from this base's TurretBaseWorld, which
        // creates only LivingTarget. An empty result becomes null.
        return logic.getTarget(toFace(facing)).map(target -> ((TurretBaseWorld.LivingTarget) target).entity)
                .orElse(null);
    }

    public TargetingSettings getTargetingSettings() {
        return TargetingSettings.fromCore(logic.getTargetingSettings());
    }

    /** Saves the base and sends its state to the clients that see it. */
    @Override
    public void informUpdate() {
        func_70296_d();
        // With no field_145850_b, or with its field_72995_K set, func_70296_d is the only effect
        // and no message is sent.
        if (field_145850_b != null && !field_145850_b.field_72995_K) {
            OMTNetworkingHandler.INSTANCE.sendToAllTracking(new MessageTurretBase(this),
                    NetworkUtil.getTargetPointFromBlockPos(field_145850_b.field_73011_w.getDimension(), field_174879_c, 100D));
        }
    }

    @Override
    public CamoSettings getCamoSettings() {
        return camoSettings;
    }

    @Override
    public IBlockState getDefaultCamoState() {
        return field_145850_b.func_180495_p(field_174879_c).func_177230_c().func_176223_P();
    }

    @Override
    public TileEntity getCamoTileEntity() {
        return this;
    }

    @Override
    public void updateCamoSettingsToPlayers() {
        // Camo changes reuse the full base update, so the whole MessageTurretBase is sent, not
        // just the camo.
        informUpdate();
    }

    @Override
    public boolean hasCapability(@Nonnull Capability<?> capability, @Nullable EnumFacing facing) {
        // Both capabilities are offered for every facing, including null. getCapability below must
        // answer for the same two.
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
            return CapabilityItemHandler.ITEM_HANDLER_CAPABILITY.cast(inventory);
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public NBTTagCompound saveToNBT(NBTTagCompound tag) {
        super.saveToNBT(tag);
        // Every logic value comes from one State snapshot, taken before any key is written.
        TurretBaseLogic.State state = logic.getState();
        // Tier is saved so that loadFromNBT can rebuild the logic for it before loading the rest.
        tag.func_74768_a("Tier", tier);
        tag.func_74782_a("Inventory", inventory.serializeNBT());
        tag.func_74772_a("Energy", state.energy());
        tag.func_74778_a("Mode", state.mode().getSerializedName());
        tag.func_74757_a("Redstone", state.redstone());
        tag.func_74757_a("TargetPlayers", state.targetPlayers());
        tag.func_74757_a("TargetMobs", state.targetMobs());
        tag.func_74757_a("TargetPassive", state.targetPassive());
        tag.func_74768_a("Range", state.range());
        tag.func_74768_a("MaxRange", state.maxRange());
        tag.func_74757_a("MultiTargeting", state.multiTargeting());
        tag.func_74768_a("Kills", state.kills());
        tag.func_74768_a("PlayerKills", state.playerKills());
        tag.func_74782_a("Camo", camoSettings.writeToNBT(new NBTTagCompound()));
        return tag;
    }

    @Override
    public void loadFromNBT(NBTTagCompound tag) {
        super.loadFromNBT(tag);
        // The logic is built for its tier, so a base saved at another tier gets a new one.
        if (tag.func_74762_e("Tier") != tier) {
            setTier(tag.func_74762_e("Tier"));
        }
        inventory.deserializeNBT(tag.func_74775_l("Inventory"));
        // The arguments follow the order of the keys written in saveToNBT. This runs after any
        // setTier, so the state reaches the logic built for the saved tier. Mode is looked up by
        // name, with MachineMode.INVERTED passed as the second argument.
        logic.loadState(new TurretBaseLogic.State(tag.func_74763_f("Energy"),
                MachineMode.bySerializedName(tag.func_74779_i("Mode"), MachineMode.INVERTED),
                tag.func_74767_n("Redstone"), tag.func_74767_n("TargetPlayers"), tag.func_74767_n("TargetMobs"),
                tag.func_74767_n("TargetPassive"), tag.func_74762_e("Range"), tag.func_74762_e("MaxRange"),
                tag.func_74767_n("MultiTargeting"), tag.func_74762_e("Kills"), tag.func_74762_e("PlayerKills")));
        camoSettings.readFromNBT(tag.func_74775_l("Camo"));
    }
}
