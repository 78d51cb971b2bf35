// Stand-in for Forge 1.12.2's ForgeHooksClient: item stacks drawn by a tile entity's special renderer.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;

public class ForgeHooksClient {
    private static final Map<List<Object>, Class<? extends TileEntity>> TILE_ITEMS = new HashMap<>();

    public static void registerTESRItemStack(Item item, int metadata, Class<? extends TileEntity> tileClass) {
        TILE_ITEMS.put(List.of(item, metadata), tileClass);
    }

    /** As Forge does, the renderer gets no tile entity. */
    public static void renderTileItem(Item item, int metadata) {
        Class<? extends TileEntity> tileClass = TILE_ITEMS.get(List.of(item, metadata));
        if (tileClass != null) {
            TileEntitySpecialRenderer<TileEntity> renderer = TileEntityRendererDispatcher.field_147556_a.func_147546_a(tileClass);
            if (renderer != null) {
                renderer.func_192841_a(null, 0.0D, 0.0D, 0.0D, 0.0F, -1, 0.0F);
            }
        }
    }
}
