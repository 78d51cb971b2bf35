/*
 * Holds a turret base's energy, upgrade and addon counts, attached neighbours, redstone mode and
 * per-face targets, reaching the game only through BaseWorld, TrustManager, TargetSelector and
 * EnergyStore. The host calls tick once per game tick, updateNeighbours when adjacent blocks
 * change, onInventoryChanged after slot edits and setRedstone when power changes. Each tick runs
 * solar and creative charging and target upkeep, sends player warnings at the search interval,
 * refreshes concealment, tier stats and max range every 5 ticks, and runs the redstone reactor
 * every 20. Shot parameters are not stored; they are computed on demand from settings and the
 * counts in the tier-limited slots. Changes are reported to ChangeListener, with true for
 * client-relevant ones, and getState/loadState copy the persisted fields.
 */
package pellaren.openmodularturrets.core.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;

import pellaren.omlib.core.energy.EnergyStore;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.core.machine.TargetingSettings;
import pellaren.omlib.core.security.TrustManager;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.ItemSlot;
import pellaren.openmodularturrets.core.item.ReactorFuel;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.target.TargetEntity;
import pellaren.openmodularturrets.core.target.TargetSelector;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.BaseWorld;
import pellaren.openmodularturrets.core.world.Box;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Neighbour;

/**
 * Pure base logic: energy, upgrades, addons, neighbours, redstone mode and
 * targeting, with all game/world interaction abstracted behind {@link BaseWorld},
 * {@link TrustManager}, {@link TargetSelector} and {@link EnergyStore}.
 */
public class TurretBaseLogic {
    /**
     * Returned by getLootingLevel when no fake-drops addon is fitted; this differs from 0, which
     * means exactly one addon.
     */
    public static final int NO_LOOT = -1;
    /**
     * 200 * 60 = 12000 ticks of game time before the same player can be warned again.
     */
    static final long WARNING_COOLDOWN_TICKS = 200 * 60L;

    private final int tier;
    private final LogicSettings settings;
    private final BaseWorld world;
    private final Random random;
    private final ChangeListener listener;
    private final TrustManager trustManager;
    private final EnergyStore energy;
    private final TargetSelector targetSelector;

    /**
     * Face to entity id of that face's current target; updateNeighbours keeps only faces that
     * still hold a turret, and getTarget drops ids that no longer validate.
     */
    private final Map<Face, Integer> targets = new EnumMap<>(Face.class);
    /**
     * Ticks a target-less face has waited since its last search; a search runs once the count
     * reaches settings.targetSearchTicks().
     */
    private final Map<Face, Integer> searchTicks = new EnumMap<>(Face.class);
    private final Map<Face, Neighbour> neighbours = new EnumMap<>(Face.class);
    /**
     * False until the first updateNeighbours call; until then updateMaxRange returns early, so a
     * max range restored by loadState is not replaced by 0 while the turret map is still empty.
     */
    private boolean neighboursKnown;
    /**
     * Player UUID to the game time at which that player's warning cooldown ends.
     */
    private final Map<UUID, Long> warnedPlayers = new HashMap<>();

    /**
     * Combined with the redstone flag by mode.isActive to decide whether turrets search at all.
     */
    private MachineMode mode = MachineMode.INVERTED;
    private boolean redstone;
    private TargetingSettings targeting = TargetingSettings.defaults();
    private boolean multiTargeting;
    private int kills;
    private int playerKills;
    private boolean concealTurrets;
    /**
     * Local counter for the 5- and 20-tick schedules in tick; it is reset to 0 every 20 ticks.
     */
    private int ticks;

    public TurretBaseLogic(int tier, LogicSettings settings, TrustManager trustManager,
                           BaseWorld world, Random random, ChangeListener listener) {
        BaseTier.validate(tier);
        this.tier = tier;
        this.settings = settings;
        this.world = world;
        this.random = random;
        this.listener = listener;
        this.trustManager = trustManager;
        this.targetSelector = new TargetSelector(settings, trustManager, world);
        BaseTierStats stats = settings.baseTier(tier);
        // Starts empty with capacity and input limit from the tier stats; markDirty is passed to
        // the store as its change callback.
        this.energy = new EnergyStore(stats.maxCharge(), stats.maxIo(), 0L, this::markDirty);
    }

    private void markDirty() {
        // Non-client change: only needs saving.
        listener.onChanged(false);
    }

