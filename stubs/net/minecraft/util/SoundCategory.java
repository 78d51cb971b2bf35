// Stand-in for Minecraft 1.12.2's SoundCategory: the categories the project plays sounds in.
package net.minecraft.util;

public enum SoundCategory { BLOCKS, AMBIENT }
