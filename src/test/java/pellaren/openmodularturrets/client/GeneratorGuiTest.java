/*
 * Opens the generator screen on the client through the mod's GuiHandler and drives it as the
 * server would, by setting the container's window properties one id at a time. It then draws the
 * screen with the mouse at different points and checks the textured rectangles and tooltips the
 * screen records. The panel is 176 by 166 pixels and centred, so every expected position is an
 * offset from its top-left corner.
 */
package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.client.gui.GeneratorGui;
import pellaren.openmodularturrets.handler.GuiHandler;
import pellaren.openmodularturrets.registry.ModBlocks;

class GeneratorGuiTest {

    @Test
    void drawsEnergyAndFlameFromTheContainersValuesAndTooltipsOnHover() {
        TestGame.load();
        Minecraft mc = Minecraft.func_71410_x();
        BlockPos pos = new BlockPos(0, 64, 0);
        // A generator block is placed on the client world at the position the GUI is opened for.
        mc.field_71441_e.func_175656_a(pos, ModBlocks.generator.func_176223_P());
        EntityPlayerSP player = new EntityPlayerSP(mc.field_71441_e, "Player");
        player.openGui(OpenModularTurrets.instance, GuiHandler.GENERATOR, mc.field_71441_e, 0, 64, 0);
        GeneratorGui gui = (GeneratorGui) mc.field_71462_r;
        // Window properties as the server sends them: energy 5000, capacity 10000, burn time 30 of 120.
        int[] values = {5000, 0, 10000, 0, 30, 0, 120, 0};
        for (int id = 0; id < values.length; id++) {
            // Ids 0 to 7 take the values in order; each quantity is followed by a zero at the next
            // id.
            gui.field_147002_h.func_75137_b(id, values[id]);
        }
        // Centres the 176 by 166 panel on the screen, giving the origin the expected rectangles
        // are offset from.
        int left = (gui.field_146294_l - 176) / 2;
        int top = (gui.field_146295_m - 166) / 2;

        // The mouse is over the energy bar, which spans x 153 to 167 of the panel.
        gui.func_73863_a(left + 160, top + 40, 0.0F);
        // The first rectangle is the whole panel background, taken from the texture's top-left
        // corner.
        assertArrayEquals(new int[]{left, top, 0, 0, 176, 166}, gui.texturedRects.get(0));
        // A quarter of the burn is 3.5 of the flame's 14 pixels, rounded up; half the energy is 25 of 51.
        assertArrayEquals(new int[]{left + 136, top + 46, 176, 82, 14, 4}, gui.texturedRects.get(1));
        assertArrayEquals(new int[]{left + 153, top + 43, 196, 43, 14, 25}, gui.texturedRects.get(2));
        // Hovering the bar gives the stored energy over the capacity.
        assertEquals(Arrays.asList("5000/10000 RF"), gui.tooltips.get(0));
        assertTrue(mc.field_71466_p.drawn.contains("Generator"));

        // At x 95 the mouse is over the upgrade slot, whose tooltip comes next.
        gui.func_73863_a(left + 95, top + 40, 0.0F);
        assertEquals(Arrays.asList("Generator upgrade"), gui.tooltips.get(1));
        // Over the panel corner nothing is hovered; the tooltips list keeps earlier entries across
        // draws, so it still holds exactly two.
        gui.func_73863_a(left, top, 0.0F);
        assertEquals(2, gui.tooltips.size());
    }
}
