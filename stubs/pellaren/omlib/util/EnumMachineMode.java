// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util;

import pellaren.omlib.core.machine.MachineMode;

/**
 * The Minecraft-side twin of {@link MachineMode}, in the same order.
 */
public enum EnumMachineMode {
    INVERTED,
    NONINVERTED,
    ALWAYS_ON,
    ALWAYS_OFF;

    public static EnumMachineMode fromCore(MachineMode mode) {
        return values()[mode.ordinal()];
    }
}
