/*
 * Checks GeneratorLogic.burn, which lights fuel from the first FuelSlot that yields a burn time
 * and returns the energy produced, or empty when nothing is produced. burn also caps its output by
 * the free room given in its first argument.
 */
package pellaren.openmodularturrets.core.generator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.OptionalLong;

import org.junit.jupiter.api.Test;

class GeneratorLogicTest {

    @Test
    void burnsFuelWhileThereIsRoom() {
        int[] coal = {2};
        // Each take removes one coal and gives a burn time of 2. An empty slot returns 0, which
        // burn treats as no fuel.
        GeneratorLogic.FuelSlot coalSlot = () -> {
            if (coal[0] == 0) {
                return 0;
            }
            coal[0]--;
            return 2;
        };
        // The first slot is always empty, so burn has to move on to the coal slot.
        List<GeneratorLogic.FuelSlot> slots = List.of(() -> 0, coalSlot);
        GeneratorLogic logic = new GeneratorLogic();
        int multiplier = GeneratorLogic.multiplier(2);

        // With no room, burn produces nothing and lights no coal.
        assertEquals(OptionalLong.empty(), logic.burn(0, 10, multiplier, slots));
        assertEquals(2, coal[0]);
        assertEquals(OptionalLong.of(30), logic.burn(1000, 10, multiplier, slots));
        assertEquals(1, coal[0]);
        assertEquals(1, logic.getBurnTime());
        assertEquals(2, logic.getBurnDuration());
        // The fuel lit on the last call is still burning, so no coal is taken, and the output is
        // capped by the 5 units of room.
        assertEquals(OptionalLong.of(5), logic.burn(5, 10, multiplier, slots));
        assertEquals(1, coal[0]);
        logic.burn(1000, 10, multiplier, slots);
        logic.burn(1000, 10, multiplier, slots);
        // Both coal units are burnt out, so nothing more is produced.
        assertEquals(OptionalLong.empty(), logic.burn(1000, 10, multiplier, slots));
        logic.load(5, 8);
        // After load restores burn time 5 of 8, a burn with multiplier 1 produces 10 and moves the
        // burn time down to 4.
        assertEquals(OptionalLong.of(10), logic.burn(1000, 10, 1, slots));
        assertEquals(4, logic.getBurnTime());
    }
}