    private void markSync() {
        // Client-relevant change, such as mode, targeting or kill counts.
        listener.onChanged(true);
    }

    // --- per-tick driving --------------------------------------------------

    /**
     * Advance one game tick.
     */
    public void tick(long gameTime) {
        ticks++;
        // Charging runs before updateTargets, so energy produced this tick already counts toward
        // hasEnergyForShot.
        updateSolarPanel();
        chargeCreative();
        updateTargets();
        // Math.max(1, …) avoids a modulo by zero when targetSearchTicks is 0 or negative; with a
        // value of 20, warnings run at game times 0, 20, 40 and so on.
        if (gameTime % Math.max(1, settings.targetSearchTicks()) == 0) {
            warnPlayers(gameTime);
        }
        if (ticks % 5 == 0) {
            // Tier stats are read again here instead of being cached, so changed settings reach
            // the energy store within 5 ticks.
            concealTurrets = shouldConcealTurrets();
            BaseTierStats stats = settings.baseTier(tier);
            energy.setCapacity(stats.maxCharge());
            energy.setMaxInsert(stats.maxIo());
            updateMaxRange();
            // Checked only inside the 5-tick branch; because 20 is a multiple of 5, the reactor
            // still runs every 20th tick, and resetting the counter keeps it small.
            if (ticks % 20 == 0) {
                ticks = 0;
                updateRedstoneReactor();
            }
        }
    }

    /**
     * Update which neighbours are attached and adjust the max range.
     */
    public void updateNeighbours(Map<Face, Neighbour> attached) {
        // Captures the old known-flag, max range and turret map before the neighbour map is
        // replaced, because the range adjustment below compares old and new.
        boolean wasKnown = this.neighboursKnown;
        int previousMax = targeting.getMaxRange();
        Map<Face, TurretType> previousTurrets = getTurrets();
        this.neighbours.clear();
        this.neighbours.putAll(attached);
        this.neighboursKnown = true;
        Map<Face, TurretType> turrets = getTurrets();
        // Drops targets and search counters for faces that no longer hold a turret, so stale ids
        // cannot be returned for an empty face.
        targets.keySet().retainAll(turrets.keySet());
        searchTicks.keySet().retainAll(turrets.keySet());
        BaseTierStats stats = settings.baseTier(tier);
        energy.setCapacity(stats.maxCharge());
        updateMaxRange();
        // Skipped on the first report, such as after loading, so a saved range is kept. Later, the
        // first newly placed or changed turret whose base range exceeds the old maximum raises the
        // range to the new maximum. For example, with an old max of 10 and an added turret of base
        // range 16, the range becomes at least 16.
        if (wasKnown) {
            for (Map.Entry<Face, TurretType> entry : turrets.entrySet()) {
                // Reference comparison of the enum values; a face that was empty before gives null
                // and therefore counts as added.
                boolean added = previousTurrets.get(entry.getKey()) != entry.getValue();
                if (added && settings.turret(entry.getValue()).baseRange() > previousMax) {
                    targeting.setRange(targeting.getMaxRange());
                    return;
                }
            }
        }
    }

    public void setRedstone(boolean powered) {
        // Only a real change notifies, so repeated power updates with the same value cause no
        // sync.
        if (this.redstone != powered) {
            this.redstone = powered;
            markSync();
        }
    }

    /**
     * Recompute concealment and the max range after an inventory change.
     */
    public void onInventoryChanged() {
        concealTurrets = shouldConcealTurrets();
        updateMaxRange();
        markDirty();
    }

    // --- turrets, energy & upgrades ---------------------------------------

    public Map<Face, TurretType> getTurrets() {
        // Builds a new EnumMap on every call, in Face order, from the neighbours that are turrets;
        // callers may change it freely.
        Map<Face, TurretType> map = new EnumMap<>(Face.class);
        neighbours.forEach((face, n) -> {
            if (n instanceof Neighbour.Turret) {
                map.put(face, ((Neighbour.Turret) n).type());
            }
        });
        return map;
    }

