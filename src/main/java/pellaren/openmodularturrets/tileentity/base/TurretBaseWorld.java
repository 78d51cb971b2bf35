/*
 * Implements BaseWorld over a TurretBase so its logic can work without Minecraft types. The base's
 * single inventory is exposed as three lists of ItemSlot views, split at the same boundaries
 * TurretBase uses, and Minecraft living entities are wrapped as LivingTarget objects for
 * targeting. Slot views read the inventory on every call, so they reflect items as they move in
 * and out. Ammo tests go through TurretRegistry's ammo definitions, so no item counts as ammo
 * while the registry is empty. Entity lookups, sight lines and the solar check all use the base's
 * current world and position.
 */
package pellaren.openmodularturrets.tileentity.base;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.passive.IAnimals;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.items.IItemHandler;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.config.DisposableAmmo;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.BlockPosition;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.item.AddonMetaItem;
import pellaren.openmodularturrets.item.UpgradeMetaItem;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * The world around a {@link TurretBase}, as its logic sees it: the base's inventory slots, the
 * living entities near it and the sight lines to them.
 */
public class TurretBaseWorld implements BaseWorld {
    private final TurretBase base;
    private final List<ItemSlot> ammoSlots;
    private final List<ItemSlot> addonSlots;
    private final List<ItemSlot> upgradeSlots;

    public TurretBaseWorld(TurretBase base) {
        this.base = base;
        // The index ranges match TurretBase's layout: 0 to 8 for ammo, 9 to 10 for addons and 11
        // to 14 for upgrades.
        this.ammoSlots = slots(0, TurretBase.AMMO_SLOTS);
        this.addonSlots = slots(TurretBase.AMMO_SLOTS, TurretBase.AMMO_SLOTS + TurretBase.ADDON_SLOTS);
        this.upgradeSlots = slots(TurretBase.AMMO_SLOTS + TurretBase.ADDON_SLOTS, TurretBase.SLOTS);
    }

    /**
     * The range is half-open: from is included and to is not, so slots(9, 11) yields slots 9 and
     * 10.
     */
    private List<ItemSlot> slots(int from, int to) {
        List<ItemSlot> slots = new ArrayList<>();
        for (int i = from; i < to; i++) {
            // This runs while the TurretBase constructor is still inside setTier. It works because
            // the inventory field initialiser has already run before the constructor body starts.
            slots.add(new Slot(base.getInventory(), i));
        }
        return slots;
    }

    /** Whether nothing solid lies between the two points. */
    public static boolean isClear(World world, Vec3d from, Vec3d to) {
        // Only a null result counts as clear. Any hit means the line is blocked.
        return world.func_147447_a(from, to, false, true, false) == null;
    }

    /** Ammo for any turret, or reactor fuel: what the ammo slots take. */
    static boolean isAmmoSlotItem(ItemStack stack) {
        // Every turret type's ammo is tried, and types with no ammo are skipped. Only after that
        // does the check fall back to reactor fuel, so an item that matches no ammo definition can
        // still pass through fuelOf.
        for (TurretType type : TurretType.values()) {
            if (type.getAmmo().filter(ammo -> isAmmo(stack, ammo)).isPresent()) {
                return true;
            }
        }
        return fuelOf(stack).isPresent();
    }

    private static boolean isAmmo(ItemStack stack, AmmoType type) {
        // Empty when the registry holds no definition for the type, as before TurretRegistry.load,
        // so nothing counts as ammo then.
        return TurretRegistry.ammo(type).filter(definition -> definition.matches(stack)).isPresent();
    }

    private static Optional<ReactorFuel> fuelOf(ItemStack stack) {
        // Two items map to fuel: Items.field_151137_ax gives REDSTONE, and the item of
        // Blocks.field_150451_bX gives REDSTONE_BLOCK. Anything else gives no fuel.
        if (stack.func_77973_b() == Items.field_151137_ax) {
            return Optional.of(ReactorFuel.REDSTONE);
        }
        return stack.func_77973_b() == Item.func_150898_a(Blocks.field_150451_bX)
                ? Optional.of(ReactorFuel.REDSTONE_BLOCK) : Optional.empty();
    }

    @Override
    public List<ItemSlot> getAmmoSlots() {
        return ammoSlots;
    }

    @Override
    public List<ItemSlot> getUpgradeSlots() {
        return upgradeSlots;
    }

    @Override
    public List<ItemSlot> getAddonSlots() {
        return addonSlots;
    }

    @Override
    public boolean canGenerateSolarPower() {
        // Both checks must pass. The second is asked about func_177984_a of the base's position,
        // not about the base's own position.
        World world = base.func_145831_w();
        return world.func_72935_r() && world.func_175678_i(base.func_174877_v().func_177984_a());
    }

