// Stand-in for Minecraft 1.12.2's GameType: a player's game mode.
package net.minecraft.world;

public enum GameType { SURVIVAL, CREATIVE, SPECTATOR }
