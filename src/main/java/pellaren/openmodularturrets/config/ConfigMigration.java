package pellaren.openmodularturrets.config;

import java.io.File;

import net.minecraftforge.common.config.ConfigCategory;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.LogManager;

/**
 * Migration of old config sections.
 */
public final class ConfigMigration {

    /**
     * Full category paths including the parent "turrets" section.
     */
    private static final String OLD_SLOWING = "turrets.relativistic turret";
    private static final String NEW_SLOWING = "turrets.slowing turret";

    private ConfigMigration() {
    }

    /**
     * Moves the slowing turret's old {@code relativistic turret} config section
     * over to the current key, unless that key already exists, and removes the
     * old section.
     */
    public static void migrate() {
        File file = new File(Loader.instance().getConfigDir(), "openmodularturrets.cfg");
        // Nothing to migrate on a first run.
        if (!file.exists()) {
            return;
        }
        Configuration config = new Configuration(file);
        if (!config.hasCategory(OLD_SLOWING)) {
            return;
        }
        // An existing new section wins; the old values are then discarded rather than merged.
        if (!config.hasCategory(NEW_SLOWING)) {
            ConfigCategory target = config.getCategory(NEW_SLOWING);
            for (Property property : config.getCategory(OLD_SLOWING).values()) {
                target.put(property.getName(), property);
            }
            LogManager.getLogger("openmodularturrets")
                    .info("Moved the config section '{}' to '{}'", OLD_SLOWING, NEW_SLOWING);
        }
        // The old section is removed in both cases, so the migration runs once and the file is
        // saved.
        config.removeCategory(config.getCategory(OLD_SLOWING));
        config.save();
    }
}
