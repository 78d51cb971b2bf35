// Stand-in for Minecraft 1.12.2's EntityTameable: an animal a player can own.
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.world.World;

public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
    private UUID ownerId;
    private boolean tamed;

    public EntityTameable(World world) { super(world); }

    public boolean func_70909_n() { return tamed; }
    public void func_70903_f(boolean tamed) { this.tamed = tamed; }

    @Override
    @Nullable
    public UUID func_184753_b() { return ownerId; }

    public void func_184754_b(@Nullable UUID ownerId) { this.ownerId = ownerId; }

    @Override
    @Nullable
    public EntityLivingBase func_70902_q() {
        return ownerId == null ? null : field_70170_p.func_152378_a(ownerId);
    }
}
