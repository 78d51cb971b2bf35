// Stand-in for Forge 1.12.2's RenderingRegistry: the renderer for each entity class, looked up by the RenderManager.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
    private static final Map<Class<? extends Entity>, Render<? extends Entity>> RENDERERS = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, Render<? super T> renderer) {
        RENDERERS.put(entityClass, renderer);
    }

    /** The renderer of the class or its nearest registered superclass, or null. */
    public static Render<? extends Entity> getRenderer(Class<?> entityClass) {
        for (Class<?> type = entityClass; type != null; type = type.getSuperclass()) {
            Render<? extends Entity> renderer = RENDERERS.get(type);
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }
}
