// Stand-in for Forge 1.12.2's EntityRegistry: the registry name of each mod entity class;
// tracking is not simulated.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();
    private final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<>();

    public static EntityRegistry instance() {
        return INSTANCE;
    }

    /**
     * Only the registry name is kept; the id, name, mod and tracking arguments are ignored, while
     * Forge uses them for spawning and tracking.
     */
    public static void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
                                         int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        if (INSTANCE.byClass.putIfAbsent(entityClass, new EntityRegistration(registryName)) != null) {
            throw new IllegalArgumentException(entityClass + " is already registered");
        }
    }

    @Nullable
    public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking) {
        for (Class<?> type = clazz; type != null; type = keepLooking ? type.getSuperclass() : null) {
            EntityRegistration registration = byClass.get(type);
            if (registration != null) {
                return registration;
            }
        }
        return null;
    }

    public static final class EntityRegistration {
        private final ResourceLocation registryName;

        EntityRegistration(ResourceLocation registryName) {
            this.registryName = registryName;
        }

        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
