// Part of a small replacement for the missing omlib library, written from its callers: the
// localisation helpers for tooltips and GUIs.
package pellaren.omlib.util;

import java.util.Locale;

import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.TextFormatting;

public final class GeneralUtil {

    private GeneralUtil() {
    }

    /** The translation of the key, or the key itself when it has none. */
    public static String safeLocalize(String key) {
        return I18n.func_188566_a(key) ? I18n.func_135052_a(key) : key;
    }

    /** The line that tells the player to hold shift for the full tooltip. */
    public static String getShiftDetail() {
        return TextFormatting.GRAY + safeLocalize("text.pellaren.omlib:hold_shift");
    }

    public static String getColoredBooleanLocalizationYesNo(boolean value) {
        return value ? TextFormatting.GREEN + safeLocalize("text.pellaren.omlib:yes")
                     : TextFormatting.RED + safeLocalize("text.pellaren.omlib:no");
    }

    public static String getMachineModeLocalization(EnumMachineMode mode) {
        return TextFormatting.WHITE + safeLocalize("text.pellaren.omlib:machine_mode." + mode.name().toLowerCase(Locale.ROOT));
    }
}
