// Stand-in for Minecraft 1.12.2's EntityWolf: 8 health wild, 20 tamed, 0.6 x 0.85 blocks.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    public EntityWolf(World world) {
        super(world);
        func_70105_a(0.6F, 0.85F);
    }

    @Override
    public float func_110138_aP() { return func_70909_n() ? 20.0F : 8.0F; }
}
