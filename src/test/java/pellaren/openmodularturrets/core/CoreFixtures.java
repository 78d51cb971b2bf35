package pellaren.openmodularturrets.core;

import java.util.*;

import pellaren.omlib.core.security.*;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.item.*;
import pellaren.openmodularturrets.core.settings.*;
import pellaren.openmodularturrets.core.target.EntityCategory;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.*;

/** A world, inventory, settings and entities built in the test, standing in for the game's. */
public final class CoreFixtures {
    /**
     * Each identity's UUID is derived from its name's bytes, so the same name always gives the
     * same UUID.
     */
    public static final PlayerIdentity OWNER = identity("owner");
    public static final PlayerIdentity FRIEND = identity("friend");
    public static final PlayerIdentity STRANGER = identity("stranger");

    private CoreFixtures() {
    }

    public static PlayerIdentity identity(String name) {
        return new PlayerIdentity(UUID.nameUUIDFromBytes(name.getBytes()), name);
    }

    public static TrustManager trust() {
        TrustManager trust = new TrustManager();
        // OWNER owns the base and FRIEND is its one trusted player; STRANGER is on no list.
        trust.load(OWNER, List.of(new TrustedPlayer(FRIEND, false)));
        return trust;
    }

    public static TurretBaseLogic logic(int tier, Settings settings, World world) {
        // The random is seeded with 1 so target choices repeat between runs; the last callback
        // does nothing.
        return new TurretBaseLogic(tier, settings, trust(), world, new Random(1), relevant -> { });
    }

    /**
     * Takes pairs of a face and a turret type, such as turrets(f1, t1, f2, t2); a face given twice
     * keeps its last type. An odd count of arguments throws ArrayIndexOutOfBoundsException and a
     * wrong type throws ClassCastException.
     */
    public static Map<Face, Neighbour> turrets(Object... faceAndType) {
        Map<Face, Neighbour> map = new HashMap<>();
        for (int i = 0; i < faceAndType.length; i += 2) {
            map.put((Face) faceAndType[i], new Neighbour.Turret((TurretType) faceAndType[i + 1]));
        }
        return map;
    }

    public static class Settings implements LogicSettings {
        /**
         * Stats per type that a test puts in; any type not in the map gets the default below.
         */
        public final Map<TurretType, TurretStats> stats = new HashMap<>();
        public final Set<String> blocked = new HashSet<>();
        public final Set<String> hostile = new HashSet<>();
        public final Set<String> neutral = new HashSet<>();
        public boolean concealWithoutAddon;
        public boolean players = true;

        @Override
        public TurretStats turret(TurretType type) {
            // The default is built anew on each call, so two calls return equal stats but not the
            // same object.
            return stats.getOrDefault(type, TurretStats.builder(10, 20, 5, 100).build());
        }

        /**
         * Every tier gets the same stats, so tier changes nothing here.
         */
        @Override public BaseTierStats baseTier(int tier) { return new BaseTierStats(1000, 100, 4); }
        @Override public int solarPanelGeneration() { return 500; }
        @Override public int redstoneReactorGeneration() { return 50; }
        @Override public boolean turretsNeedAmmo() { return true; }
        @Override public boolean turretsConcealWithoutAddon() { return concealWithoutAddon; }
        @Override public boolean globalCanTargetPlayers() { return players; }
        @Override public boolean globalCanTargetNeutrals() { return true; }
        @Override public boolean globalCanTargetMobs() { return true; }
        @Override public Set<String> blockedEntities() { return blocked; }
        @Override public Set<String> forcedHostileEntities() { return hostile; }
        @Override public Set<String> forcedNeutralEntities() { return neutral; }
        @Override public int turretWarningDistance() { return 5; }
        /**
         * Zero, so no ticks are set aside between target searches.
         */
        @Override public int targetSearchTicks() { return 0; }
    }

    /**
     * One stack in an inventory slot; kind says what it holds and is matched as ammo by equals, as
     * reactor fuel by identity, and as an upgrade or addon by its class.
     */
    public static class Slot implements ItemSlot {
        public int count;
        private final Object kind;
        public int disposableBonus;

        public Slot(Object kind, int count) {
            this.kind = kind;
            this.count = count;
        }

        @Override public int getCount() { return count; }
        @Override public boolean isAmmo(AmmoType type) { return type.equals(kind); }
        @Override public int getDisposableDamageBonus() { return disposableBonus; }
        /**
         * Returns itself, so a snapshot changes along with the slot.
         */
        @Override public Object snapshot() { return this; }

        @Override
        public int extract(int amount) {
            // Takes no more than the count: with 3 left, extract(5) returns 3 and leaves 0.
            int taken = Math.min(amount, count);
            count -= taken;
            return taken;
        }

        @Override public boolean isReactorFuel(ReactorFuel fuel) { return fuel == kind; }

