// Stand-in for Minecraft 1.12.2's AbstractHorse: a horse that may be tamed.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
    public AbstractHorse(World world) { super(world); }

    public abstract boolean func_110248_bS();
}
