// Stand-in for Forge 1.12.2's ForgeRegistries: the block, item and sound registries; an ItemBlock also maps its block to itself.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistry;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new IForgeRegistry.Simple<>(block -> { });
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry.Simple<>(item -> {
        if (item instanceof ItemBlock) {
            GameData.getBlockItemMap().put(((ItemBlock) item).func_179223_d(), item);
        }
    });
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new IForgeRegistry.Simple<>(sound -> { });
}
