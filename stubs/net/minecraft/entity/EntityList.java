// Stand-in for Minecraft 1.12.2's EntityList: the ids of the vanilla entities here, and of mod entities through
// Forge's entity registry.
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityList {
    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        if (entity.getClass() == EntityZombie.class) return new ResourceLocation("minecraft", "zombie");
        EntityRegistry.EntityRegistration registration = EntityRegistry.instance().lookupModSpawn(entity.getClass(), false);
        return registration == null ? null : registration.getRegistryName();
    }
}
