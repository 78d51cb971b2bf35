// Stand-in for Forge 1.12.2's EntityRegistry: mod entity registrations with their per-mod network ids.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.ModContainer;

public class EntityRegistry {
    private static final EntityRegistry INSTANCE = new EntityRegistry();
    private final Map<Class<? extends Entity>, EntityRegistration> byClass = new HashMap<>();

    public static EntityRegistry instance() {
        return INSTANCE;
    }

    /** Ids and names are unique per mod; tracking is not simulated. */
    public static synchronized void registerModEntity(ResourceLocation registryName, Class<? extends Entity> entityClass, String entityName,
                                                      int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
        ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
        for (EntityRegistration other : INSTANCE.byClass.values()) {
            if (other.container == container && (other.id == id || other.registryName.equals(registryName))) {
                throw new IllegalArgumentException("Entity id " + id + " or name " + registryName + " is already used by " + container);
            }
        }
        if (INSTANCE.byClass.putIfAbsent(entityClass, new EntityRegistration(container, registryName, entityName, id)) != null) {
            throw new IllegalArgumentException(entityClass + " is already registered");
        }
    }

    @Nullable
    public EntityRegistration lookupModSpawn(Class<? extends Entity> clazz, boolean keepLooking) {
        synchronized (EntityRegistry.class) {
            for (Class<?> type = clazz; type != null; type = keepLooking ? type.getSuperclass() : null) {
                EntityRegistration registration = byClass.get(type);
                if (registration != null) {
                    return registration;
                }
            }
            return null;
        }
    }

    public static final class EntityRegistration {
        private final ModContainer container;
        private final ResourceLocation registryName;
        private final String entityName;
        private final int id;

        EntityRegistration(ModContainer container, ResourceLocation registryName, String entityName, int id) {
            this.container = container;
            this.registryName = registryName;
            this.entityName = entityName;
            this.id = id;
        }

        public String getEntityName() {
            return entityName;
        }

        public ResourceLocation getRegistryName() {
            return registryName;
        }

        public int getModEntityId() {
            return id;
        }
    }
}
