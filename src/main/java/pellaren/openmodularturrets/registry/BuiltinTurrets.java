/*
 * Builds the built-in ammo and turret definitions as lists that are recreated on every call. Each
 * turret pairs a TurretType with a weapon and the default logic stats that ConfigLogicSettings
 * supplies for that type. Ammo entries either point at the mod's shared ammo item through ofItem,
 * or combine a stack-matching predicate, a translation key and a display-stack supplier. Both
 * lists come from Arrays.asList, so callers get fixed-size lists whose order follows the source
 * order.
 */
package pellaren.openmodularturrets.registry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import pellaren.omlib.api.render.ColorOM;
import pellaren.openmodularturrets.api.AmmoDefinition;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.api.weapon.ProjectileWeapon;
import pellaren.openmodularturrets.api.weapon.RayWeapon;
import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.DisposableAmmo;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.RayProfile;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.entity.projectile.BlazingClayProjectile;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;
import pellaren.openmodularturrets.tileentity.turret.EffectWeapons;
import pellaren.openmodularturrets.tileentity.turret.RayWeapons;

/** The {@link TurretDefinition}s shipped with OMT: metadata + weapon + default logic settings. */
final class BuiltinTurrets {
    /**
     * Prefix for ammo translation keys. For example, AMMO + "6" gives
     * "text.openmodularturrets.turret.ammo.6".
     */
    private static final String AMMO = "text.openmodularturrets.turret.ammo.";

    /**
     * Not instantiable; every member is static.
     */
    private BuiltinTurrets() {}

    /**
     * Looks up the default stats for the type each time it is called. The lookup therefore happens
     * whenever definitions() is evaluated, and nothing is cached here.
     */
    private static TurretDefinition turret(final TurretType type, final TurretWeapon weapon) {
        return new TurretDefinition(type, weapon, ConfigLogicSettings.defaultStats(type));
    }

    /**
     * Takes the same inputs as turret(), but returns the builder so a caller can add extras such
     * as ambientEffect before calling build().
     */
    private static TurretDefinition.Builder builder(final TurretType type, final TurretWeapon weapon) {
        return TurretDefinition.builder(type, weapon, ConfigLogicSettings.defaultStats(type));
    }

    /**
     * The ofItem entries take a supplier of ModItems.ammoMetaItem rather than the field itself.
     * The field is therefore read only when a supplier is invoked, not when this list is built.
     * Each entry has a distinct trailing index from 0 to 4.
     */
    static List<AmmoDefinition> ammo() {
        // POTATO and ARROW each match a stack by comparing its item by identity against the same
        // Items constant that their display supplier wraps. DISPOSABLE accepts any stack for which
        // DisposableAmmo.getDamage is positive, so a result of zero or below is rejected, and it
        // displays a fixed block stack. Each display supplier creates a new ItemStack on every
        // call.
        return Arrays.asList(
                AmmoDefinition.ofItem(AmmoType.BLAZING_CLAY, () -> ModItems.ammoMetaItem, 0),
                AmmoDefinition.ofItem(AmmoType.BULLET, () -> ModItems.ammoMetaItem, 1),
                AmmoDefinition.ofItem(AmmoType.FERRO_SLUG, () -> ModItems.ammoMetaItem, 2),
                AmmoDefinition.ofItem(AmmoType.GRENADE, () -> ModItems.ammoMetaItem, 3),
                AmmoDefinition.ofItem(AmmoType.ROCKET, () -> ModItems.ammoMetaItem, 4),
                new AmmoDefinition(AmmoType.POTATO, stack -> stack.func_77973_b() == Items.field_151174_bG,
                        AMMO + "6", () -> new ItemStack(Items.field_151174_bG)),
                new AmmoDefinition(AmmoType.ARROW, stack -> stack.func_77973_b() == Items.field_151032_g,
                        AMMO + "arrow", () -> new ItemStack(Items.field_151032_g)),
                new AmmoDefinition(AmmoType.DISPOSABLE,
                        stack -> DisposableAmmo.getDamage(stack) > 0,
                        AMMO + "0", () -> new ItemStack(Blocks.field_150347_e)));
    }

