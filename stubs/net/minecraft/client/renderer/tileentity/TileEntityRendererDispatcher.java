// Stand-in for Minecraft 1.12.2's TileEntityRendererDispatcher: the special renderer bound to each tile entity class.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();

    public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();
    public TextureManager field_147553_e;

    /** The renderer of the class or its nearest registered superclass. */
    @SuppressWarnings("unchecked")
    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147546_a(Class<? extends TileEntity> type) {
        TileEntitySpecialRenderer<? extends TileEntity> renderer = field_147559_m.get(type);
        if (renderer == null && type != TileEntity.class) {
            renderer = func_147546_a((Class<? extends TileEntity>) type.getSuperclass());
            field_147559_m.put(type, renderer);
        }
        return (TileEntitySpecialRenderer<T>) renderer;
    }

    @Nullable
    public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(@Nullable TileEntity te) {
        return te == null ? null : func_147546_a(te.getClass());
    }

    public void func_192854_a(TileEntity te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
        TileEntitySpecialRenderer<TileEntity> renderer = func_147547_b(te);
        if (renderer != null) {
            renderer.func_192841_a(te, x, y, z, partialTicks, destroyStage, alpha);
        }
    }
}
