package pellaren.openmodularturrets.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeSet;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

import pellaren.openmodularturrets.api.AmmoDefinition;
import pellaren.openmodularturrets.api.OMTPlugin;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.api.TurretRegistrar;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;

/**
 * Every turret and ammo definition: the built-in ones, then those of the {@link OMTPlugin}s. Filled
 * once during pre-init; empty and not loaded before that.
 */
public final class TurretRegistry {

    /** Replaced as a whole when loading ends, so readers never see a half-filled registry. */
    private static Map<TurretType, TurretDefinition> turrets = Collections.emptyMap();
    /**
     * Swapped in together with turrets at the end of a load. Until then, lookups return empty.
     */
    private static Map<AmmoType, AmmoDefinition> ammo = Collections.emptyMap();
    /**
     * Set only after both maps are in place, so true means both are readable.
     */
    private static boolean loaded;

    private TurretRegistry() {
    }

    /** Loads the built-ins and the plugins marked with {@link OMTPlugin.Register}, in class-name order. */
    public static void load(ASMDataTable asmData) {
        // The sorted set removes repeated class names and fixes the load order by name, whatever
        // order the scan reports them in.
        TreeSet<String> classes = new TreeSet<>();
        for (ASMDataTable.ASMData data : asmData.getAll(OMTPlugin.Register.class.getName())) {
            classes.add(data.getClassName());
        }
        List<OMTPlugin> plugins = new ArrayList<>();
        for (String className : classes) {
            try {
                // A class that is not an OMTPlugin fails in asSubclass with a ClassCastException,
                // which is not wrapped. A missing or inaccessible no-argument constructor is
                // wrapped below.
                plugins.add(Class.forName(className).asSubclass(OMTPlugin.class).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Turret plugin " + className + " could not be loaded", e);
            }
        }
        load(plugins);
    }

    /**
     * Throws, keeping what was loaded before, when a type or ammo gets a second definition; the
     * turret types are frozen once all are in.
     */
    static void load(List<OMTPlugin> plugins) {
        Map<TurretType, TurretDefinition> newTurrets = new LinkedHashMap<>();
        Map<AmmoType, AmmoDefinition> newAmmo = new LinkedHashMap<>();
        // This is an array so the anonymous registrar can see the flag change after it is built. A
        // registrar a plugin keeps for later then throws instead of writing into the maps.
        boolean[] open = {true};
        TurretRegistrar registrar = new TurretRegistrar() {
            @Override
            public void registerTurret(TurretDefinition turret) {
                checkOpen();
                // The first definition stays. The throw ends the load before the new maps replace
                // the old ones.
                if (newTurrets.putIfAbsent(turret.type(), turret) != null) {
                    throw new IllegalArgumentException("Duplicate turret " + turret.type());
                }
            }

            @Override
            public void registerAmmo(AmmoDefinition definition) {
                checkOpen();
                if (newAmmo.putIfAbsent(definition.type(), definition) != null) {
                    throw new IllegalArgumentException("Duplicate ammo " + definition.type());
                }
            }

            private void checkOpen() {
                if (!open[0]) {
                    throw new IllegalStateException("Turret registration is closed");
                }
            }
        };
        // Built-ins go in before any plugin, so a plugin that reuses a built-in type or ammo is
        // the one that throws.
        BuiltinTurrets.ammo().forEach(registrar::registerAmmo);
        BuiltinTurrets.definitions().forEach(registrar::registerTurret);
        try {
            for (OMTPlugin plugin : plugins) {
                plugin.registerTurrets(registrar);
            }
        } finally {
            // Closed even when a plugin throws, so no registrar survives a failed load still open.
            open[0] = false;
        }
        // Reached only when every plugin succeeded. A failed load leaves the types unfrozen and
        // the old maps in place.
        TurretTypes.freeze();
        turrets = Collections.unmodifiableMap(newTurrets);
        ammo = Collections.unmodifiableMap(newAmmo);
        loaded = true;
    }

    public static boolean isLoaded() {
        return loaded;
    }

    /** In registration order, built-ins first. */
    public static Collection<TurretDefinition> turrets() {
        // Empty before load. The view is read-only.
        return turrets.values();
    }

    public static Optional<TurretDefinition> find(TurretType type) {
        return Optional.ofNullable(turrets.get(type));
    }

    /** @throws IllegalArgumentException for a type with no definition */
    public static TurretDefinition get(TurretType type) {
        return find(type).orElseThrow(() -> new IllegalArgumentException("Unknown turret " + type));
    }

    public static Optional<AmmoDefinition> ammo(AmmoType type) {
        return Optional.ofNullable(ammo.get(type));
    }
}
