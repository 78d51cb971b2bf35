// Stand-in for Minecraft 1.12.2's GameType: a player's game mode.
package net.minecraft.world;

public enum GameType {
    NOT_SET, SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public boolean func_82752_c() { return this == ADVENTURE || this == SPECTATOR; }
}