    /**
     * The sound fields from ModSounds are read eagerly here, unlike the ammo item suppliers. Each
     * weapon therefore receives whatever values those fields hold when this method runs.
     */
    static List<TurretDefinition> definitions() {
        // Projectile factories receive (world, ammo, target, base). Only the rocket passes target
        // to its constructor, and the plasma factory ignores ammo as well. The crossbow reuses the
        // potato launch sound, and the melee area weapon reuses the slowing sound. The slowing and
        // railgun turrets go through builder() because they are the only two that add an ambient
        // dust effect. Among the ray weapons, the arc lasts 3 and draws lightning from the tip.
        // The laser lasts 5 and plays a hit sound. The railgun lasts 3, plays a hit sound and also
        // reacts to block hits.
        return Arrays.asList(
                turret(TurretType.DISPOSABLE_TURRET,
                        ProjectileWeapon.of(ModSounds.disposableLaunchSound,
                                (world, ammo, target, base) -> new DisposableTurretProjectile(world, ammo, base))),
                turret(TurretType.POTATO_CANNON_TURRET,
                        ProjectileWeapon.of(ModSounds.potatoLaunchSound,
                                (world, ammo, target, base) -> new PotatoProjectile(world, ammo, base))),
                turret(TurretType.CROSSBOW_TURRET,
                        ProjectileWeapon.of(ModSounds.potatoLaunchSound,
                                (world, ammo, target, base) -> new ArrowProjectile(world, ammo, base))),
                turret(TurretType.MELEE_TURRET,
                        new AreaWeapon(ModSounds.slowingLaunchSound, EffectWeapons::meleeArea, EffectWeapons::strike)),
                turret(TurretType.MACHINE_GUN_TURRET,
                        ProjectileWeapon.of(ModSounds.machinegunLaunchSound,
                                (world, ammo, target, base) -> new BulletProjectile(world, ammo, base))),
                turret(TurretType.INCENDIARY_TURRET,
                        ProjectileWeapon.of(ModSounds.incendiaryLaunchSound,
                                (world, ammo, target, base) -> new BlazingClayProjectile(world, ammo, base))),
                turret(TurretType.GRENADE_TURRET,
                        ProjectileWeapon.of(ModSounds.grenadeLaunchSound,
                                (world, ammo, target, base) -> new GrenadeProjectile(world, ammo, base))),
                builder(TurretType.SLOWING_TURRET,
                        new EffectWeapon(ModSounds.slowingLaunchSound, EffectWeapons::slow))
                        .ambientEffect(BlockTurret.dust(200, 200, 200, false)).build(),
                turret(TurretType.ROCKET_TURRET,
                        ProjectileWeapon.of(ModSounds.rocketLaunchSound,
                                (world, ammo, target, base) -> new RocketProjectile(world, target, ammo, base))),
                turret(TurretType.TELEPORTER_TURRET,
                        new EffectWeapon(ModSounds.teleportLaunchSound, EffectWeapons::teleport)),
                turret(TurretType.ARC_TURRET,
                        RayWeapon.builder(ModSounds.arcLaunchSound, RayProfile.ARC)
                                .duration(3).lightning().drawFromTip().build()),
                turret(TurretType.LASER_TURRET,
                        RayWeapon.builder(ModSounds.laserLaunchSound, RayProfile.LASER)
                                .color(new ColorOM(1.0f, 0.1f, 0.0f, 0.38f))
                                .duration(5).hitSound(ModSounds.laserHitSound).build()),
                builder(TurretType.RAILGUN_TURRET,
                        RayWeapon.builder(ModSounds.railgunLaunchSound, RayProfile.RAILGUN)
                                .color(new ColorOM(1.0f, 0.5f, 0.0f, 0.2f))
                                .duration(3).hitSound(ModSounds.railGunHitSound)
                                .onBlockHit(RayWeapons::railgunBlockHit).build())
                        .ambientEffect(BlockTurret.dust(0, 50, 200, true)).build(),
                turret(TurretType.PLASMA_TURRET,
                        ProjectileWeapon.of(ModSounds.plasmaLaunchSound,
                                (world, ammo, target, base) -> new PlasmaProjectile(world, base)))
        );
    }
}
