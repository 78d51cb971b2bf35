// Stand-in for Minecraft 1.12.2's ITooltipFlag: the tooltip mode (advanced tooltips, which nothing here asks
// about, are left out).
package net.minecraft.client.util;

public interface ITooltipFlag {
    enum TooltipFlags implements ITooltipFlag {
        NORMAL
    }
}