    public int getRemainingTurretSlots(TurretType type) {
        Map<Face, TurretType> turrets = getTurrets();
        long ofType = turrets.values().stream().filter(type::equals).count();
        // Result is the smaller of the base's free slots and the type's free slots, never
        // negative. Example: maxTurrets 4 with 3 attached gives 1; maxSimultaneous 2 with 2 of the
        // type attached gives 0; the result is 0.
        int capacity = settings.baseTier(tier).maxTurrets() - turrets.size();
        int typeCapacity = settings.turret(type).maxSimultaneous() - (int) ofType;
        return Math.max(0, Math.min(capacity, typeCapacity));
    }

    public boolean supportsTurret(TurretType type) {
        return tier >= type.getRequiredBaseTier();
    }

    public void updateMaxRange() {
        // See neighboursKnown: without a neighbour report, the empty turret map would force the
        // max range to 0.
        if (!neighboursKnown) {
            return;
        }
        // With no turrets attached the maximum is 0; getRange includes range upgrades, so
        // inventory changes can move it.
        int max = 0;
        for (TurretType t : getTurrets().values()) {
            max = Math.max(max, getRange(t));
        }
        if (max != targeting.getMaxRange()) {
            targeting.setMaxRange(max);
            markSync();
        }
    }

    public Optional<AmmoType> getRequiredAmmo(TurretType type) {
        // Empty when ammo is disabled globally or a creative upgrade is fitted; drawAmmo and
        // getAmmoLevel then treat the turret as not consuming items.
        return settings.turretsNeedAmmo() && !hasCreativeUpgrade() ? type.getAmmo() : Optional.empty();
    }

    /**
     * How many shots can currently be made (by ammo or energy).
     */
    public int getAmmoLevel(TurretType type) {
        Optional<AmmoType> ammo = type.getAmmo();
        // Energy turrets: floor(energy / base powerUsage), capped at Integer.MAX_VALUE, with
        // unlimited shots when usage is 0 or less. Example: 1000 stored with usage 300 gives 3.
        // Efficiency and scattershot are not applied here.
        if (!ammo.isPresent()) {
            int power = settings.turret(type).powerUsage();
            return power <= 0 ? Integer.MAX_VALUE : (int) Math.min(Integer.MAX_VALUE, energy.getAmount() / power);
        }
        // The turret has an ammo type, but ammo is currently not required, so its supply counts as
        // unlimited.
        if (!getRequiredAmmo(type).isPresent()) {
            return Integer.MAX_VALUE;
        }
        return countAmmo(ammo.get());
    }

