// Stand-in for Minecraft 1.12.2's Items: the vanilla items the project names (and the item forms of the vanilla
// blocks), registered under their ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = block(Blocks.field_150350_a);
    /**
     * These are plain Items here: coal has no subtypes (no charcoal) and redstone does not place
     * wire, unlike Minecraft.
     */
    public static final Item field_151032_g = register("arrow", new Item().func_77655_b("arrow"));
    public static final Item field_151044_h = register("coal", new Item().func_77655_b("coal"));
    public static final Item field_151055_y = register("stick", new Item().func_77655_b("stick"));
    public static final Item field_151133_ar = register("bucket", new Item().func_77655_b("bucket").func_77625_d(16));
    public static final Item field_151129_at = register("lava_bucket", new Item().func_77655_b("bucketLava").func_77642_a(field_151133_ar).func_77625_d(1));
    public static final Item field_151137_ax = register("redstone", new Item().func_77655_b("redstone"));
    public static final Item field_151174_bG = register("potato", new Item().func_77655_b("potato"));

    static {
        for (Block block : new Block[] {Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_150451_bX}) {
            block(block);
        }
    }

    private static Item block(Block block) {
        return register(block.getRegistryName().func_110623_a(), new ItemBlock(block));
    }

    private static Item register(String name, Item item) {
        item.setRegistryName("minecraft", name);
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
