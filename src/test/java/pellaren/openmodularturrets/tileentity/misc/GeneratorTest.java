/*
 * Exercises the generator block in a server world: it places the block through TestGame.use, opens
 * its GeneratorContainer by activating it, and checks fuel burning, shift-click routing, energy
 * pushed into a turret base beside it, drops when broken, the bucket left by lava, window values
 * above 65535 on the client, and loading of older NBT inventory layouts. The helpers share the
 * fixed POS and the test's player, so placeGenerator must run before open or lit, which read what
 * sits at POS.
 */
package pellaren.openmodularturrets.tileentity.misc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pellaren.openmodularturrets.TestGame.ticks;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.items.CapabilityItemHandler;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.block.misc.BlockGenerator;
import pellaren.openmodularturrets.client.gui.GeneratorGui;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.container.GeneratorContainer;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

class GeneratorTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);

    private final WorldServer world = TestGame.world();
    private final EntityPlayerMP player = TestGame.player(world, "Player");

    private GeneratorTileEntity placeGenerator() {
        TestGame.use(world, player, new ItemStack(ModBlocks.generator), POS, EnumFacing.UP);
        // The cast fails unless the use left a GeneratorTileEntity at POS.
        return (GeneratorTileEntity) world.func_175625_s(POS);
    }

    /** The player uses the generator block and gets its container. */
    private GeneratorContainer open() {
        TestGame.activate(world, player, POS);
        // The cast assumes that the activation left a GeneratorContainer open for the player.
        return (GeneratorContainer) player.field_71070_bA;
    }

    private boolean lit() {
        // Reads the LIT property of the block state at POS, so it follows the block rather than
        // any counter in the tile entity.
        return world.func_180495_p(POS).func_177229_b(BlockGenerator.LIT);
    }

    @Test
    void shiftClickedCoalAndUpgradesBurnIntoTheBaseBesideItUntilTheStoreIsFull() {
        // The tier 1 base is placed first, at POS.func_177974_f(), so it is already there when the
        // generator goes in at POS.
        TurretBase base = TestGame.placeBase(world, player, POS.func_177974_f(), 1);
        GeneratorTileEntity generator = placeGenerator();
        // The upgrade is looked up by its registry name; five of them, two coal and one
        // cobblestone go into player slots 0, 1 and 2.
        Item upgrade = ForgeRegistries.ITEMS.getValue(new ResourceLocation("openmodularturrets", "upgrade_energy_multiplier"));
        player.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151044_h, 2));
        player.field_71071_by.func_70299_a(1, new ItemStack(upgrade, 5));
        player.field_71071_by.func_70299_a(2, new ItemStack(Blocks.field_150347_e));
        GeneratorContainer container = open();

        // Shift-clicking container indices 0 to 2 moves player slots 0 to 2: both coal go to fuel
        // slot 0, four of the five upgrades go in and one stays behind, and the cobblestone finds
        // no slot, which the empty return and its unchanged count of 1 show.
        container.func_82846_b(player, 0);
        container.func_82846_b(player, 1);
        assertTrue(container.func_82846_b(player, 2).func_190926_b(), "no slot takes cobblestone");
        assertEquals(2, generator.getFuel().getStackInSlot(0).func_190916_E());
        assertEquals(4, generator.getMultiplierUpgrades());
        assertEquals(1, player.field_71071_by.func_70301_a(1).func_190916_E(), "the upgrade slot holds four");
        assertEquals(1, player.field_71071_by.func_70301_a(2).func_190916_E());
        // Index 36 is the generator's fuel slot in the container: shift-clicking it sends both
        // coal back to player slot 0, and the next shift-click on index 0 moves them in again
        // before any tick.
        container.func_82846_b(player, 36);
        assertEquals(2, player.field_71071_by.func_70301_a(0).func_190916_E(), "fuel goes back to the player");
        container.func_82846_b(player, 0);

        // After one tick one coal is burning and one is left, and the energy is 20 × (1 + 4) =
        // 100.
        ticks(world, 1);
        assertTrue(lit());
        assertEquals(1, generator.getFuel().getStackInSlot(0).func_190916_E());
        assertEquals(100, generator.getEnergy(), "20 per tick times 1 + 4 upgrades");
        // Over 200 ticks the generator pushes energy into the base until the base reads 500 and
        // its own store is at capacity, and by then the block is no longer lit.
        ticks(world, 200);
        assertEquals(500, base.getLogic().getEnergy().getAmount());
        assertEquals(generator.getCapacity(), generator.getEnergy());
        assertFalse(lit());
    }

    @Test
    void brokenGeneratorDropsItsFuelAndUpgrades() {
        GeneratorTileEntity generator = placeGenerator();
        Item upgrade = ForgeRegistries.ITEMS.getValue(new ResourceLocation("openmodularturrets", "upgrade_energy_multiplier"));
        // Ten coal in fuel slot 2 and three upgrades in upgrade slot 0 must come back as drops
        // along with the generator's own item.
        generator.getFuel().setStackInSlot(2, new ItemStack(Items.field_151044_h, 10));
        generator.getUpgrades().setStackInSlot(0, new ItemStack(upgrade, 3));
        world.func_175655_b(POS, true);
        Map<Item, Integer> drops = new HashMap<>();
        // Drops are gathered from a box around POS grown by 2 and summed per item, so a stack
        // split over several entities still adds up; the Map.of equality fails on any missing or
        // extra item.
        for (EntityItem drop : world.func_72872_a(EntityItem.class, new AxisAlignedBB(POS).func_186662_g(2))) {
            drops.merge(drop.func_92059_d().func_77973_b(), drop.func_92059_d().func_190916_E(), Integer::sum);
        }
        assertEquals(Map.of(Items.field_151044_h, 10, upgrade, 3, Item.func_150898_a(ModBlocks.generator), 1), drops);
    }

    @Test
    void lavaBucketLeavesItsBucket() {
        GeneratorTileEntity generator = placeGenerator();
        // The lava bucket goes in through the UP side into slot 3; after one tick slot 3 must hold
        // Items.field_151133_ar and the burn duration must be 20000.
        generator.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.UP).insertItem(3, new ItemStack(Items.field_151129_at), false);
        ticks(world, 1);
        assertEquals(Items.field_151133_ar, generator.getFuel().getStackInSlot(3).func_77973_b());
        assertEquals(20000, generator.getBurnDuration());
    }

    @Test
    void windowPropertiesCarryValuesOver65535ToTheClientScreen() {
        // The capacity is a static config value that other tests also read, so it is saved here
        // and put back in finally even when an assertion fails.
        int capacity = OMTConfig.MISCELLANEOUS.generatorCapacity;
        OMTConfig.MISCELLANEOUS.generatorCapacity = 100000;
        try {
            Minecraft mc = Minecraft.func_71410_x();
            // A client player and the generator block in the client world are set up before
            // open(), so the screen read below is a GeneratorGui with a container.
            mc.field_71439_g = new EntityPlayerSP(mc.field_71441_e, "Player");
            mc.field_71441_e.func_175656_a(POS, ModBlocks.generator.func_176223_P());
            GeneratorTileEntity generator = placeGenerator();
            NBTTagCompound tag = generator.func_189515_b(new NBTTagCompound());
            // The energy is set to 70000 by rewriting the Energy key in a saved tag and reading
            // the tag back into the same generator.
            tag.func_74772_a("Energy", 70000);
            generator.func_145839_a(tag);
            generator.getFuel().setStackInSlot(0, new ItemStack(Items.field_151044_h));
            // The server player is moved next to the generator and added to the world before
            // open() is called.
            player.func_70107_b(0.5, 65, 0.5);
            world.func_72838_d(player);
            open();

            GeneratorContainer client = (GeneratorContainer) ((GeneratorGui) mc.field_71462_r).field_147002_h;
            // Both 100000 and 70000 are above 65535, the limit named in the test, so the client
            // must get them whole.
            assertEquals(100000, client.getCapacity());
            assertEquals(70000, client.getEnergy());
            // Energy is read after one tick and compared with the client's value after the next,
            // so the client must follow the server's changes and not just the value it had when
            // the window opened.
            ticks(world, 1);
            long energy = generator.getEnergy();
            ticks(world, 1);
            assertEquals(energy, client.getEnergy());
        } finally {
            OMTConfig.MISCELLANEOUS.generatorCapacity = capacity;
        }
    }

    @Test
    void olderInventoryLayoutsLoadIntoTheFuelSlots() {
        // Each pass builds a tag with five coal at slot byte 4 under a different key: a list under
        // Slots or Items, or an Inventory compound that holds an Items list; all three must land
        // in fuel slot 4, and the layout name is the failure message.
        for (String layout : new String[]{"Slots", "Items", "Inventory"}) {
            NBTTagCompound item = new ItemStack(Items.field_151044_h, 5).func_77955_b(new NBTTagCompound());
            item.func_74774_a("Slot", (byte) 4);
            NBTTagList list = new NBTTagList();
            list.func_74742_a(item);
            NBTTagCompound tag = new NBTTagCompound();
            if (layout.equals("Inventory")) {
                NBTTagCompound inventory = new NBTTagCompound();
                inventory.func_74782_a("Items", list);
                tag.func_74782_a(layout, inventory);
            } else {
                tag.func_74782_a(layout, list);
            }

            GeneratorTileEntity generator = new GeneratorTileEntity();
            generator.func_145839_a(tag);
            assertEquals(5, generator.getFuel().getStackInSlot(4).func_190916_E(), layout);
        }
    }
}
