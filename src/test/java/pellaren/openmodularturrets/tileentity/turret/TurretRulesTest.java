package pellaren.openmodularturrets.tileentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.core.turret.TurretType;

class TurretRulesTest {

    @Test
    void turretMountsOnlyWhereAllowedAndDropsWhenItsBaseGoes() {
        TurretRig rig = new TurretRig(1, TurretType.MELEE_TURRET);
        BlockPos north = TurretRig.BASE.func_177978_c();
        assertNotNull(rig.turret);
        assertNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.MELEE_TURRET), "melee mounts up or down");
        assertNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.MACHINE_GUN_TURRET), "needs tier 2");
        assertNotNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.CROSSBOW_TURRET));
        rig.ticks(1);
        assertNull(TestGame.placeTurret(rig.world, rig.owner, TurretRig.BASE.func_177968_d(), TurretType.CROSSBOW_TURRET),
                "a tier-one base holds two turrets");

        rig.world.func_175698_g(TurretRig.BASE);
        rig.ticks(1);
        assertTrue(rig.world.func_175623_d(TurretRig.TURRET) && rig.world.func_175623_d(north));
        assertEquals(2, rig.world.func_72872_a(EntityItem.class, new AxisAlignedBB(TurretRig.BASE).func_186662_g(2)).stream()
                .filter(item -> item.func_92059_d().func_77973_b() == OMTApi.item(TurretType.MELEE_TURRET)
                        || item.func_92059_d().func_77973_b() == OMTApi.item(TurretType.CROSSBOW_TURRET)).count());
    }

    @Test
    void ownerAndTrustedAreNeverHurtAnUntrustedPlayerOnlyWhenPlayersAreTargeted() {
        TurretRig rig = new TurretRig(2, TurretType.MACHINE_GUN_TURRET, TurretRig.ammo(1, 16));
        // The owner and the friend stand in the line of fire, which passes through them.
        EntityPlayerMP owner = rig.spawn(rig.owner, 0.5, 66, 2.5);
        EntityPlayerMP friend = rig.spawn(TestGame.player(rig.world, "Friend"), 0.5, 66, 4.5);
        EntityPlayerMP stranger = rig.spawn(TestGame.player(rig.world, "Stranger"), 0.5, 66, 6.5);
        TrustManager trust = rig.base.getTrustManager().core();
        trust.load(trust.getOwner(), Collections.singletonList(
                new TrustedPlayer(new PlayerIdentity(friend.func_110124_au(), "Friend"), false)));
        rig.ticks(40);
        assertEquals(20, stranger.func_110143_aJ());
        rig.base.getLogic().setTargetPlayers(true);
        rig.ticks(40);
        assertTrue(stranger.func_110143_aJ() < 20);
        assertEquals(20, owner.func_110143_aJ());
        assertEquals(20, friend.func_110143_aJ());
    }

    @Test
    void killsCountOnTheBaseAlsoWhenTheTargetBurnsToDeathAfterAHit() {
        TurretRig rig = new TurretRig(2, TurretType.INCENDIARY_TURRET, TurretRig.ammo(0, 8));
        EntityZombie weak = rig.spawn(new EntityZombie(rig.world), 0.5, 66, 4.5);
        weak.func_70606_j(1);
        rig.untilHurt(weak);
        assertEquals(1, rig.base.getLogic().getKills());

        EntityZombie burning = rig.spawn(new EntityZombie(rig.world), 0.5, 66, 4.5);
        burning.func_70606_j(5);
        rig.untilHurt(burning);
        rig.base.getLogic().getEnergy().consume(rig.base.getLogic().getEnergy().getAmount());
        rig.ticks(60);
        assertTrue(!burning.func_70089_S());
        assertEquals(2, rig.base.getLogic().getKills());
    }
}
