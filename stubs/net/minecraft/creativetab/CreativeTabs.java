// Stand-in for Minecraft 1.12.2's CreativeTabs: a creative-inventory tab with an icon.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {
    /**
     * The tab is not added to the game's tab list.
     */
    public CreativeTabs(String label) {}

    public abstract ItemStack func_78016_d();
}
