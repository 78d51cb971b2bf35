/*
 * Uses TurretRig to build a fresh world with a base and a turret of a given tier and type, spawns
 * zombies around it and runs ticks, then checks what each non-projectile turret does: slowing
 * effects, teleporting, melee damage over an area, and the concealer addon hiding and showing the
 * turret.
 */
package pellaren.openmodularturrets.tileentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

class EffectTurretTest {

    @Test
    void slowingTurretSlowsAndTeleporterPullsTheTargetOnTop() {
        TurretRig rig = new TurretRig(3, TurretType.SLOWING_TURRET);
        EntityZombie zombie = rig.zombie(0.5, 66, 4.5);
        rig.ticks(40);
        assertTrue(zombie.func_70644_a(MobEffects.field_76421_d) && zombie.func_70644_a(MobEffects.field_76437_t));

        // The teleporter gets a new rig and world; after 60 ticks the zombie that started at z 6.5
        // must be at height 66 and z 0.5, the spot the test name calls on top.
        rig = new TurretRig(4, TurretType.TELEPORTER_TURRET);
        zombie = rig.zombie(0.5, 66, 6.5);
        rig.ticks(60);
        assertEquals(66, zombie.field_70163_u);
        assertEquals(0.5, zombie.field_70161_v);
    }

    @Test
    void meleeTurretStrikesEveryMobInItsArea() {
        TurretRig rig = new TurretRig(1, TurretType.MELEE_TURRET);
        EntityZombie east = rig.zombie(1.5, 65, 0.5);
        EntityZombie west = rig.zombie(-0.5, 65, 0.5);
        // The east and west zombies stand one block from the turret's column and the away zombie
        // three blocks; only the near two must lose 4 × 0.984, where 0.984 = 1 - (2 / 5) / 25 for
        // armour 2.
        EntityZombie away = rig.zombie(3.5, 65, 0.5);
        rig.ticks(15);
        assertEquals(20 - 4 * 0.984F, east.func_110143_aJ(), 1e-4);
        assertEquals(20 - 4 * 0.984F, west.func_110143_aJ(), 1e-4);
        assertEquals(20, away.func_110143_aJ());
    }

    @Test
    void concealedTurretRetractsWithoutTargetAndDeploysForOne() {
        TurretRig rig = new TurretRig(2, TurretType.MACHINE_GUN_TURRET, TurretRig.ammo(1, 8));
        // The concealer addon goes in base slot 9; with no target for 50 ticks the turret must be
        // concealed, and 15 ticks after a zombie appears it must not be.
        rig.base.getInventory().insertItem(9, new ItemStack(ModItems.addonMetaItem, 1, AddonType.CONCEALER.ordinal()), false);
        rig.ticks(50);
        assertTrue(rig.turret.isConcealed());
        rig.zombie(0.5, 66, 4.5);
        rig.ticks(15);
        assertFalse(rig.turret.isConcealed());
    }
}
