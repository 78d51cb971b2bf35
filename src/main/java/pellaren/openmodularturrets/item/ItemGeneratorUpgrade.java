/*
 * Item for one generator upgrade kind, fixed at construction, whose serialized name forms the item
 * name, the registry path and the tooltip keys. Until shift is held the tooltip is only a shift
 * hint; with shift it lists a label, two effect lines, a stacking note and a flavour line.
 */
package pellaren.openmodularturrets.item;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.util.GeneralUtil;
import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;

import org.lwjgl.input.Keyboard;

public class ItemGeneratorUpgrade extends Item {
    /**
     * Final, so each item instance stands for exactly one upgrade kind.
     */
    private final GeneratorUpgradeType upgradeType;

    public ItemGeneratorUpgrade(GeneratorUpgradeType upgradeType) {
        this.upgradeType = upgradeType;
        // Shared by func_77655_b and the registry path, so each upgrade type needs a distinct
        // serialized name to get a distinct registry name.
        String name = "upgrade_" + upgradeType.getSerializedName();
        this.func_77637_a(OpenModularTurrets.modularTurretsTab);
        this.func_77655_b(name);
        this.setRegistryName("openmodularturrets", name);
    }

    public GeneratorUpgradeType getUpgradeType() {
        return this.upgradeType;
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(GeneralUtil.getShiftDetail());
            return;
        }

        // For a serialized name s, the entries read are tooltip.openmodularturrets.upgrade.s.a, .b
        // and .flavour.
        String key = "tooltip.openmodularturrets.upgrade." + this.upgradeType.getSerializedName();

        // The empty strings add blank lines between the label, the effect lines and the flavour
        // text.
        tooltip.add("");
        tooltip.add(TextFormatting.BLUE + GeneralUtil.safeLocalize("tooltip.openmodularturrets.generator_upgrade.label"));
        tooltip.add("");
        tooltip.add(GeneralUtil.safeLocalize(key + ".a"));
        tooltip.add(GeneralUtil.safeLocalize(key + ".b"));
        tooltip.add(GeneralUtil.safeLocalize("text.openmodularturrets.turret.upgrade.stacks"));
        tooltip.add("");
        tooltip.add(TextFormatting.DARK_GRAY + GeneralUtil.safeLocalize(key + ".flavour"));
    }
}
