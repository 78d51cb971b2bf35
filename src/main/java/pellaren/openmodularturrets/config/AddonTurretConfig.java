/*
 * Reads the settings of addon turrets from a separate Forge config file and serves them by turret
 * id. load builds a fresh map with one category per turret id, where each key takes the turret's
 * own default stats and a declared range, then swaps the whole map in at once. setting only
 * answers for turrets passed to the latest load; for any other type it throws.
 */
package pellaren.openmodularturrets.config;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;

import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * Config for turrets added by addons, kept in its own file.
 */
public final class AddonTurretConfig {

    public static final String FILE_NAME = "openmodularturrets_addon_turrets.cfg";

    /**
     * Starts empty, so setting throws for every type until load has run; it is only ever replaced
     * as a whole, never changed in place.
     */
    private static Map<String, TurretSetting> settings = Collections.emptyMap();

    private AddonTurretConfig() {
    }

    /** Reads the config file for the given addon turrets, saving it if entries were added. */
    public static synchronized void load(File configDirectory, Collection<TurretDefinition> addonTurrets) {
        // Built in a local map and assigned at the end, so a new load drops every turret that
        // isn't in addonTurrets this time.
        Map<String, TurretSetting> loaded = new HashMap<>();
        // With no addon turrets the file is never opened and settings ends up empty.
        if (!addonTurrets.isEmpty()) {
            Configuration config = new Configuration(new File(configDirectory, FILE_NAME));
            config.load();
            for (TurretDefinition turret : addonTurrets) {
                // The category is named by the turret id; if two definitions share an id they read
                // the same category and the later put wins.
                loaded.put(turret.type().getId(), read(config, turret.type().getId(), turret.defaultStats()));
            }
            // Only saved when reading added missing keys or otherwise changed the config, so a
            // complete file is left as it is.
            if (config.hasChanged()) {
                config.save();
            }
        }
        settings = loaded;
    }

    private static TurretSetting read(Configuration config, String category, TurretStats defaults) {
        // Argument order must match TurretSetting's constructor; each key declares its range, for
        // example baseFireRate 1 to 20 ticks and maxSimultaneous 1 to 6.
        return new TurretSetting(
                config.getBoolean("enabled", category, defaults.enabled(), "Whether the turret exists (needs a restart)"),
                config.getInt("baseRange", category, defaults.baseRange(), 1, 100, ""),
                config.getInt("baseFireRate", category, defaults.baseFireRate(), 1, 20, "Ticks between shots"),
                config.getInt("baseDamage", category, defaults.baseDamage(), 0, Integer.MAX_VALUE, "In half hearts"),
                config.getInt("powerUsage", category, defaults.powerUsage(), 0, Integer.MAX_VALUE, "RF per shot"),
                config.get(category, "baseAccuracyDeviation", defaults.baseAccuracyDeviation(), "In percent", 0.0, 100.0)
                        .getDouble(defaults.baseAccuracyDeviation()),
                config.getInt("maxSimultaneous", category, defaults.maxSimultaneous(), 1, 6, "Turrets of this kind per base"),
                number(config, "damageAmp", category, defaults.damageAmp()),
                number(config, "fireRateUpgrade", category, defaults.fireRateUpgrade()),
                config.getInt("rangeUpgrade", category, defaults.rangeUpgrade(), 0, 10, ""),
                number(config, "accuracyUpgrade", category, defaults.accuracyUpgrade()),
                number(config, "efficiencyUpgrade", category, defaults.efficiencyUpgrade()),
                number(config, "recyclerNegateChance", category, defaults.recyclerNegateChance()),
                number(config, "recyclerAddChance", category, defaults.recyclerAddChance()));
    }

    private static double number(Configuration config, String key, String category, double defaultValue) {
        // All fractional values share the 0.0 to 1.0 range; getDouble returns defaultValue when
        // the stored text doesn't parse as a number.
        return config.get(category, key, defaultValue, null, 0.0, 1.0).getDouble(defaultValue);
    }

    /** The configuration for an addon turret; throws for types that have none loaded. */
    public static TurretSetting setting(TurretType type) {
        // Looked up by getId, the same key load stores under.
        TurretSetting setting = settings.get(type.getId());
        if (setting == null) {
            throw new IllegalArgumentException("No config for turret " + type);
        }
        return setting;
    }
}
