/*
 * Holds one model instance, with an idle and an active texture, for each turret type in a static
 * map that the block and item renderers read. The static initializer fills in the built-in types,
 * then takes the machine gun entry as the fallback that get returns for any type without its own
 * entry. loadPlugins adds entries from add-on classes found by annotation scan, through a
 * registrar that refuses types that already have a model or are missing from TurretRegistry. Each
 * type has a single model object, so callers set its pose before every draw.
 */
package pellaren.openmodularturrets.client.render;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.client.api.OMTClientPlugin;
import pellaren.openmodularturrets.client.api.TurretModelRegistrar;
import pellaren.openmodularturrets.client.model.ModelAbstractTurret;
import pellaren.openmodularturrets.client.model.ModelArcTurret;
import pellaren.openmodularturrets.client.model.ModelCrossbowTurret;
import pellaren.openmodularturrets.client.model.ModelDisposableItemTurret;
import pellaren.openmodularturrets.client.model.ModelGrenadeLauncher;
import pellaren.openmodularturrets.client.model.ModelIncendiaryTurret;
import pellaren.openmodularturrets.client.model.ModelLaserTurret;
import pellaren.openmodularturrets.client.model.ModelMachineGun;
import pellaren.openmodularturrets.client.model.ModelMeleeTurret;
import pellaren.openmodularturrets.client.model.ModelPlasmaLauncherTurret;
import pellaren.openmodularturrets.client.model.ModelPotatoCannonTurret;
import pellaren.openmodularturrets.client.model.ModelRailgun;
import pellaren.openmodularturrets.client.model.ModelRocketTurret;
import pellaren.openmodularturrets.client.model.ModelSlowingTurret;
import pellaren.openmodularturrets.client.model.ModelTeleporterTurret;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * The turret models keyed by their {@link TurretType}.
 * <p>
 * The built-in turrets register themselves here; add-on content registers through
 * {@link OMTClientPlugin} and {@link TurretModelRegistrar}.
 */
@SideOnly(Side.CLIENT)
public final class TurretModels {

    /**
     * Written only by the static initializer and by the registrar in loadPlugins.
     */
    private static final Map<TurretType, Entry> MODELS = new HashMap<>();
    /**
     * Set once in the static block, after the built-ins are in the map.
     */
    private static Entry fallback;

    static {
        put(TurretType.DISPOSABLE_TURRET, ModelDisposableItemTurret::new, "dispose_item_turret");
        put(TurretType.POTATO_CANNON_TURRET, ModelPotatoCannonTurret::new, "potato_cannon_turret");
        put(TurretType.CROSSBOW_TURRET, ModelCrossbowTurret::new, "crossbow_turret");
        put(TurretType.MACHINE_GUN_TURRET, ModelMachineGun::new, "machine_gun_turret");
        put(TurretType.INCENDIARY_TURRET, ModelIncendiaryTurret::new, "incendiary_turret");
        put(TurretType.GRENADE_TURRET, ModelGrenadeLauncher::new, "grenade_turret");
        put(TurretType.SLOWING_TURRET, ModelSlowingTurret::new, "slowing_turret");
        put(TurretType.ROCKET_TURRET, ModelRocketTurret::new, "rocket_turret");
        put(TurretType.TELEPORTER_TURRET, ModelTeleporterTurret::new, "teleporter_turret");
        put(TurretType.ARC_TURRET, ModelArcTurret::new, "arc_turret");
        put(TurretType.LASER_TURRET, ModelLaserTurret::new, "laser_turret");
        put(TurretType.RAILGUN_TURRET, ModelRailgun::new, "rail_gun_turret");
        put(TurretType.PLASMA_TURRET, ModelPlasmaLauncherTurret::new, "plasma_turret");
        // The melee turret is the only built-in with two textures: retracted when idle and
        // extended when active.
        put(TurretType.MELEE_TURRET, ModelMeleeTurret::new, "melee_turret_retracted", "melee_turret_extended");
        // Turrets without their own model are drawn with the machine gun model.
        fallback = MODELS.get(TurretType.MACHINE_GUN_TURRET);
    }

    private TurretModels() {
    }

    private static void put(TurretType type,
                            Supplier<ModelAbstractTurret> model,
                            String texture) {
        // One name serves both states, so an active turret looks the same as an idle one.
        put(type, model, texture, texture);
    }

    private static void put(TurretType type,
                            Supplier<ModelAbstractTurret> model,
                            String texture,
                            String activeTexture) {
        // model.get() runs once here, so every turret of this type shares this one model object.
        MODELS.put(type, new Entry(model.get(), texture(texture), texture(activeTexture)));
    }

    private static ResourceLocation texture(String name) {
        // For example, "arc_turret" becomes openmodularturrets:textures/blocks/arc_turret.png.
        return new ResourceLocation("openmodularturrets", "textures/blocks/" + name + ".png");
    }

    static Entry get(TurretType type) {
        Entry entry = MODELS.get(type);
        // A type with no entry, such as an add-on turret whose plugin registered nothing, is drawn
        // with the machine gun model and textures.
        return entry != null ? entry : fallback;
    }

    /**
     * Discovers {@link OMTClientPlugin}s and lets them register turret models.
     */
    public static synchronized void loadPlugins(ASMDataTable asmData) {
        // The sorted set drops duplicate class names and makes plugins load in alphabetical order
        // of class name.
        TreeSet<String> classes = new TreeSet<>();
        for (ASMDataTable.ASMData data : asmData.getAll(OMTClientPlugin.Register.class.getName())) {
            classes.add(data.getClassName());
        }

        // The registrar writes straight into MODELS; a null active texture falls back to the idle
        // one.
        TurretModelRegistrar registrar = (type, model, texture, activeTexture) -> {
            // Built-ins are already in the map, so a plugin cannot replace a built-in model, and a
            // second registration for the same type fails.
            if (MODELS.containsKey(type)) {
                throw new IllegalArgumentException("Turret " + type + " already has a model");
            }
            // Only types known to TurretRegistry may get a model.
            if (!TurretRegistry.find(type).isPresent()) {
                throw new IllegalArgumentException("Turret " + type + " is not registered");
            }
            MODELS.put(type, new Entry(
                    model.get(),
                    texture,
                    activeTexture != null ? activeTexture : texture));
        };

        // A failing plugin stops the loop, but entries added by earlier plugins stay in the map.
        for (String className : classes) {
            try {
                // asSubclass throws ClassCastException for an annotated class that does not
                // implement OMTClientPlugin; newInstance needs a no-argument constructor it can
                // reach.
                Class<? extends OMTClientPlugin> pluginClass =
                        Class.forName(className).asSubclass(OMTClientPlugin.class);
                // An IllegalArgumentException from the registrar is not caught here and reaches
                // the caller unwrapped.
                pluginClass.newInstance().registerModels(registrar);
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new IllegalStateException(
                        "Turret client plugin " + className + " could not be loaded", e);
            }
        }
    }

    /**
     * Holds a model with its idle and active textures; the fields are final, but the model inside
     * still carries mutable pose state.
     */
    static final class Entry {
        final ModelAbstractTurret model;
        final ResourceLocation texture;
        final ResourceLocation activeTexture;

        Entry(ModelAbstractTurret model,
              ResourceLocation texture,
              ResourceLocation activeTexture) {
            this.model = model;
            this.texture = texture;
            this.activeTexture = activeTexture;
        }
    }
}
