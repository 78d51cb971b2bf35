/*
 * Checks that JEI, once the mod is loaded, reports a BlockingAbstractGuiContainer's blocking areas
 * as extra GUI areas, so it keeps its own overlay out of them. The screen is built around an
 * anonymous container that any player may use and a background draw that does nothing, since only
 * getBlockingAreas matters here.
 */
package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.util.Arrays;
import java.util.List;

import mezz.jei.JustEnoughItems;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

import org.junit.jupiter.api.Test;

import pellaren.omlib.client.gui.BlockingAbstractGuiContainer;
import pellaren.openmodularturrets.TestGame;

class JeiTest {

    @Test
    void jeiLeavesTheBlockingAreasOfAScreenFree() {
        TestGame.load();
        // A single rectangle, 30 wide and 40 high, at (180, 10).
        List<Rectangle> areas = Arrays.asList(new Rectangle(180, 10, 30, 40));
        BlockingAbstractGuiContainer gui = new BlockingAbstractGuiContainer(new Container() {
            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return true;
            }
        }) {
            @Override
            public List<Rectangle> getBlockingAreas() {
                return areas;
            }

            @Override
            protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
            }
        };
        // The list JEI reports must equal exactly the areas the screen returned.
        assertEquals(areas, JustEnoughItems.getRegistry().getGuiExtraAreas(gui));
    }
}
