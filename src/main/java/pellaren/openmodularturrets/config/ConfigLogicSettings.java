/*
 * Answers the LogicSettings questions from OMT's Forge config objects, reading the static
 * OMTConfig fields on each call, so values that are reassigned there are picked up at once.
 * Built-in turrets are found through a map from type path to a getter on ConfigTurrets, and addon
 * turrets are passed on to AddonTurretConfig. The three entity id arrays are turned into
 * namespaced sets and cached until a config array is replaced. Base tiers 1 to 5 map onto five
 * fields of OMTConfig.BASES.
 */
package pellaren.openmodularturrets.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import pellaren.openmodularturrets.core.settings.BaseTierStats;
import pellaren.openmodularturrets.core.settings.LogicSettings;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * {@link LogicSettings} backed by OMT's Forge config file.
 */
public final class ConfigLogicSettings implements LogicSettings {

    /**
     * The only instance; the constructor is private.
     */
    public static final ConfigLogicSettings INSTANCE = new ConfigLogicSettings();

    /** Built-in turret settings, keyed by the turret type's path. */
    private static final Map<String, Function<OMTConfig.ConfigTurrets, TurretSetting>> TURRETS = new HashMap<>();

    static {
        // Keyed by path rather than full id, so each built-in type needs a distinct path; a
        // built-in type with no entry here makes setting and defaultStats throw.
        TURRETS.put(TurretType.DISPOSABLE_TURRET.getPath(), t -> t.disposable_turret);
        TURRETS.put(TurretType.POTATO_CANNON_TURRET.getPath(), t -> t.potato_cannon_turret);
        TURRETS.put(TurretType.CROSSBOW_TURRET.getPath(), t -> t.crossbow_turret);
        TURRETS.put(TurretType.MELEE_TURRET.getPath(), t -> t.melee_turret);
        TURRETS.put(TurretType.MACHINE_GUN_TURRET.getPath(), t -> t.machine_gun_turret);
        TURRETS.put(TurretType.INCENDIARY_TURRET.getPath(), t -> t.incendiary_turret);
        TURRETS.put(TurretType.GRENADE_TURRET.getPath(), t -> t.grenade_turret);
        TURRETS.put(TurretType.SLOWING_TURRET.getPath(), t -> t.slowing_turret);
        TURRETS.put(TurretType.ROCKET_TURRET.getPath(), t -> t.rocket_turret);
        TURRETS.put(TurretType.TELEPORTER_TURRET.getPath(), t -> t.teleporter_turret);
        TURRETS.put(TurretType.ARC_TURRET.getPath(), t -> t.arc_turret);
        TURRETS.put(TurretType.LASER_TURRET.getPath(), t -> t.laser_turret);
        TURRETS.put(TurretType.RAILGUN_TURRET.getPath(), t -> t.railgun_turret);
        TURRETS.put(TurretType.PLASMA_TURRET.getPath(), t -> t.plasma_turret);
    }

    private ConfigLogicSettings() {
    }

    /** The config entry for a turret; addon turrets come from their own config file. */
    public static TurretSetting setting(TurretType type) {
        // The addon check comes first, so an addon type whose path equals a built-in path still
        // reads the addon file.
        if (!type.isBuiltIn()) {
            return AddonTurretConfig.setting(type);
        }
        Function<OMTConfig.ConfigTurrets, TurretSetting> section = TURRETS.get(type.getPath());
        if (section == null) {
            throw new IllegalArgumentException("No config for turret " + type);
        }
        // Reads from the current OMTConfig.TURRETS, so the result reflects the loaded config.
        return section.apply(OMTConfig.TURRETS);
    }

    /** The built-in defaults of a turret, independent of the config file. */
    public static TurretStats defaultStats(TurretType type) {
        Function<OMTConfig.ConfigTurrets, TurretSetting> section = TURRETS.get(type.getPath());
        // Unlike setting, addon types are rejected here even when their path matches a built-in
        // key.
        if (section == null || !type.isBuiltIn()) {
            throw new IllegalArgumentException("No config for turret " + type);
        }
        // The section is read from a newly built ConfigTurrets instead of the loaded
        // OMTConfig.TURRETS, so values from the file are not used.
        return toStats(section.apply(new OMTConfig.ConfigTurrets()));
    }

    static TurretStats toStats(TurretSetting s) {
        // Field order must match the TurretStats constructor; AddonTurretConfig.read fills
        // TurretSetting in the same order.
        return new TurretStats(s.enabled, s.baseRange, s.baseFireRate, s.baseDamage, s.powerUsage,
                s.baseAccuracyDeviation, s.maxSimultaneous, s.damageAmp, s.fireRateUpgrade, s.rangeUpgrade,
                s.accuracyUpgrade, s.efficiencyUpgrade, s.recyclerNegateChance, s.recyclerAddChance);
    }

