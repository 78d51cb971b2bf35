/*
 * Builds the client tooltip lines for a memory card. append always begins with three gray
 * description lines and a blank line. For null data it then adds a single "empty" line; otherwise
 * it adds the source, the optional base settings, the trusted players and the optional camo
 * settings, each section set off by a blank line. line formats label/value pairs, and disguiseName
 * turns a stored disguise string into a display name.
 */
package pellaren.openmodularturrets.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.card.MemoryCardData.BaseSettings;
import pellaren.omlib.core.card.MemoryCardData.CamoSettings;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.util.EnumMachineMode;
import pellaren.omlib.util.GeneralUtil;

/** Client tooltip rendering for memory cards. */
@SideOnly(Side.CLIENT)
final class MemoryCardTooltip {
    private static final String TOOLTIP = "tooltip.openmodularturrets.memory_card.";
    /**
     * At most this many trusted player names are listed, and any remainder is summarized as a
     * count.
     */
    private static final int MAX_LISTED_PLAYERS = 8;

    private MemoryCardTooltip() {
    }

    /**
     * Appends to the caller's list in place and never removes existing lines.
     */
    static void append(@Nullable MemoryCardData data, List<String> lines) {
        for (String usage : new String[]{"desc1", "desc2", "desc3"}) {
            lines.add(TextFormatting.GRAY + GeneralUtil.safeLocalize(TOOLTIP + usage));
        }
        lines.add("");
        if (data == null) {
            lines.add(TextFormatting.DARK_GRAY + "" + TextFormatting.ITALIC
                    + GeneralUtil.safeLocalize(TOOLTIP + "empty"));
            return;
        }
        // The localization key ends in the source constant's name in lowercase.
        lines.add(TextFormatting.AQUA + GeneralUtil.safeLocalize(
                TOOLTIP + "source." + data.source().name().toLowerCase()));
        BaseSettings base = data.base();
        if (base != null) {
            lines.add("");
            lines.add(TextFormatting.GOLD + GeneralUtil.safeLocalize(TOOLTIP + "base.label"));
            lines.add(line(GeneralUtil.safeLocalize("gui.pellaren.omlib:mode"),
                    GeneralUtil.getMachineModeLocalization(EnumMachineMode.fromCore(base.mode()))));
            lines.add(line(GeneralUtil.safeLocalize("text.openmodularturrets.gui.multi_targeting"),
                    GeneralUtil.getColoredBooleanLocalizationYesNo(base.multiTargeting())));
            lines.add(line(GeneralUtil.safeLocalize("gui.pellaren.omlib:attack_mobs"),
                    GeneralUtil.getColoredBooleanLocalizationYesNo(base.targetMobs())));
            lines.add(line(GeneralUtil.safeLocalize("gui.pellaren.omlib:attack_neutrals"),
                    GeneralUtil.getColoredBooleanLocalizationYesNo(base.targetPassive())));
            lines.add(line(GeneralUtil.safeLocalize("gui.pellaren.omlib:attack_players"),
                    GeneralUtil.getColoredBooleanLocalizationYesNo(base.targetPlayers())));
            lines.add(line(GeneralUtil.safeLocalize(TOOLTIP + "range"),
                    TextFormatting.WHITE + String.valueOf(base.range())));
        }
        List<TrustedPlayer> trusted = data.trust().trustedPlayers();
        lines.add("");
        // The header shows the full count, even when fewer names are listed below it.
        lines.add(TextFormatting.GOLD + GeneralUtil.safeLocalize(TOOLTIP + "trust.label") + ": "
                + TextFormatting.WHITE + trusted.size());
        // With 11 trusted players, the header shows 11, the first 8 names are listed, and the
        // "more_players" line receives 11 - 8 = 3.
        for (TrustedPlayer player : trusted.subList(0, Math.min(MAX_LISTED_PLAYERS, trusted.size()))) {
            lines.add(TextFormatting.GRAY + "  " + player.getName());
        }
        if (trusted.size() > MAX_LISTED_PLAYERS) {
            lines.add(TextFormatting.DARK_GRAY + I18n.func_135052_a(TOOLTIP + "more_players",
                    trusted.size() - MAX_LISTED_PLAYERS));
        }
        CamoSettings camo = data.camo();
        if (camo != null) {
            lines.add("");
            lines.add(TextFormatting.GOLD + GeneralUtil.safeLocalize(TOOLTIP + "camo.label"));
            lines.add(line(GeneralUtil.safeLocalize("text.omlib.camo.disguise"),
                    disguiseName(camo.disguise())));
            if (camo.light() != null) {
                lines.add(line(GeneralUtil.safeLocalize("text.omlib.camo.light_value"),
                        TextFormatting.WHITE + String.valueOf(camo.light().value())));
                lines.add(line(GeneralUtil.safeLocalize("text.omlib.camo.light_opacity"),
                        TextFormatting.WHITE + String.valueOf(camo.light().opacity())));
            }
        }
    }

    /**
     * The label is gray and the value keeps whatever formatting its caller added.
     */
    private static String line(String label, String value) {
        return TextFormatting.GRAY + label + ": " + value;
    }

    /** Disguise is a block registry name with an optional "@meta" suffix. */
    private static String disguiseName(@Nullable String disguise) {
        // With no disguise, a localized "no disguise" text is shown.
        if (disguise == null) return TextFormatting.WHITE + GeneralUtil.safeLocalize(TOOLTIP + "no_disguise");
        // The split uses the last '@', so "modid:block@3" gives registry name "modid:block" and
        // meta 3, while a string with no '@' is used whole with meta 0.
        int at = disguise.lastIndexOf('@');
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(at < 0 ? disguise : disguise.substring(0, at)));
        int meta = 0;
        try {
            meta = at < 0 ? 0 : Integer.parseInt(disguise.substring(at + 1));
        } catch (NumberFormatException ignored) {
        }
        // If the registry has no block under that name, the raw stored string is shown; otherwise
        // it is the display name of a one-item stack with that meta.
        return TextFormatting.WHITE + (block == null ? disguise : new ItemStack(block, 1, meta).func_82833_r());
    }
}
