package pellaren.openmodularturrets.core.generator;

import java.util.List;
import java.util.OptionalLong;

/**
 * The generator's burning: one fuel item at a time, energy on each tick it burns.
 */
public class GeneratorLogic {
    private int burnTime;
    private int burnDuration;

    /** A slot the generator can take fuel from. */
    @FunctionalInterface
    public interface FuelSlot {
        /** Uses up one fuel item and returns its burn ticks, or 0 when the slot holds no fuel. */
        int consume();
    }

    /** Each multiplier upgrade adds the base output once more. */
    public static int multiplier(int upgrades) {
        // No upgrades gives 1, four upgrades give 5 times the base output.
        return 1 + upgrades;
    }

    /**
     * Burns one tick and returns the energy made, or empty when nothing burned. Nothing burns while
     * the store is full, so fuel is not wasted; when the burn time is used up, the first slot that
     * gives fuel starts a new burn.
     */
    public OptionalLong burn(long freeSpace, long energyPerTick, int multiplier, List<? extends FuelSlot> slots) {
        if (freeSpace <= 0) {
            return OptionalLong.empty();
        }
        // Slots are tried in list order; one that returns 0 is skipped.
        if (burnTime <= 0) {
            for (FuelSlot slot : slots) {
                int ticks = slot.consume();
                if (ticks > 0) {
                    burnTime = ticks;
                    burnDuration = ticks;
                    break;
                }
            }
            // No slot had fuel, so the tick is idle and burnDuration keeps its last value.
            if (burnTime <= 0) {
                return OptionalLong.empty();
            }
        }
        // The tick that starts a burn counts too, so 200 ticks of fuel yield 200 ticks of energy.
        burnTime--;
        // The tick is spent even when capped: 30 free at 20 per tick with multiplier 2 gives 30,
        // not 40.
        return OptionalLong.of(Math.min(freeSpace, energyPerTick * multiplier));
    }

    /** Ticks left of the current burn. */
    public int getBurnTime() {
        return burnTime;
    }

    /** Ticks the current fuel item burns in all. */
    public int getBurnDuration() {
        return burnDuration;
    }

    /**
     * Restores saved state as given, with no check against each other.
     */
    public void load(int burnTime, int burnDuration) {
        this.burnTime = burnTime;
        this.burnDuration = burnDuration;
    }
}