    private static Set<String> toSet(String[] entries) {
        Set<String> set = new HashSet<>();
        for (String entry : entries) {
            String id = entry.trim();
            // Trimmed first, then namespaced when there is no colon: " zombie " becomes
            // "minecraft:zombie", while "mod:thing" stays as it is; repeated entries collapse into
            // one.
            set.add(id.indexOf(':') >= 0 ? id : "minecraft:" + id);
        }
        return Collections.unmodifiableSet(set);
    }

    /**
     * The string-array entries are rebuilt into sets lazily, and only when the
     * config arrays have been replaced.
     */
    private String[] blockedSource;
    private String[] hostileSource;
    private String[] neutralSource;
    /**
     * The sources start as null, so a null config array counts as unchanged and its set stays
     * empty.
     */
    private Set<String> blocked = Collections.emptySet();
    private Set<String> forcedHostile = Collections.emptySet();
    private Set<String> forcedNeutral = Collections.emptySet();

    /**
     * The whole check and rebuild runs under the lock, so each set and its recorded source array
     * are updated together.
     */
    private synchronized void refreshLists() {
        String[] blockedList = OMTConfig.GENERAL.stringMobBlackList;
        String[] hostileList = OMTConfig.GENERAL.stringMobForceList;
        String[] neutralList = OMTConfig.GENERAL.stringNeutralForceList;
        // A reference comparison: only assigning a new array causes a rebuild, and edits made
        // inside the same array are not seen.
        if (blockedList != blockedSource) {
            blocked = toSet(blockedList);
            blockedSource = blockedList;
        }
        if (hostileList != hostileSource) {
            forcedHostile = toSet(hostileList);
            hostileSource = hostileList;
        }
        if (neutralList != neutralSource) {
            forcedNeutral = toSet(neutralList);
            neutralSource = neutralList;
        }
    }

    @Override
    public TurretStats turret(TurretType type) {
        return toStats(setting(type));
    }

    @Override
    public BaseTierStats baseTier(int tier) {
        // baseSetting checks the tier, so an invalid tier throws before any field is read.
        BaseSetting s = baseSetting(tier);
        return new BaseTierStats(s.baseMaxCharge, s.baseMaxIo, s.baseMaxTurrets);
    }

    public static BaseSetting baseSetting(int tier) {
        // Rebuilt on each call from the current fields; tier N uses index N - 1, so tier 3 gives
        // baseTierThree, while 0 or 6 throws.
        BaseSetting[] tiers = {OMTConfig.BASES.baseTierOne, OMTConfig.BASES.baseTierTwo,
                OMTConfig.BASES.baseTierThree, OMTConfig.BASES.baseTierFour, OMTConfig.BASES.baseTierFive};
        if (tier < 1 || tier > tiers.length) {
            throw new IllegalArgumentException("Invalid base tier: " + tier);
        }
        return tiers[tier - 1];
    }

    @Override
    public int solarPanelGeneration() {
        return OMTConfig.MISCELLANEOUS.solarPanelAddonGen;
    }

    @Override
    public int redstoneReactorGeneration() {
        return OMTConfig.MISCELLANEOUS.redstoneReactorAddonGen;
    }

    @Override
    public boolean turretsNeedAmmo() {
        return OMTConfig.TURRETS.doTurretsNeedAmmo;
    }

    @Override
    public boolean turretsConcealWithoutAddon() {
        return OMTConfig.TURRETS.canTurretsConcealWithoutAddon;
    }

    @Override
    public boolean globalCanTargetPlayers() {
        return OMTConfig.TURRETS.globalCanTargetPlayers;
    }

    @Override
    public boolean globalCanTargetNeutrals() {
        return OMTConfig.TURRETS.globalCanTargetNeutrals;
    }

    @Override
    public boolean globalCanTargetMobs() {
        return OMTConfig.TURRETS.globalCanTargetMobs;
    }

    @Override
    public Set<String> blockedEntities() {
        // Refreshing first means a newly assigned blacklist array is converted on the first call
        // after the change.
        refreshLists();
        return blocked;
    }

    @Override
    public Set<String> forcedHostileEntities() {
        refreshLists();
        return forcedHostile;
    }

    @Override
    public Set<String> forcedNeutralEntities() {
        refreshLists();
        return forcedNeutral;
    }

    @Override
    public int turretWarningDistance() {
        return OMTConfig.TURRETS.turretWarningDistance;
    }

    @Override
    public int targetSearchTicks() {
        return OMTConfig.TURRETS.turretTargetSearchTicks;
    }
}