    @Override
    public BlockPosition getPosition() {
        BlockPos pos = base.func_174877_v();
        return new BlockPosition(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    @Override
    public Optional<TargetEntity> getEntity(int id) {
        Entity entity = base.func_145831_w().func_73045_a(id);
        // An unknown id and an entity that is not an EntityLivingBase both give empty, since null
        // fails instanceof.
        return entity instanceof EntityLivingBase ? Optional.of(new LivingTarget((EntityLivingBase) entity))
                : Optional.empty();
    }

    @Override
    public List<TargetEntity> getLivingEntities(Box box) {
        List<TargetEntity> entities = new ArrayList<>();
        // Box bounds map one for one onto the AxisAlignedBB. Each match gets a new LivingTarget,
        // so wrappers are never reused between calls.
        for (EntityLivingBase entity : base.func_145831_w().func_72872_a(EntityLivingBase.class,
                new AxisAlignedBB(box.minX(), box.minY(), box.minZ(), box.maxX(), box.maxY(), box.maxZ()))) {
            entities.add(new LivingTarget(entity));
        }
        return entities;
    }

    /**
     * Casts to LivingTarget, the only TargetEntity this class creates. The message is sent as a
     * translation key, not as literal text.
     */
    @Override
    public void warnPlayer(TargetEntity player) {
        ((LivingTarget) player).entity.func_145747_a(
                new TextComponentTranslation("message.openmodularturrets.turret_warning"));
    }

    @Override
    public boolean hasLineOfSight(double x, double y, double z, TargetEntity entity) {
        // Aims at eye level, that is the entity's Y plus getEyeHeight. For example, Y 64 with an
        // eye height of 1.62 gives a target point at 65.62.
        return isClear(base.func_145831_w(), new Vec3d(x, y, z),
                new Vec3d(entity.getX(), entity.getY() + entity.getEyeHeight(), entity.getZ()));
    }

    /** One slot of the base's inventory. */
    private static final class Slot implements ItemSlot {
        private final IItemHandler inventory;
        private final int index;

        /**
         * Holds only the handler and the index, never a stack, so one view serves the slot for as
         * long as the base exists.
         */
        Slot(IItemHandler inventory, int index) {
            this.inventory = inventory;
            this.index = index;
        }

        /**
         * Re-read on every call and never cached.
         */
        private ItemStack stack() {
            return inventory.getStackInSlot(index);
        }

        @Override
        public int getCount() {
            return stack().func_190916_E();
        }

        @Override
        public boolean isAmmo(AmmoType type) {
            return TurretBaseWorld.isAmmo(stack(), type);
        }

        @Override
        public int getDisposableDamageBonus() {
            return DisposableAmmo.getDamage(stack());
        }

        @Override
        public Object snapshot() {
            ItemStack copy = stack().func_77946_l();
            copy.func_190920_e(1);
            return copy;
        }

        @Override
        public int extract(int count) {
            // Extracts for real, since simulate is false. The returned count can be below count,
            // for example 3 when 5 are asked from a slot holding 3.
            return inventory.extractItem(index, count, false).func_190916_E();
        }

        @Override
        public boolean isReactorFuel(ReactorFuel fuel) {
            // An empty slot or a slot holding no fuel gives false.
            return fuelOf(stack()).filter(fuel::equals).isPresent();
        }

        @Override
        public Optional<TurretBaseUpgradeType> getUpgrade() {
            return UpgradeMetaItem.getUpgrade(stack());
        }

        @Override
        public Optional<AddonType> getAddon() {
            return AddonMetaItem.getAddon(stack());
        }
    }

    /** A living entity as a target. */
    static final class LivingTarget extends TargetEntity {
        /**
         * Package-visible so that TurretBase.getTargetEntity can unwrap it.
         */
        final EntityLivingBase entity;

        LivingTarget(EntityLivingBase entity) {
            this.entity = entity;
        }

        @Override
        public int getId() {
            return entity.func_145782_y();
        }

        @Override
        public String getTypeId() {
            ResourceLocation key = EntityList.func_191301_a(entity);
            // An entity with no registry key reports an empty string rather than null.
            return key == null ? "" : key.toString();
        }

        @Override
        public double getX() {
            return entity.field_70165_t;
        }

        @Override
        public double getY() {
            return entity.field_70163_u;
        }

        @Override
        public double getZ() {
            return entity.field_70161_v;
        }

        @Override
        public double getEyeHeight() {
            return entity.func_70047_e();
        }

        @Override
        public float getHealth() {
            return entity.func_110143_aJ();
        }

        @Override
        public float getMaxHealth() {
            return entity.func_110138_aP();
        }

        @Override
        public int getArmor() {
            return entity.func_70658_aO();
        }

        @Override
        public boolean isAlive() {
            return entity.func_70089_S();
        }

        @Override
        public Optional<PlayerInfo> getPlayer() {
            return entity instanceof EntityPlayer ? Optional.of(PlayerUtil.getPlayerInfo((EntityPlayer) entity))
                    : Optional.empty();
        }

        @Override
        public boolean isCreativeOrSpectator() {
            // Only a player can pass this check; every other entity gives false.
            return entity instanceof EntityPlayer
                    && (((EntityPlayer) entity).func_184812_l_() || ((EntityPlayer) entity).func_175149_v());
        }

        @Override
        public Optional<PlayerIdentity> getOwner() {
            // An ownable entity with no owner id counts as unowned. When func_70902_q gives null,
            // the identity keeps the id but has a null name.
            if (!(entity instanceof IEntityOwnable) || ((IEntityOwnable) entity).func_184753_b() == null) {
                return Optional.empty();
            }
            Entity owner = ((IEntityOwnable) entity).func_70902_q();
            return Optional.of(new PlayerIdentity(((IEntityOwnable) entity).func_184753_b(),
                    owner == null ? null : owner.func_70005_c_()));
        }

        @Override
        public boolean isTamedHorse() {
            return entity instanceof AbstractHorse && ((AbstractHorse) entity).func_110248_bS();
        }

        @Override
        public boolean hasSlowness() {
            return entity.func_70644_a(MobEffects.field_76421_d);
        }

        @Override
        public EntityCategory getCategory() {
            // Monsters count as animals too, so they are told apart first.
            if (entity instanceof IMob) {
                return EntityCategory.MONSTER;
            }
            // An entity that is neither IMob nor IAnimals falls into OTHER.
            return entity instanceof IAnimals ? EntityCategory.PASSIVE : EntityCategory.OTHER;
        }
    }
}
