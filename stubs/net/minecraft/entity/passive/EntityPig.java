// Stand-in for Minecraft 1.12.2's EntityPig: 10 health, 0.9 x 0.9 blocks.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityPig extends EntityAnimal {
    public EntityPig(World world) {
        super(world);
        func_70105_a(0.9F, 0.9F);
    }

    @Override
    public float func_110138_aP() { return 10.0F; }
}
