/*
 * Runs turret scenarios in a test world that TurretRig builds from a base tier, a turret type and
 * a starting item stack, and advances with ticks. The assertions read blocks, dropped items,
 * entity health and the kill counters on the base's logic. Together they cover placement limits,
 * what drops when the base goes, which creatures the turret spares, and kills that come from
 * afterburn.
 */
package pellaren.openmodularturrets.tileentity.turret;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
    void turretMountsOnlyWhereAllowedAndDropsWithTheBaseInventoryWhenItsBaseGoes() {
        // The 16 of Items.field_151032_g are the base's stock, and the drop check at the end
        // expects all 16 back.
        TurretRig rig = new TurretRig(1, TurretType.MELEE_TURRET, new ItemStack(Items.field_151032_g, 16));
        BlockPos north = TurretRig.BASE.func_177978_c();
        assertNotNull(rig.turret);
        assertNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.MELEE_TURRET), "melee mounts up or down");
        assertNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.MACHINE_GUN_TURRET), "needs tier 2");
        // This crossbow is the base's second turret, so the later placement on the func_177968_d
        // side must fail because the base is full, not because of the turret kind.
        assertNotNull(TestGame.placeTurret(rig.world, rig.owner, north, TurretType.CROSSBOW_TURRET));
        rig.ticks(1);
        assertNull(TestGame.placeTurret(rig.world, rig.owner, TurretRig.BASE.func_177968_d(), TurretType.CROSSBOW_TURRET),
                "a tier-one base holds two turrets");

        // Only one tick runs after the base is removed, so both turrets must be gone, and their
        // items dropped, within that tick.
        rig.world.func_175698_g(TurretRig.BASE);
        rig.ticks(1);
        assertTrue(rig.world.func_175623_d(TurretRig.TURRET) && rig.world.func_175623_d(north));
        Map<Item, Integer> drops = new HashMap<>();
        // Counts are summed per item, so a stack split over several entities still adds up; for
        // example, 10 and 6 give 16.
        for (EntityItem drop : rig.world.func_72872_a(EntityItem.class, new AxisAlignedBB(TurretRig.BASE).func_186662_g(2))) {
            drops.merge(drop.func_92059_d().func_77973_b(), drop.func_92059_d().func_190916_E(), Integer::sum);
        }
        // Map equality fails on any extra item or count, so only the stock and exactly one item
        // per turret may drop.
        assertEquals(Map.of(Items.field_151032_g, 16, OMTApi.item(TurretType.MELEE_TURRET), 1,
                OMTApi.item(TurretType.CROSSBOW_TURRET), 1), drops);
    }

    @Test
    void ownerTrustedAndTheirPetsAreNeverHurtAnUntrustedPlayerOnlyWhenPlayersAreTargeted() {
        TurretRig rig = new TurretRig(2, TurretType.MACHINE_GUN_TURRET, TurretRig.ammo(1, 16));
        // The owner, the friend and the owner's pet stand in the line of fire, which passes through them.
        EntityPlayerMP owner = rig.spawn(rig.owner, 0.5, 66, 2.5);
        TestGame.Pet pet = rig.spawn(new TestGame.Pet(rig.world, owner.func_110124_au()), 0.5, 66, 3.5);
        EntityPlayerMP friend = rig.spawn(TestGame.player(rig.world, "Friend"), 0.5, 66, 4.5);
        EntityPlayerMP stranger = rig.spawn(TestGame.player(rig.world, "Stranger"), 0.5, 66, 6.5);
        // At 1 health a single hit kills the stranger, so the kill counters show whether it was
        // shot at all.
        stranger.func_70606_j(1);
        TrustManager trust = rig.base.getTrustManager().core();
        trust.load(trust.getOwner(), Collections.singletonList(
                new TrustedPlayer(new PlayerIdentity(friend.func_110124_au(), "Friend"), false)));
        rig.ticks(40);
        // Player targeting has not been switched on yet, so the stranger must come through the
        // first 40 ticks with its 1 health intact.
        assertEquals(1, stranger.func_110143_aJ());
        rig.base.getLogic().setTargetPlayers(true);
        rig.ticks(40);
        // A player kill goes to its own counter, and the general kill count must stay 0.
        assertEquals(1, rig.base.getLogic().getPlayerKills(), "the stranger's death counts as a player kill");
        assertEquals(0, rig.base.getLogic().getKills());
        assertEquals(20, owner.func_110143_aJ());
        assertEquals(20, friend.func_110143_aJ());
        assertEquals(pet.func_110138_aP(), pet.func_110143_aJ());
    }

    @Test
    void killsCountOnTheBaseAlsoWhenTheTargetBurnsToDeathAfterAHit() {
        TurretRig rig = new TurretRig(2, TurretType.INCENDIARY_TURRET, TurretRig.ammo(0, 8));
        EntityZombie weak = rig.zombie(0.5, 66, 4.5);
        weak.func_70606_j(1);
        rig.untilHurt(weak);
        assertEquals(1, rig.base.getLogic().getKills());

        EntityZombie burning = rig.zombie(0.5, 66, 4.5);
        // The assertions expect five health to outlast the hit, so this zombie dies later, from
        // burning.
        burning.func_70606_j(5);
        rig.untilHurt(burning);
        // Draining all of the base's energy after the hit leaves burning as the cause of death
        // over the next 60 ticks, and that death must still count as the second kill.
        rig.base.getLogic().getEnergy().consume(rig.base.getLogic().getEnergy().getAmount());
        rig.ticks(60);
        assertTrue(!burning.func_70089_S());
        assertEquals(2, rig.base.getLogic().getKills());
    }
}
