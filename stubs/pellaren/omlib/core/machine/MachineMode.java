// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.machine;

import java.util.Locale;

/**
 * How a machine follows its redstone signal. Older saves store the ordinal, so the order is fixed.
 */
public enum MachineMode {
    /** Runs without a signal. */
    INVERTED,
    /** Runs with a signal. */
    NONINVERTED,
    ALWAYS_ON,
    ALWAYS_OFF;

    public boolean isActive(boolean redstone) {
        switch (this) {
            case INVERTED:
                return !redstone;
            case NONINVERTED:
                return redstone;
            case ALWAYS_ON:
                return true;
            default:
                return false;
        }
    }

    /** The mode after this one, wrapping around. */
    public MachineMode next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public static MachineMode bySerializedName(String name, MachineMode fallback) {
        for (MachineMode mode : values()) {
            if (mode.getSerializedName().equals(name)) {
                return mode;
            }
        }
        return fallback;
    }

    public static MachineMode byOrdinal(int ordinal, MachineMode fallback) {
        return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : fallback;
    }
}
