/*
 * A test addon in the shape another mod would ship, found through the @OMTPlugin.Register
 * annotation. Its ammo and turret types are created and registered with TurretTypes when the class
 * initialises, before registerTurrets is called; that method then hands the registrar the stick
 * ammo and two turret definitions. Both turrets share one SelfTargetingWeapon: monstersAround
 * picks every monster in a cube around the turret that the base may damage, and shock hurts each
 * of them by SHOCK. The dormant turret has the same numbers as STATS but is disabled, so it has no
 * block.
 */
package pellaren.openmodularturrets.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.IMob;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.api.weapon.SelfTargetingWeapon;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.turret.TurretTypes;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * An addon as another mod ships it: a spark turret that loads sticks and shocks every monster
 * around it, and a turret that is off unless its config turns it on.
 */
@OMTPlugin.Register
public class SparkTurretPlugin implements OMTPlugin {
    /**
     * Namespace and path, the same pair form used for the turret types below.
     */
    public static final AmmoType SPARK = AmmoType.of("sparkaddon", "spark");
    /**
     * Registered in the static initialiser so that AddonTurretTest can use the type as soon as the
     * class loads.
     */
    public static final TurretType SPARK_TURRET =
            TurretTypes.register(TurretType.builder("sparkaddon", "spark_turret").ammo(SPARK).build());
    public static final TurretType DORMANT_TURRET =
            TurretTypes.register(TurretType.builder("sparkaddon", "dormant_turret").build());
    /**
     * The tests compare this instance by identity with the registered default and by equality with
     * what the config reads back.
     */
    public static final TurretStats STATS = TurretStats.builder(6, 10, 3, 20).build();
    /**
     * Damage dealt to each target on every shot, passed to OMTApi.hurt as is.
     */
    public static final float SHOCK = 3;

    @Override
    public void registerTurrets(TurretRegistrar registrar) {
        // A single weapon object is shared by both turrets: the first callback finds the targets
        // and the second acts on them.
        SelfTargetingWeapon shock = new SelfTargetingWeapon(new SoundEvent(new ResourceLocation("sparkaddon", "zap")),
                false, SparkTurretPlugin::monstersAround, SparkTurretPlugin::shock);
        // The predicate accepts any stack whose item is a stick, whatever its count; the supplier
        // builds a fresh single stick each time it is called.
        registrar.registerAmmo(new AmmoDefinition(SPARK, stack -> stack.func_77973_b() == Items.field_151055_y,
                "item.stick.name", () -> new ItemStack(Items.field_151055_y)));
        registrar.registerTurret(new TurretDefinition(SPARK_TURRET, shock, STATS));
        // Fresh stats with the same four numbers as STATS but disabled, which is what keeps the
        // mod from creating a block for this turret.
        registrar.registerTurret(new TurretDefinition(DORMANT_TURRET, shock,
                TurretStats.builder(6, 10, 3, 20).enabled(false).build()));
    }

    private static List<Entity> monstersAround(WorldServer world, TurretTileEntity turret, TurretBase base) {
        BlockPos pos = turret.func_174877_v();
        // The range comes from the base's logic for this turret type, not from STATS directly.
        int range = base.getLogic().getRange(SPARK_TURRET);
        // A cube reaching range blocks out from the turret block on every axis; the +1 on the
        // upper corner covers the far edge of the last block. For a turret at (0, 65, 0) with
        // range 6, x runs from -6 to 7 and y from 59 to 72.
        AxisAlignedBB box = new AxisAlignedBB(pos.func_177958_n() - range, pos.func_177956_o() - range,
                pos.func_177952_p() - range, pos.func_177958_n() + range + 1, pos.func_177956_o() + range + 1,
                pos.func_177952_p() + range + 1);
        // Only entities that are monsters and that OMTApi.canDamage allows for this base are kept;
        // the result is copied into a List of Entity, which the weapon callbacks take.
        return new ArrayList<>(world.func_175647_a(EntityLivingBase.class, box,
                entity -> entity instanceof IMob && OMTApi.canDamage(base, entity)));
    }

    private static void shock(WorldServer world, TurretTileEntity turret, TurretBase base, List<Entity> targets) {
        for (Entity target : targets) {
            // Every target in the list is hurt by the same amount; no further check is made here,
            // since monstersAround already filtered them.
            OMTApi.hurt(base, target, "spark", SHOCK, false, null);
        }
    }
}
