/*
 * Drives a TurretBase through TestGame in a server world: it places the base, fills its energy and
 * item capabilities, lets ticks pass, and reads the results through its logic, inventory and
 * settings. The tests cover charging and slot rules, line-of-sight targeting, a round trip through
 * NBT, redstone control, the passive energy sources and the state a client world receives. Each
 * test builds its own base at POS owned by the player named Owner. Most tests pass time with
 * ticks, so every setup step has to happen before the ticks that should see it.
 */
package pellaren.openmodularturrets.tileentity.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pellaren.openmodularturrets.TestGame.ticks;

import java.util.Collections;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.core.item.AddonType;
import pellaren.openmodularturrets.core.item.TurretBaseUpgradeType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;

class TurretBaseTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();

    /**
     * JUnit's default per-method lifecycle sets these fields for each test instance, so every test
     * calls TestGame.world() and TestGame.player anew.
     */
    private final WorldServer world = TestGame.world();
    private final EntityPlayerMP owner = TestGame.player(world, "Owner");

    /**
     * The bases built here are tier 1 at POS with a crossbow turret, and the energy and range
     * figures asserted below rely on that tier.
     */
    private TurretBase baseWithTurret() {
        return TestGame.placeBaseWithTurret(world, owner, POS, 1, TurretType.CROSSBOW_TURRET);
    }

    @Test
    void placedBaseChargesTakesAmmoFindsTargetAndKeepsItAcrossSaveAndLoad() {
        TurretBase base = baseWithTurret();
        IEnergyStorage energy = base.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
        IItemHandler items = base.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.NORTH);

        // The first call accepts only 50 of the 1000 offered, and the second adds another 50, so
        // the store reads 50 + 50 = 100.
        assertEquals(50, energy.receiveEnergy(1000, false), "tier one takes 50 at a time");
        energy.receiveEnergy(1000, false);
        assertEquals(100, energy.getEnergyStored());
        // An empty remainder shows that slot 0 took the whole 16-stack of Items.field_151032_g,
        // which the reloaded base must still hold.
        assertTrue(items.insertItem(0, new ItemStack(Items.field_151032_g, 16), false).func_190926_b());
        ItemStack upgrade = new ItemStack(ModItems.upgradeMetaItem, 1, TurretBaseUpgradeType.RANGE.ordinal());
        // A remainder of 1 means slot 1 took nothing; the same stack object is then offered to
        // slot 14, and that insert must leave nothing over.
        assertEquals(1, items.insertItem(1, upgrade, false).func_190916_E(), "ammo slots refuse upgrades");
        assertTrue(items.insertItem(14, upgrade, false).func_190926_b());
        ItemStack addon = new ItemStack(ModItems.addonMetaItem, 1, AddonType.DAMAGE_AMP.ordinal());
        // This damage amp addon in slot 9 is what the reloaded base must report as damage amp
        // level 1.
        assertTrue(items.insertItem(9, addon, false).func_190926_b());

        // Neither the animal nor the zombie behind the wall is a target until the wall goes.
        TestGame.spawn(world, new TestGame.Pet(world, null), 2.5, 65, 0.5);
        EntityZombie zombie = TestGame.zombie(world, 0.5, 65, 4.5);
        BlockPos[] wall = {new BlockPos(0, 65, 2), new BlockPos(0, 66, 2)};
        for (BlockPos pos : wall) {
            world.func_175656_a(pos, STONE);
        }
        // Twelve ticks give the base time to search with the wall in place; the null target means
        // neither the pet nor the zombie was chosen.
        ticks(world, 12);
        assertNull(base.getTargetEntity(EnumFacing.UP));
        for (BlockPos pos : wall) {
            world.func_175698_g(pos);
        }
        // After the wall goes, another 12 ticks give the base time to pick the zombie.
        ticks(world, 12);

        // The range is read after the range upgrade went into slot 14.
        assertEquals(16, base.getLogic().getTargetingSettings().getRange());
        assertSame(zombie, base.getTargetEntity(EnumFacing.UP));

        // Camouflage and a trusted player named Friend are set so the round trip has more state to
        // carry; trust.load is given the current owner back together with a one-entry list whose
        // flag is false.
        base.setCamoState(STONE);
        TrustManager trust = base.getTrustManager().core();
        trust.load(trust.getOwner(), Collections.singletonList(
                new TrustedPlayer(PlayerUtil.getPlayerInfo(TestGame.player(world, "Friend")).identity(), false)));

        // The base writes into a new NBTTagCompound and a default-constructed TurretBase reads it,
        // so the tag alone must carry tier, logic state, slot 0, addon level, owner, trusted list
        // and camouflage.
        NBTTagCompound tag = base.func_189515_b(new NBTTagCompound());
        TurretBase loaded = new TurretBase();
        loaded.func_145839_a(tag);
        assertEquals(1, loaded.getTier());
        assertEquals(base.getLogic().getState(), loaded.getLogic().getState());
        assertEquals(Items.field_151032_g, loaded.getInventory().getStackInSlot(0).func_77973_b());
        assertEquals(1, loaded.getLogic().getDamageAmpLevel());
        assertEquals(owner.func_110124_au(), loaded.getTrustManager().core().getOwner().uuid());
        assertEquals("Friend", loaded.getTrustManager().core().getTrustedPlayers().get(0).getName());
        assertEquals(STONE, loaded.getCamoSettings().getCamoBlockState());
    }

    @Test
    void turnsOffUnderRedstoneInItsDefaultMode() {
        TurretBase base = baseWithTurret();
        // One world tick after the block from Blocks.field_150451_bX is added, the default
        // INVERTED mode must leave the base inactive; one tick after it is removed, the base is
        // active again.
        world.func_175656_a(POS.func_177978_c(), Blocks.field_150451_bX.func_176223_P());
        world.func_72835_b();
        assertEquals(MachineMode.INVERTED, base.getLogic().getMode());
        assertFalse(base.getLogic().isActive());
        world.func_175698_g(POS.func_177978_c());
        world.func_72835_b();
        assertTrue(base.getLogic().isActive());
    }

    @Test
    void chargesBySolarPanelReactorAndCreativeUpgrade() {
        // Time 1000 is used for the daytime checks, and the later change to 18000 is the night
        // case, as the 'none at night' message says.
        world.func_72877_b(1000);
        TurretBase solar = TestGame.placeBase(world, owner, POS, 1);
        // Each base gets one energy source: a solar panel addon in slot 9; a redstone reactor
        // addon in slot 9 with fuel in slots 0 and 1; or a creative upgrade in slot 11. The tier 2
        // bases sit 10 and 20 blocks along x, so only the solar base is under the STONE roof at
        // (0, 66, 0).
        insert(solar, 9, new ItemStack(ModItems.addonMetaItem, 1, AddonType.SOLAR_PANEL.ordinal()));
        TurretBase reactor = TestGame.placeBase(world, owner, new BlockPos(10, 64, 0), 2);
        insert(reactor, 9, new ItemStack(ModItems.addonMetaItem, 1, AddonType.REDSTONE_REACTOR.ordinal()));
        insert(reactor, 0, new ItemStack(Items.field_151137_ax, 2));
        insert(reactor, 1, new ItemStack(Blocks.field_150451_bX));
        TurretBase creative = TestGame.placeBase(world, owner, new BlockPos(20, 64, 0), 2);
        insert(creative, 11, new ItemStack(ModItems.upgradeMetaItem, 1, TurretBaseUpgradeType.CREATIVE.ordinal()));
        world.func_175656_a(new BlockPos(0, 66, 0), STONE);

        ticks(world, 20);

        assertEquals(0, solar.getLogic().getEnergy().getAmount(), "no sun under a roof");
        // 900 stored and an empty slot 1 after 20 ticks show that the single block was used before
        // the items in slot 0, which the test does not check.
        assertEquals(900, reactor.getLogic().getEnergy().getAmount(), "the block burns first");
        assertTrue(reactor.getInventory().getStackInSlot(1).func_190926_b());
        // The creative upgrade brings its tier 2 base to 5000 within the same 20 ticks.
        assertEquals(5000, creative.getLogic().getEnergy().getAmount());

        // With the roof gone, four ticks of daylight bring the solar base to 20; after the time
        // moves to 18000, four more ticks leave it at 20.
        world.func_175698_g(new BlockPos(0, 66, 0));
        ticks(world, 4);
        assertEquals(20, solar.getLogic().getEnergy().getAmount());
        world.func_72877_b(18000);
        ticks(world, 4);
        assertEquals(20, solar.getLogic().getEnergy().getAmount(), "none at night");
    }

    /**
     * Inserts from a null side and drops the remainder, so a refused item shows up only as a
     * failed assertion later on.
     */
    private static void insert(TurretBase base, int slot, ItemStack stack) {
        base.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).insertItem(slot, stack, false);
    }

    @Test
    void syncsItsStateToTheClientWorld() {
        TurretBase base = TestGame.placeBase(world, owner, POS, 1);
        Minecraft client = Minecraft.func_71410_x();
        // The client world gets the server's block at POS before the client tick, so it holds a
        // TurretBase there for the cast below.
        client.field_71441_e.func_175656_a(POS, world.func_180495_p(POS));

        // Mode and camouflage change only on the server, and a single client tick must bring both
        // to the client's copy.
        base.getLogic().setMode(MachineMode.ALWAYS_OFF);
        base.setCamoState(STONE);
        client.func_71407_l();

        TurretBase seen = (TurretBase) client.field_71441_e.func_175625_s(POS);
        assertEquals(MachineMode.ALWAYS_OFF, seen.getLogic().getMode());
        assertEquals(STONE, seen.getCamoSettings().getCamoBlockState());
    }
}
