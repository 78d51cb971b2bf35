// Stand-in for Minecraft 1.12.2's AbstractHorse: a horse that may be tamed.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public abstract class AbstractHorse extends EntityAnimal {
    private boolean tame;

    public AbstractHorse(World world) { super(world); }

    public boolean func_110248_bS() { return tame; }
    public void func_110234_j(boolean tame) { this.tame = tame; }
}
