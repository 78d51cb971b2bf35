// Stand-in for Forge 1.12.2's Side: the two sides a mod can be loaded on.
package net.minecraftforge.fml.relauncher;

public enum Side {
    CLIENT, SERVER
}