    /**
     * Sums full stack counts across every ammo slot that matches the type, regardless of the tier
     * limits that apply to upgrade and addon slots.
     */
    public int countAmmo(AmmoType ammoType) {
        int count = 0;
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() > 0 && slot.isAmmo(ammoType)) {
                count += slot.getCount();
            }
        }
        return count;
    }

    /**
     * Attempt to draw the bullet(s) needed for one shot, honouring scattershot
     * and the recycler addon.
     */
    public Optional<AmmoDraw> drawAmmo(TurretType type) {
        // Precondition: the type must currently need ammo; callers check getRequiredAmmo first,
        // otherwise this throws.
        final AmmoType ammoType = getRequiredAmmo(type)
                .orElseThrow(() -> new IllegalArgumentException(type + " does not need ammo"));
        // One bullet plus one per scattershot upgrade; for example, 2 upgrades need 3 bullets.
        int needed = getScattershotCount(type) + 1;
        List<ItemSlot> matching = new ArrayList<>();
        int have = 0;
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() <= 0 || !slot.isAmmo(ammoType)) {
                continue;
            }
            matching.add(slot);
            have += slot.getCount();
            // Stops scanning as soon as enough bullets are found, so matching holds only the slots
            // that will be drained.
            if (have >= needed) {
                break;
            }
        }
        // Short of ammo means nothing is extracted at all; there are no partial draws.
        if (have < needed) {
            return Optional.empty();
        }
        // The damage bonus and the bullet snapshot come from the first matching slot and are read
        // before extraction, so they survive even if that slot empties.
        int disposableDamage = ammoType.equals(AmmoType.DISPOSABLE) ? matching.get(0).getDisposableDamageBonus() : 0;
        Object bullet = matching.get(0).snapshot();
        // The recycler can negate the cost: the draw is returned flagged true and no items are
        // removed, so no dirty mark is needed.
        if (hasAddon(AddonType.RECYCLER) && random.nextDouble() < settings.turret(type).recyclerNegateChance()) {
            return Optional.of(new AmmoDraw(ammoType, needed, disposableDamage, true, bullet));
        }
        int remaining = needed;
        // Drains the slots in order, using the amount each extract reports. Example: slots holding
        // 1 and 5 with 3 needed take 1, then min(2, 5) = 2.
        for (ItemSlot slot : matching) {
            int taken = slot.extract(Math.min(remaining, slot.getCount()));
            remaining -= taken;
            if (remaining <= 0) {
                break;
            }
        }
        markDirty();
        return Optional.of(new AmmoDraw(ammoType, needed, disposableDamage, false, bullet));
    }

    /**
     * Reactor fuel shares the ammo slots; exactly one item is taken, from the first slot that
     * holds this fuel.
     */
    private boolean extractFuel(ReactorFuel fuelType) {
        for (ItemSlot slot : world.getAmmoSlots()) {
            if (slot.getCount() > 0 && slot.isReactorFuel(fuelType)) {
                slot.extract(1);
                return true;
            }
        }
        return false;
    }

    public int getUpgradeCount(TurretBaseUpgradeType type) {
        int count = 0;
        // Counts whole stacks, so a stack of 3 range upgrades counts as 3; slots beyond the tier's
        // allowance are ignored.
        for (ItemSlot slot : usableUpgradeSlots()) {
            if (slot.getCount() > 0 && slot.getUpgrade().filter(type::equals).isPresent()) {
                count += slot.getCount();
            }
        }
        return count;
    }

    public int getAddonCount(AddonType type) {
        int count = 0;
        for (ItemSlot slot : usableAddonSlots()) {
            if (slot.getCount() > 0 && slot.getAddon().filter(type::equals).isPresent()) {
                count += slot.getCount();
            }
        }
        return count;
    }

    private List<ItemSlot> usableUpgradeSlots() {
        List<ItemSlot> slots = world.getUpgradeSlots();
        // A subList view of the first N slots, where N is the tier's upgrade-slot count or the
        // list size if that is smaller.
        return slots.subList(0, Math.min(slots.size(), BaseTier.upgradeSlots(tier)));
    }

    private List<ItemSlot> usableAddonSlots() {
        List<ItemSlot> slots = world.getAddonSlots();
        return slots.subList(0, Math.min(slots.size(), BaseTier.addonSlots(tier)));
    }

    public boolean hasAddon(AddonType type) {
        return getAddonCount(type) > 0;
    }

    public boolean hasCreativeUpgrade() {
        return getUpgradeCount(TurretBaseUpgradeType.CREATIVE) > 0;
    }

    private void chargeCreative() {
        if (hasCreativeUpgrade()) {
            // Fills the store to capacity every tick while a creative upgrade is present.
            energy.generate(energy.getFreeSpace());
        }
    }

    public int getScattershotCount(TurretType type) {
        // Upgrades count only for turret types that use scattershot; for all others the extra
        // bullets and power are 0.
        return type.usesScattershot() ? getUpgradeCount(TurretBaseUpgradeType.SCATTERSHOT) : 0;
    }

    public int getDamageAmpLevel() {
        return getAddonCount(AddonType.DAMAGE_AMP);
    }

    public int getLootingLevel(int maxLooting) {
        int count = getAddonCount(AddonType.FAKE_DROPS);
        // One addon gives looting 0, and n addons give n - 1, capped at maxLooting (a negative cap
        // is treated as 0). Example: 3 addons with a cap of 1 give min(2, 1) = 1.
        return count == 0 ? NO_LOOT : Math.min(count - 1, Math.max(0, maxLooting));
    }

    public boolean shouldConcealTurrets() {
        // Tier 1 never conceals; higher tiers conceal with the addon or when settings allow it
        // without one.
        return tier > 1
                && (hasAddon(AddonType.CONCEALER) || settings.turretsConcealWithoutAddon());
    }

    public boolean isConcealingTurrets() {
        // Cached value, refreshed every 5 ticks and by onInventoryChanged, not recomputed per
        // call.
        return concealTurrets;
    }

    // --- per-turret shot parameters ---------------------------------------

    public int getRange(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Linear in the upgrade count: base 10, +2 per upgrade and 3 upgrades give 16.
        return stats.baseRange() + stats.rangeUpgrade() * getUpgradeCount(TurretBaseUpgradeType.RANGE);
    }

    public int getPowerPerShot(TurretType type) {
        TurretStats stats = settings.turret(type);
        double efficiency = stats.efficiencyUpgrade() * getUpgradeCount(TurretBaseUpgradeType.EFFICIENCY);
        // Example: usage 100, efficiency 0.1 per upgrade with 2 upgrades, and 1 scattershot give
        // round(100 * 0.8 * 2) = 160.
        return (int) Math.round(stats.powerUsage() * (1 - efficiency) * (1 + getScattershotCount(type)));
    }

    public double getFireCooldownTicks(TurretType type) {
        TurretStats stats = settings.turret(type);
        // Upgrades divide the base cooldown: base 20, 0.5 per upgrade and 2 upgrades give 20 / 2 =
        // 10 ticks.
        return stats.baseFireRate()
                / (1.0 + stats.fireRateUpgrade() * getUpgradeCount(TurretBaseUpgradeType.FIRE_RATE));
    }

    public double getAccuracyDeviation(TurretType type) {
        TurretStats stats = settings.turret(type);
        double accuracy = stats.accuracyUpgrade() * getUpgradeCount(TurretBaseUpgradeType.ACCURACY);
        // Accuracy upgrades shrink the deviation by (1 + accuracy)^1.5, while each scattershot
        // widens it by 10%; base 1.0 with no accuracy and 2 scattershots gives 1.2.
        return stats.baseAccuracyDeviation() / Math.pow(1 + accuracy, 1.5)
                * (1 + getScattershotCount(type) / 10F);
    }

    public double getDamageAmpBonus(TurretType type) {
        return settings.turret(type).damageAmp() * getDamageAmpLevel();
    }

    public EnergyStore getEnergy() {
        return energy;
    }

    public boolean hasEnergyForShot(TurretType type) {
        // Uses the upgraded per-shot cost, the same amount that consumeShotEnergy removes.
        return energy.getAmount() >= getPowerPerShot(type);
    }

    public boolean consumeShotEnergy(TurretType type) {
        return energy.consume(getPowerPerShot(type));
    }

    // --- redstone reactor & solar -----------------------------------------

    private void updateRedstoneReactor() {
        // Tries a redstone block first, then plain redstone, burning fuel only if its whole output
        // (base times multiplier) fits in the free space, so no generated energy is discarded; at
        // most one item is burned per run.
        if (!hasAddon(AddonType.REDSTONE_REACTOR)) {
            return;
        }
        int base = settings.redstoneReactorGeneration();
        for (ReactorFuel fuel : new ReactorFuel[]{ReactorFuel.REDSTONE_BLOCK, ReactorFuel.REDSTONE}) {
            long produced = (long) base * fuel.getMultiplier();
            if (produced <= energy.getFreeSpace() && extractFuel(fuel)) {
                energy.generate(produced);
                return;
            }
        }
    }

    private void updateSolarPanel() {
        // Adds settings.solarPanelGeneration() each tick through insert while the world reports
        // that solar power is possible.
        if (!hasAddon(AddonType.SOLAR_PANEL) || !world.canGenerateSolarPower()) {
            return;
        }
        energy.insert(settings.solarPanelGeneration(), false);
    }

    // --- modes & targeting -------------------------------------------------

    public boolean isActive() {
        return mode.isActive(redstone);
    }

    public MachineMode getMode() {
        return mode;
    }

    public void cycleMode() {
        // Goes through setMode, so cycling also triggers a client sync.
        setMode(mode.next());
    }

    public void setMode(MachineMode mode) {
        this.mode = mode;
        markSync();
    }

    public TargetingSettings getTargetingSettings() {
        return targeting;
    }

    public void setTargetPlayers(boolean value) {
        this.targeting.setTargetPlayers(value);
        markSync();
    }

    public void setTargetMobs(boolean value) {
        this.targeting.setTargetMobs(value);
        markSync();
    }

    public void setTargetPassive(boolean value) {
        this.targeting.setTargetPassive(value);
        markSync();
    }

    public void setRange(int range) {
        // The max range is refreshed before applying the new range, so TargetingSettings sees the
        // current maximum when it receives the value.
        updateMaxRange();
        this.targeting.setRange(range);
        markSync();
    }

    public boolean isMultiTargeting() {
        return multiTargeting;
    }

    public void setMultiTargeting(boolean multiTargeting) {
        this.multiTargeting = multiTargeting;
        markSync();
    }

    private void updateTargets() {
        // An inactive base forgets every target; search counters are kept.
        if (!isActive()) {
            targets.clear();
            return;
        }
        Map<Face, TurretType> turrets = getTurrets();
        for (Map.Entry<Face, TurretType> entry : turrets.entrySet()) {
            Face face = entry.getKey();
            TurretType type = entry.getValue();
            // A turret without enough energy for a shot neither searches nor advances its counter.
            if (!hasEnergyForShot(type)) {
                continue;
            }
            boolean hasTarget = targets.containsKey(face);
            int ticks = searchTicks.getOrDefault(face, 0);
            // A face that has a target re-checks it every tick and searches again at once if
            // getTarget drops it. A face without one counts up and searches when the counter
            // reaches targetSearchTicks, then starts again from 0.
            if (hasTarget || ticks >= settings.targetSearchTicks()) {
                searchTicks.put(face, 0);
                if (!getTarget(face).isPresent()) {
                    acquireTarget(face, type);
                }
            } else {
                searchTicks.put(face, ticks + 1);
            }
        }
    }

    private void acquireTarget(Face face, TurretType type) {
        // Targets of the other faces are passed as exclusions, together with the multiTargeting
        // flag, so the selector can spread turrets across different entities.
        List<Integer> exclude = new ArrayList<>();
        targets.forEach((otherFace, id) -> {
            if (otherFace != face) {
                exclude.add(id);
            }
        });
        Optional<TargetEntity> target = targetSelector.findBest(type, world.getPosition().relative(face), face,
                targeting, multiTargeting, exclude);
        if (target.isPresent()) {
            targets.put(face, target.get().getId());
        } else {
            // A failed search clears the face, so updateTargets goes back to counting before it
            // searches again.
            targets.remove(face);
        }
    }

    /**
     * The current target for a face, validated (still present and selectable).
     */
    public Optional<TargetEntity> getTarget(Face face) {
        Integer id = targets.get(face);
        TurretType type = getTurrets().get(face);
        // No target is returned for a face that has no turret, even if an id is still stored.
        if (id == null || type == null) {
            return Optional.empty();
        }
        Optional<TargetEntity> target = world.getEntity(id).filter(entity ->
                targetSelector.isValidTarget(entity, type, world.getPosition().relative(face), face, targeting));
        // Side effect: an entity that is gone or no longer valid is removed from targets here.
        if (!target.isPresent()) {
            targets.remove(face);
        }
        return target;
    }

    public Map<Face, Integer> getTargetIds() {
        // Read-only view; it reflects later changes to targets rather than a copy.
        return Collections.unmodifiableMap(targets);
    }

    public TargetSelector getTargetSelector() {
        return targetSelector;
    }

    void warnPlayers(long gameTime) {
        // Warnings need player targeting enabled both on the base and globally, and an active
        // base.
        if (!targeting.isTargetPlayers() || !settings.globalCanTargetPlayers() || !isActive()) {
            return;
        }
        // Expired cooldowns are purged first, so those players can be warned again in this pass.
        warnedPlayers.values().removeIf(cooldown -> cooldown < gameTime);
        for (Map.Entry<Face, TurretType> entry : getTurrets().entrySet()) {
            if (!hasEnergyForShot(entry.getValue())) {
                continue;
            }
            // The warning box uses the turret's base range, without range upgrades, plus the
            // configured warning distance around the turret's block.
            int range = settings.turret(entry.getValue()).baseRange() + settings.turretWarningDistance();
            Box box = Box.around(world.getPosition().relative(entry.getKey()), range);
            for (TargetEntity entity : world.getLivingEntities(box)) {
                entity.getPlayer().ifPresent(player -> {
                    // Creative or spectator players, owners and trusted players are skipped; the
                    // cooldown map means a player near several turrets is warned once per
                    // cooldown.
                    if (!entity.isCreativeOrSpectator()
                            && !trustManager.isOwnerOrTrusted(player.identity())
                            && !warnedPlayers.containsKey(player.uuid())) {
                        world.warnPlayer(entity);
                        warnedPlayers.put(player.uuid(), gameTime + WARNING_COOLDOWN_TICKS);
                    }
                });
            }
        }
    }

    public int getKills() {
        return kills;
    }

    public int getPlayerKills() {
        return playerKills;
    }

    public void increaseKillCounter() {
        kills++;
        markSync();
    }

    public void increasePlayerKillCounter() {
        playerKills++;
        markSync();
    }

    public int getTier() {
        return tier;
    }

    public TrustManager getTrustManager() {
        return trustManager;
    }

    // --- state ----------------------------------------------------------------

    public State getState() {
        // Snapshot of the persisted fields only; targets, neighbours, search counters and
        // concealment are not included.
        return new State(energy.getAmount(), mode, redstone, targeting.isTargetPlayers(), targeting.isTargetMobs(),
                targeting.isTargetPassive(), targeting.getRange(), targeting.getMaxRange(), multiTargeting,
                kills, playerKills);
    }

    public void loadState(State state) {
        // Restores energy through setAmountUnchecked; loadState itself calls neither markDirty nor
        // markSync.
        energy.setAmountUnchecked(state.energy());
        this.mode = state.mode();
        this.redstone = state.redstone();
        // Replaces the targeting object, so a reference obtained earlier from getTargetingSettings
        // no longer reflects this base.
        this.targeting = new TargetingSettings(state.targetPlayers(), state.targetMobs(), state.targetPassive(),
                state.range(), state.maxRange());
        this.multiTargeting = state.multiTargeting();
        this.kills = state.kills();
        this.playerKills = state.playerKills();
    }

    /**
     * Snapshot of all machine-owned state.
     */
    public static final class State {
        private final long energy;
        private final MachineMode mode;
        private final boolean redstone;
        private final boolean targetPlayers;
        private final boolean targetMobs;
        private final boolean targetPassive;
        private final int range;
        private final int maxRange;
        private final boolean multiTargeting;
        private final int kills;
        private final int playerKills;

        public State(long energy, MachineMode mode, boolean redstone, boolean targetPlayers, boolean targetMobs,
                     boolean targetPassive, int range, int maxRange, boolean multiTargeting, int kills, int playerKills) {
            this.energy = energy;
            this.mode = mode;
            this.redstone = redstone;
            this.targetPlayers = targetPlayers;
            this.targetMobs = targetMobs;
            this.targetPassive = targetPassive;
            this.range = range;
            this.maxRange = maxRange;
            this.multiTargeting = multiTargeting;
            this.kills = kills;
            this.playerKills = playerKills;
        }

        public static State defaults() {
            TargetingSettings targeting = TargetingSettings.defaults();
            // Zero energy, range, max range and kill counts, INVERTED mode, unpowered and
            // single-target; only the three target flags come from TargetingSettings.defaults.
            return new State(0L, MachineMode.INVERTED, false, targeting.isTargetPlayers(),
                    targeting.isTargetMobs(), targeting.isTargetPassive(), 0, 0, false, 0, 0);
        }

        public long energy() {
            return energy;
        }

        public MachineMode mode() {
            return mode;
        }

        public boolean redstone() {
            return redstone;
        }

        public boolean targetPlayers() {
            return targetPlayers;
        }

        public boolean targetMobs() {
            return targetMobs;
        }

        public boolean targetPassive() {
            return targetPassive;
        }

        public int range() {
            return range;
        }

        public int maxRange() {
            return maxRange;
        }

        public boolean multiTargeting() {
            return multiTargeting;
        }

        public int kills() {
            return kills;
        }

        public int playerKills() {
            return playerKills;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof State)) {
                return false;
            }
            State other = (State) o;
            return energy == other.energy && Objects.equals(mode, other.mode) && redstone == other.redstone
                    && targetPlayers == other.targetPlayers && targetMobs == other.targetMobs
                    && targetPassive == other.targetPassive && range == other.range && maxRange == other.maxRange
                    && multiTargeting == other.multiTargeting && kills == other.kills && playerKills == other.playerKills;
        }

        @Override
        public int hashCode() {
            return Objects.hash(energy, mode, redstone, targetPlayers, targetMobs, targetPassive, range, maxRange,
                    multiTargeting, kills, playerKills);
        }
    }

    /**
     * Notified when machine state changes. {@code clientRelevant} is true for
     * changes which should be synced to clients (mode, targeting).
     */
    @FunctionalInterface
    public interface ChangeListener {
        /**
         * Called with false from markDirty (energy store changes, ammo draws, inventory updates)
         * and true from markSync.
         */
        void onChanged(boolean clientRelevant);
    }
}
