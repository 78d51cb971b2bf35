// Stand-in for Minecraft 1.12.2's Potion: a kind of status effect.
package net.minecraft.potion;

public class Potion {
    /**
     * Keeps neither argument, unlike the game.
     */
    protected Potion(boolean isBadEffect, int liquidColor) {}
}
