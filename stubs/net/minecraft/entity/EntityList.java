// Stand-in for Minecraft 1.12.2's EntityList: the ids of the vanilla entities here, and of mod entities through
// Forge's entity registry.
package net.minecraft.entity;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntityWolf;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityList {
    private static final Map<Class<? extends Entity>, String> VANILLA = Map.of(EntityZombie.class, "zombie", EntityPig.class, "pig", EntityWolf.class, "wolf");

    @Nullable
    public static ResourceLocation func_191301_a(Entity entity) {
        String name = VANILLA.get(entity.getClass());
        if (name != null) return new ResourceLocation("minecraft", name);
        EntityRegistry.EntityRegistration registration = EntityRegistry.instance().lookupModSpawn(entity.getClass(), false);
        return registration == null ? null : registration.getRegistryName();
    }
}
