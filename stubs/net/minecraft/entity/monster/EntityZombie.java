// Stand-in for Minecraft 1.12.2's EntityZombie: 20 health, 2 armour, 0.6 x 1.95 blocks.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityZombie extends EntityMob {
    public EntityZombie(World world) {
        super(world);
        func_70105_a(0.6F, 1.95F);
    }

    @Override
    public int func_70658_aO() { return 2; }
}
