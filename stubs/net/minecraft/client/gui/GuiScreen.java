// Stand-in for Minecraft 1.12.2's GuiScreen (with Gui's drawing helpers): draws nothing; textured rectangles and
// hovering texts drawn are recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

public class GuiScreen {
    public Minecraft field_146297_k;
    protected FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;
    /** Each drawTexturedModalRect call as {x, y, textureX, textureY, width, height}. */
    public final List<int[]> texturedRects = new ArrayList<>();
    /** The lines of each hovering text drawn. */
    public final List<List<String>> tooltips = new ArrayList<>();

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_146276_q_() {
    }

    public void func_73729_b(int x, int y, int textureX, int textureY, int width, int height) {
        texturedRects.add(new int[]{x, y, textureX, textureY, width, height});
    }

    public void func_146279_a(String text, int x, int y) {
        func_146283_a(Arrays.asList(text), x, y);
    }

    public void func_146283_a(List<String> lines, int x, int y) {
        if (!lines.isEmpty()) {
            tooltips.add(new ArrayList<>(lines));
        }
    }
}