        @Override
        public Optional<TurretBaseUpgradeType> getUpgrade() {
            return kind instanceof TurretBaseUpgradeType u ? Optional.of(u) : Optional.empty();
        }

        @Override
        public Optional<AddonType> getAddon() {
            return kind instanceof AddonType a ? Optional.of(a) : Optional.empty();
        }
    }

    /** A base at (0, 64, 0). */
    public static class World implements BaseWorld {
        /**
         * The three slot lists are returned as they are, so the logic works on the very Slot
         * objects the test holds.
         */
        public final List<ItemSlot> ammo = new ArrayList<>();
        public final List<ItemSlot> upgrades = new ArrayList<>();
        public final List<ItemSlot> addons = new ArrayList<>();
        public final List<Mob> entities = new ArrayList<>();
        public final List<TargetEntity> warned = new ArrayList<>();
        public final Set<TargetEntity> hidden = new HashSet<>();

        /**
         * An entity's id is its place in the list, which lets getEntity look it up by index; mobs
         * must be put in through add for that to hold.
         */
        public Mob add(Mob mob) {
            mob.id = entities.size();
            entities.add(mob);
            return mob;
        }
        @Override public List<ItemSlot> getAmmoSlots() { return ammo; }
        @Override public List<ItemSlot> getUpgradeSlots() { return upgrades; }
        @Override public List<ItemSlot> getAddonSlots() { return addons; }
        @Override public boolean canGenerateSolarPower() { return false; }
        @Override public BlockPosition getPosition() { return new BlockPosition(0, 64, 0); }
        /**
         * An id that was never added throws IndexOutOfBoundsException rather than giving an empty
         * Optional.
         */
        @Override public Optional<TargetEntity> getEntity(int id) { return Optional.of(entities.get(id)); }

        @Override
        public List<TargetEntity> getLivingEntities(Box box) {
            List<TargetEntity> inside = new ArrayList<>();
            for (Mob e : entities) {
                // Each axis is half-open, the lower bound in and the upper bound out: with minX -6
                // and maxX 7, a mob at x 7 is left out. Only the mob's single point is tested.
                if (e.x >= box.minX() && e.x < box.maxX() && e.y >= box.minY() && e.y < box.maxY()
                        && e.z >= box.minZ() && e.z < box.maxZ()) {
                    inside.add(e);
                }
            }
            return inside;
        }

        /**
         * Warnings are kept in the order given, so a test can check who was warned and how often.
         */
        @Override public void warnPlayer(TargetEntity player) { warned.add(player); }
        @Override
        public boolean hasLineOfSight(double x, double y, double z, TargetEntity entity) {
            // The coordinates are not used; only the entities in hidden are out of sight.
            return !hidden.contains(entity);
        }
    }

    /**
     * A new mob is a zombie with 20 health, alive and with id 0 until add gives it its place.
     */
    public static Mob mob(EntityCategory category, double x, double y, double z) {
        Mob mob = new Mob();
        mob.category = category;
        mob.x = x;
        mob.y = y;
        mob.z = z;
        return mob;
    }

    public static Mob player(PlayerIdentity identity, double x, double y, double z) {
        // A player is a mob of category OTHER that also carries the identity in a PlayerInfo.
        Mob mob = mob(EntityCategory.OTHER, x, y, z);
        mob.player = new PlayerInfo(identity, false);
        return mob;
    }

    /**
     * Every getter returns a public field or a fixed value: maximum health is always 20 and eye
     * height 1.6.
     */
    public static class Mob extends TargetEntity {
        public int id;
        public String typeId = "minecraft:zombie";
        public double x, y, z;
        public float health = 20;
        public int armor;
        public boolean alive = true;
        public PlayerInfo player;
        public boolean creative;
        public PlayerIdentity owner;
        public boolean tamedHorse;
        public boolean slowed;
        public EntityCategory category;

        @Override public int getId() { return id; }
        @Override public String getTypeId() { return typeId; }
        @Override public double getX() { return x; }
        @Override public double getY() { return y; }
        @Override public double getZ() { return z; }
        @Override public double getEyeHeight() { return 1.6; }
        @Override public float getHealth() { return health; }
        @Override public float getMaxHealth() { return 20; }
        @Override public int getArmor() { return armor; }
        @Override public boolean isAlive() { return alive; }
        /**
         * A null player field means the entity is not a player, and a null owner field means it
         * has no owner.
         */
        @Override public Optional<PlayerInfo> getPlayer() { return Optional.ofNullable(player); }
        @Override public boolean isCreativeOrSpectator() { return creative; }
        @Override public Optional<PlayerIdentity> getOwner() { return Optional.ofNullable(owner); }
        @Override public boolean isTamedHorse() { return tamedHorse; }
        @Override public boolean hasSlowness() { return slowed; }
        @Override public EntityCategory getCategory() { return category; }
    }
}
