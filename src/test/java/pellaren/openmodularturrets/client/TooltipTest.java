/*
 * Checks the tooltips of turret items, the lever and a generator upgrade with Shift up and down,
 * and the items the mod's creative tab lists. Shift is read through the LWJGL Keyboard state, so
 * tooltip sets that key before asking the item for its lines, and releaseShift clears it after
 * each test so a held key cannot carry over to other tests.
 */
package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModItems;

class TooltipTest {
    /**
     * Gray formatting code followed by the text shown when Shift is up.
     */
    private static final String HINT = TextFormatting.GRAY + "Hold Shift for details";

    @BeforeEach
    void load() {
        TestGame.load();
    }

    @AfterEach
    void releaseShift() {
        Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
    }

    private static List<String> tooltip(Item item, boolean shift) {
        // The key state is set before the item builds its lines, since the item reads it then.
        Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, shift);
        List<String> lines = new ArrayList<>();
        // The item gets a fresh stack, no world and the normal tooltip flag.
        item.func_77624_a(new ItemStack(item), null, lines, ITooltipFlag.TooltipFlags.NORMAL);
        return lines;
    }

    private static String value(String label, String value) {
        // For example, value("Base tier", "4") is a gray label, a colon and a space, then the
        // value in white.
        return TextFormatting.GRAY + label + ": " + TextFormatting.WHITE + value;
    }

    @Test
    void turretItemsShowTierAmmoAndEnergyWithShiftAndTheScattershotNote() {
        Item rocket = OMTApi.item(TurretType.ROCKET_TURRET);
        // Without Shift the rocket turret shows only the hint.
        assertEquals(Arrays.asList(HINT), tooltip(rocket, false));
        // With Shift: a description, a blank line, then tier, ammo and energy; the energy figure
        // is read from the config settings, so an edited power use shows up here.
        assertEquals(Arrays.asList(TextFormatting.GRAY + "Fires rockets that follow their target.", "",
                value("Base tier", "4"), value("Ammo", "Rocket"),
                value("Energy", ConfigLogicSettings.INSTANCE.turret(TurretType.ROCKET_TURRET).powerUsage() + " RF per shot")),
                tooltip(rocket, true));
        // The rail gun's gold note comes before the hint and is shown even without Shift.
        assertEquals(Arrays.asList(TextFormatting.GOLD + "Ignores scattershot upgrades", HINT),
                tooltip(OMTApi.item(TurretType.RAILGUN_TURRET), false));
        // Index 3 is the ammo line, after the description, the blank line and the tier; the laser
        // turret uses no ammo.
        assertEquals(value("Ammo", "None"), tooltip(OMTApi.item(TurretType.LASER_TURRET), true).get(3));
    }

    @Test
    void leverAndGeneratorUpgradeDescribeThemselvesWithShift() {
        Item lever = Item.func_150898_a(ModBlocks.leverBlock);
        assertEquals(Arrays.asList(HINT), tooltip(lever, false));
        assertEquals(Arrays.asList("Turn it by hand to charge a tier 1 base next to it."), tooltip(lever, true));

        // The upgrade is looked up by its registry name.
        Item upgrade = ForgeRegistries.ITEMS.getValue(new ResourceLocation("openmodularturrets", "upgrade_energy_multiplier"));
        assertEquals(Arrays.asList(HINT), tooltip(upgrade, false));
        assertEquals(Arrays.asList("", TextFormatting.BLUE + "Generator upgrade", "",
                "Multiplies the energy made per tick of fuel.", "Each upgrade in the slot adds one to the multiplier.",
                "Stacks up to 4 in one slot.", "", TextFormatting.DARK_GRAY + "More out of every lump of coal."),
                tooltip(upgrade, true));
    }

    @Test
    void theModsTabListsIntermediateSubtypesWithTheirNamesAndTheBlockItems() {
        // One list collects, in order, the sub-items of both intermediate product items and then
        // the generator's block item.
        NonNullList<ItemStack> stacks = NonNullList.func_191196_a();
        ModItems.intermediateProductRegular.func_150895_a(OpenModularTurrets.modularTurretsTab, stacks);
        ModItems.intermediateProductTiered.func_150895_a(OpenModularTurrets.modularTurretsTab, stacks);
        Item.func_150898_a(ModBlocks.generator).func_150895_a(OpenModularTurrets.modularTurretsTab, stacks);
        List<String> names = stacks.stream().map(ItemStack::func_82833_r).collect(Collectors.toList());
        // Seventeen stacks in all; the generator is the last, so the two intermediate items give
        // sixteen between them.
        assertEquals(17, names.size());
        // Spot checks of names at fixed places, which pins both the order and the display names
        // with their tiers.
        assertEquals(Arrays.asList("I/O Bus", "Sensor (Tier 1)", "Chamber (Tier 1)", "Barrel (Tier 2)", "Barrel (Tier 5)", "Generator"),
                Arrays.asList(names.get(0), names.get(1), names.get(6), names.get(12), names.get(15), names.get(16)));
    }
}
