// Stand-in for Minecraft 1.12.2's IAnimals: marks animals (and, through IMob, monsters).
package net.minecraft.entity.passive;

public interface IAnimals {
}
