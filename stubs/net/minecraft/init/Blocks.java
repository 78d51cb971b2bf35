// Stand-in for Minecraft 1.12.2's Blocks: the vanilla blocks the project names, registered under their ids.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockCompressedPowered;
import net.minecraft.block.material.Material;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", new BlockAir());
    /**
     * Only hardness and name are set; Minecraft also gives these blocks resistance 10, a sound and
     * a creative tab.
     */
    public static final Block field_150348_b = register("stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149663_c("stone"));
    public static final Block field_150347_e = register("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149663_c("stonebrick"));
    public static final Block field_150451_bX = register("redstone_block", new BlockCompressedPowered(Material.field_151573_f).func_149711_c(5.0F).func_149663_c("blockRedstone"));

    private static Block register(String name, Block block) {
        block.setRegistryName("minecraft", name);
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
