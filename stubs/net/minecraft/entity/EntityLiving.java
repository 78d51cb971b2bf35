// Stand-in for Minecraft 1.12.2's EntityLiving: a mob (no AI here; it stays where it is put).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
    public EntityLiving(World world) { super(world); }
}
