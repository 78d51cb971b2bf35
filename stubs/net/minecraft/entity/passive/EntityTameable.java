// Stand-in for Minecraft 1.12.2's EntityTameable: an animal a player can own.
package net.minecraft.entity.passive;

import net.minecraft.entity.IEntityOwnable;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    public EntityTameable(World world) { super(world); }
}
