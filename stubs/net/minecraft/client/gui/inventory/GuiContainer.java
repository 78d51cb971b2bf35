// Stand-in for Minecraft 1.12.2's GuiContainer: a centred container window that finds the slot under the mouse
// and draws background, foreground and the hovered stack's tooltip through the recording GuiScreen.
package net.minecraft.client.gui.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Unlike the game, which adds enchantment and attribute lines and shows nothing while a stack is
 * on the cursor.
 */
public abstract class GuiContainer extends GuiScreen {
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    public Container field_147002_h;
    protected int field_147003_i;
    protected int field_147009_r;
    private Slot hoveredSlot;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        if (field_146297_k.field_71439_g != null) {
            field_146297_k.field_71439_g.field_71070_bA = field_147002_h;
        }
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    /** Draws the background, finds the slot within a pixel of the mouse, then draws the foreground. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        int x = mouseX - field_147003_i;
        int y = mouseY - field_147009_r;
        hoveredSlot = null;
        for (Slot slot : field_147002_h.field_75151_b) {
            if (x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17) {
                hoveredSlot = slot;
            }
        }
        func_146979_b(mouseX, mouseY);
    }

    @Nullable
    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    /** The hovered stack's name and information as a tooltip. */
    protected void func_191948_b(int mouseX, int mouseY) {
        // The game also shows no tooltip while a stack is held on the cursor, and adds enchantment
        // and attribute lines.
        if (hoveredSlot != null && hoveredSlot.func_75216_d()) {
            ItemStack stack = hoveredSlot.func_75211_c();
            List<String> lines = new ArrayList<>();
            lines.add(stack.func_82833_r());
            stack.func_77973_b().func_77624_a(stack, field_146297_k.field_71441_e, lines, ITooltipFlag.TooltipFlags.NORMAL);
            func_146283_a(lines, mouseX, mouseY);
        }
    }

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);
}
