/*
 * Fires the projectile turrets built by TurretRig at zombies and checks the health left, the ammo
 * and energy spent, area and split damage, rocket steering, and what a client world sees of the
 * turret. The fractional factors come from armour: the plain zombies have armour 2 and
 * TurretRig.ArmouredZombie has 20.
 */
package pellaren.openmodularturrets.tileentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.EntityZombie;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.turret.TurretType;

class ProjectileTurretTest {

    @Test
    void machineGunHurtsZombieSpendingAmmoAndEnergyAndClientsSeeItAim() {
        TurretRig rig = new TurretRig(2, TurretType.MACHINE_GUN_TURRET, TurretRig.ammo(1, 8));
        Minecraft client = Minecraft.func_71410_x();
        // The turret's block is copied into the client world first, so after the client tick there
        // is a TurretTileEntity at TurretRig.TURRET to read.
        client.field_71441_e.func_175656_a(TurretRig.TURRET, rig.world.func_180495_p(TurretRig.TURRET));
        EntityZombie zombie = rig.zombie(0.5, 66, 4.5);
        rig.untilHurt(zombie);
        // Two damage, less 4% for the zombie's armour of 2.
        assertEquals(20 - 2 * 0.96F, zombie.func_110143_aJ(), 1e-4);
        // The rig starts with eight rounds in slot 0 and full energy, so a drop below either shows
        // that the shot was paid for.
        assertTrue(rig.base.getInventory().getStackInSlot(0).func_190916_E() < 8);
        assertTrue(rig.base.getLogic().getEnergy().getAmount() < rig.base.getLogic().getEnergy().getCapacity());

        client.func_71407_l();
        TurretTileEntity seen = (TurretTileEntity) client.field_71441_e.func_175625_s(TurretRig.TURRET);
        assertTrue(seen.isActive());
        // After one client tick the client's yaw and pitch must equal the server's exactly.
        assertEquals(rig.turret.getYaw(), seen.getYaw());
        assertEquals(rig.turret.getPitch(), seen.getPitch());
    }

    @Test
    void grenadeHurtsAllAroundAndGrenadeAndPlasmaSplitTheirDamage() {
        TurretRig rig = new TurretRig(3, TurretType.GRENADE_TURRET, TurretRig.ammo(3, 4));
        EntityZombie armoured = rig.spawn(new TurretRig.ArmouredZombie(rig.world), 0.5, 66, 6.5);
        // This zombie stands one block from the target and is only checked for some loss of
        // health, which comes from the grenade's area damage.
        EntityZombie beside = rig.zombie(1.5, 66, 6.5);
        rig.untilHurt(armoured);
        // Six damage: 5.4 normal, 70.4% of it stopped by armour 20, and 0.6 past it.
        assertEquals(20 - 5.4F * 0.308F - 0.6F, armoured.func_110143_aJ(), 1e-3);
        assertTrue(beside.func_110143_aJ() < 20);

        // No ammo argument is given for plasma, so the rig passes ItemStack.field_190927_a to
        // supply; its factor works out as 0.32 = 1 - (20 - 6 / 2) / 25.
        rig = new TurretRig(5, TurretType.PLASMA_TURRET);
        armoured = rig.spawn(new TurretRig.ArmouredZombie(rig.world), 0.5, 66, 6.5);
        rig.untilHurt(armoured);
        // Twelve damage: 6 normal, 68% of it stopped, and 6 past the armour.
        assertEquals(20 - 6 * 0.32F - 6, armoured.func_110143_aJ(), 1e-3);
    }

    @Test
    void rocketSteersTowardItsTargetAfterItMoves() {
        TurretRig rig = new TurretRig(4, TurretType.ROCKET_TURRET, TurretRig.ammo(4, 1));
        EntityZombie zombie = rig.zombie(0.5, 66, 8.5);
        // Ticks one at a time until slot 0 empties, meaning the single rocket has been fired, or
        // until 100 ticks have passed.
        for (int i = 0; i < 100 && !rig.base.getInventory().getStackInSlot(0).func_190926_b(); i++) {
            rig.ticks(1);
        }
        // The one rocket is in flight; the zombie steps well out of its blast.
        zombie.func_70634_a(8.5, 66, 8.5);
        // The zombie now stands 8 blocks along x from where the rocket was aimed, so harm after 60
        // ticks means the rocket changed course.
        rig.ticks(60);
        assertTrue(zombie.func_110143_aJ() < 20);
    }
}
