// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: the special renderer bound to each tile entity class.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();

    /** The renderer of the class or its nearest registered superclass. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> type) {
        // Searches again on every call and leaves the map unchanged, whereas the game stores each
        // looked-up class's result back into the map.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (field_147559_m.containsKey(c)) {
                return (TileEntitySpecialRenderer<T>) field_147559_m.get(c);
            }
        }
        return null;
    }

    public void func_192854_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147546_a(te.getClass());
        if (renderer != null) {
            renderer.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        }
    }
}
