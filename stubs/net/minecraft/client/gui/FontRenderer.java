// Stand-in for Minecraft 1.12.2's FontRenderer: draws nothing; drawn strings are recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** Every string drawn, in order. */
    public final List<String> drawn = new ArrayList<>();

    /** Returns the x after the text: 6 pixels per printed character (formatting codes take none). */
    public int func_78276_b(String text, int x, int y, int color) {
        drawn.add(text);
        return x + text.replaceAll("\u00a7.", "").length() * 6;
    }
}
