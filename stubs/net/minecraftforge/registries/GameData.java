// Stand-in for Forge 1.12.2's GameData: the block-to-item map filled when an ItemBlock is registered.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class GameData {
    private static final Map<Block, Item> BLOCK_TO_ITEM = new HashMap<>();

    public static Map<Block, Item> getBlockItemMap() {
        return BLOCK_TO_ITEM;
    }
}
