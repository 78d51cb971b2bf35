package pellaren.openmodularturrets.tileentity.turret;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.api.weapon.AreaWeapon;
import pellaren.openmodularturrets.api.weapon.EffectWeapon;
import pellaren.openmodularturrets.api.weapon.SelfTargetingWeapon;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.entity.projectile.NormalDamageSource;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** Effect-shaped shots: status effects, teleports, and area melee strikes. */
public final class EffectWeapons {

    /**
     * 200 ticks is 10 seconds at 20 ticks per second.
     */
    private static final int EFFECT_TICKS = 200;
    /**
     * Amplifier 3 is level IV, because amplifiers start at 0 for level I.
     */
    private static final int EFFECT_AMPLIFIER = 3;
    private static final float SOUND_VOLUME = 0.6F;

    private EffectWeapons() {}

    /** Applies the weapon's effect to {@code target} and plays its launch sound. */
    static void fireEffect(final TurretTileEntity turret, final TurretBase turretBase,
                           final EffectWeapon weapon, final EntityLivingBase target) {
        // Only the server world applies effects and sound; on any other world the shot does
        // nothing, so clients never change entity state.
        if (!(turret.func_145831_w() instanceof WorldServer)) {
            return;
        }
        final WorldServer world = (WorldServer) turret.func_145831_w();
        weapon.effect().apply(world, turret, turretBase, target);
        playSound(world, turret.func_174877_v(), weapon.launchSound());
    }

    /** Strikes the area weapon's target list and plays its launch sound. */
    static void fireArea(final TurretTileEntity turret, final TurretBase turretBase,
                         final AreaWeapon weapon, final List<EntityLivingBase> victims) {
        if (!(turret.func_145831_w() instanceof WorldServer)) {
            return;
        }
        final WorldServer world = (WorldServer) turret.func_145831_w();
        weapon.strike().strike(world, turret, turretBase, victims);
        playSound(world, turret.func_174877_v(), weapon.launchSound());
    }

    /** Lets a self-targeting weapon fire at its targets and plays its launch sound. */
    static void fireSelfTargeted(final TurretTileEntity turret, final TurretBase turretBase,
                                 final SelfTargetingWeapon weapon, final List<Entity> targets) {
        if (!(turret.func_145831_w() instanceof WorldServer)) {
            return;
        }
        final WorldServer world = (WorldServer) turret.func_145831_w();
        weapon.shot().fire(world, turret, turretBase, targets);
        playSound(world, turret.func_174877_v(), weapon.launchSound());
    }

    /** The SLOW power: Slowness + Weakness for 10 s. */
    public static void slow(final WorldServer world, final TurretTileEntity turret,
                            final TurretBase turretBase, final EntityLivingBase target) {
        // Both effects share the same duration and amplifier, and a new application goes through
        // the entity's normal potion merging.
        target.func_70690_d(new PotionEffect(MobEffects.field_76421_d, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true));
        target.func_70690_d(new PotionEffect(MobEffects.field_76437_t, EFFECT_TICKS, EFFECT_AMPLIFIER, false, true));
    }

    /** The TELEPORT power: moves the target to the block next to the turret in its facing direction. */
    public static void teleport(final WorldServer world, final TurretTileEntity turret,
                                final TurretBase turretBase, final EntityLivingBase target) {
        final BlockPos pos = turret.func_174877_v();
        final BlockPos dest = pos.func_177972_a(turret.getFacing());
        // The target lands on the centre of the block in x and z (+0.5) and at the block's floor
        // height in y.
        target.func_70634_a(dest.func_177958_n() + 0.5D, dest.func_177956_o(), dest.func_177952_p() + 0.5D);
        // Particles play at the turret's own centre, not at the destination.
        world.func_175739_a(EnumParticleTypes.PORTAL, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D,
                pos.func_177952_p() + 0.5D, 26, 1.0D, 1.0D, 1.0D, 0.1D);
    }

    /** The sweep area for the melee turret: its own block and the block behind it, grown ±1 in x and z. */
    public static AxisAlignedBB meleeArea(final TurretTileEntity turret) {
        final BlockPos pos = turret.func_174877_v();
        // The opposite of the facing is the block behind the turret. The union of the two 1×1×1
        // boxes is 2 blocks long, and growing it by 1 in x and z gives, for example, 3 wide by 4
        // long by 1 high when facing north.
        final BlockPos behind = pos.func_177972_a(turret.getFacing().func_176734_d());
        return new AxisAlignedBB(pos).func_111270_a(new AxisAlignedBB(behind)).func_72314_b(1.0D, 0.0D, 1.0D);
    }

    /** Damages every area target with the turret's base damage. */
    public static void strike(final WorldServer world, final TurretTileEntity turret,
                              final TurretBase turretBase, final List<EntityLivingBase> victims) {
        final float damage = ConfigLogicSettings.INSTANCE.turret(turret.getCoreType()).baseDamage();
        // The argument 3 is handed to getLootingLevel, and the result is passed to the damage
        // source as its drop level.
        final int fakeDrops = turretBase.getLogic().getLootingLevel(3);
        // Every victim takes the full base damage with no splitting. An empty list deals no
        // damage, but the launch sound still plays.
        for (final EntityLivingBase entity : victims) {
            entity.func_70097_a(
                    new NormalDamageSource("melee", fakeDrops, turretBase, world, false), damage);
        }
    }

    private static void playSound(final WorldServer world, final BlockPos pos, final SoundEvent sound) {
        world.func_184133_a(null, pos, sound, SoundCategory.BLOCKS, SOUND_VOLUME, 1.0F);
    }
}
