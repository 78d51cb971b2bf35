/*
 * Tests the ray turrets built by TurretRig: the laser against an armoured zombie, the railgun's
 * auto-fire and its block breaking behind a config flag, and the arc turret's split damage and
 * chain. OMLibNetworkingHandler.RENDERED gathers the render messages the tests look for; it is
 * static state, so the tests that read it clear it first.
 */
package pellaren.openmodularturrets.tileentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import pellaren.omlib.network.MessageRenderLightning;
import pellaren.omlib.network.MessageRenderRay;
import pellaren.omlib.network.OMLibNetworkingHandler;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

class RayTurretTest {

    @Test
    void laserWeakensAgainstArmourAndIsDrawnOnTheClient() {
        OMLibNetworkingHandler.RENDERED.clear();
        TurretRig rig = new TurretRig(5, TurretType.LASER_TURRET);
        EntityZombie zombie = rig.spawn(new TurretRig.ArmouredZombie(rig.world), 0.5, 66, 6.5);
        rig.untilHurt(zombie);
        // Eight damage times 0.6 against armour 20, then 70.4% of that stopped by the armour.
        assertEquals(20 - 4.8F * 0.296F, zombie.func_110143_aJ(), 1e-3);
        assertTrue(OMLibNetworkingHandler.RENDERED.stream().anyMatch(MessageRenderRay.class::isInstance));
    }

    @Test
    void autoFiringRailgunBreaksTheBlockAheadOnlyWhenTheConfigAllows() {
        TurretRig rig = new TurretRig(5, TurretType.RAILGUN_TURRET, TurretRig.ammo(2, 4));
        // With no target and auto-fire off, 20 ticks leave all four rounds in slot 0.
        rig.ticks(20);
        assertEquals(4, rig.base.getInventory().getStackInSlot(0).func_190916_E(), "no shot without a target");
        rig.turret.setAutoFire(true);
        Vector3 ahead = TurretMath.direction(Face.UP, new TurretMath.Angles(rig.turret.getYaw(), rig.turret.getPitch()));
        // The wall is put three blocks along the turret's current aim from (0.5, 65.6, 0.5), so
        // the shot fired with no target runs into it.
        BlockPos wall = new BlockPos(0.5 + ahead.x() * 3, 65.6 + ahead.y() * 3, 0.5 + ahead.z() * 3);
        rig.world.func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        // 82 ticks allow exactly one auto-fire shot, and with canRailgunDestroyBlocks false the
        // stone stays.
        rig.ticks(82);
        assertEquals(3, rig.base.getInventory().getStackInSlot(0).func_190916_E(), "one shot on auto-fire");
        assertEquals(Blocks.field_150348_b, rig.world.func_180495_p(wall).func_177230_c());
        // The flag is static config that other tests also read, so finally sets it back to false
        // even if the ticks throw.
        OMTConfig.TURRETS.canRailgunDestroyBlocks = true;
        try {
            rig.ticks(82);
        } finally {
            OMTConfig.TURRETS.canRailgunDestroyBlocks = false;
        }
        assertTrue(rig.world.func_175623_d(wall));
    }

    @Test
    void arcLandsBothPartsOfItsDamageAndChainsAThirdToTheNextMob() {
        OMLibNetworkingHandler.RENDERED.clear();
        TurretRig rig = new TurretRig(4, TurretType.ARC_TURRET);
        EntityZombie first = rig.spawn(unarmoured(rig), 0.5, 66, 4.5);
        // Both zombies have armour 0 and stand four blocks apart; which one the ray hits first is
        // not fixed, so the assertions use the min and max of the two healths.
        EntityZombie second = rig.spawn(unarmoured(rig), 4.5, 66, 4.5);
        rig.untilHurt(first);
        // The mob the ray hits takes ten damage, split 60/40 into a normal and an armour-bypassing
        // hit; the chain deals a third of that to the other.
        assertEquals(20 - 10, Math.min(first.func_110143_aJ(), second.func_110143_aJ()), 1e-3);
        assertEquals(20 - 10 / 3F, Math.max(first.func_110143_aJ(), second.func_110143_aJ()), 1e-3);
        assertTrue(OMLibNetworkingHandler.RENDERED.stream().anyMatch(MessageRenderLightning.class::isInstance));
    }

    /**
     * An anonymous EntityZombie whose armour override returns 0, so neither part of the arc's
     * damage is reduced and the expected losses are exactly 10 and 10 / 3.
     */
    private static EntityZombie unarmoured(TurretRig rig) {
        return new EntityZombie(rig.world) {
            @Override
            public int func_70658_aO() {
                return 0;
            }
        };
    }
}
