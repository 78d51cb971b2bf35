/*
 * Builds one SoundEvent per mod sound as a static constant when the class loads, each with an id
 * in the mod's namespace that also serves as its registry name. init then hands all of these
 * constants to the Forge sound registry in a single registerAll call.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.openmodularturrets.reference.Reference;

/**
 * The mod's sounds. Built when the class loads, as the turret definitions read them before they are
 * registered.
 */
public class ModSounds {
    public static final SoundEvent amped = sound("amped");
    public static final SoundEvent turretDeploySound = sound("turret_deploy");
    public static final SoundEvent turretRetractSound = sound("turret_retract");
    public static final SoundEvent disposableLaunchSound = sound("disposable_launch");
    public static final SoundEvent potatoLaunchSound = sound("potato_launch");
    public static final SoundEvent machinegunLaunchSound = sound("machinegun_launch");
    public static final SoundEvent incendiaryLaunchSound = sound("incendiary_launch");
    public static final SoundEvent grenadeLaunchSound = sound("grenade_launch");
    public static final SoundEvent slowingLaunchSound = sound("slowing_launch");
    public static final SoundEvent rocketLaunchSound = sound("rocket_launch");
    public static final SoundEvent teleportLaunchSound = sound("teleport_launch");
    public static final SoundEvent arcLaunchSound = sound("arc_launch");
    public static final SoundEvent laserLaunchSound = sound("laser_launch");
    public static final SoundEvent laserHitSound = sound("laser_hit");
    public static final SoundEvent railgunLaunchSound = sound("railgun_launch");
    public static final SoundEvent railGunHitSound = sound("railgun_hit");
    public static final SoundEvent plasmaLaunchSound = sound("plasma_launch");

    /**
     * The same ResourceLocation is the event's sound id and its registry name, so each field's
     * registry name always matches the name passed here. For example, "laser_hit" becomes an id
     * under Reference.MOD_ID with path laser_hit.
     */
    private static SoundEvent sound(String name) {
        ResourceLocation id = new ResourceLocation(Reference.MOD_ID, name);
        return new SoundEvent(id).setRegistryName(id);
    }

    public static void init() {
        // This list repeats every constant declared above. A new sound field must be added here as
        // well, or it is built but never registered.
        ForgeRegistries.SOUND_EVENTS.registerAll(amped, turretDeploySound, turretRetractSound, disposableLaunchSound,
                potatoLaunchSound, machinegunLaunchSound, incendiaryLaunchSound, grenadeLaunchSound, slowingLaunchSound,
                rocketLaunchSound, teleportLaunchSound, arcLaunchSound, laserLaunchSound, laserHitSound,
                railgunLaunchSound, railGunHitSound, plasmaLaunchSound);
    }
}
