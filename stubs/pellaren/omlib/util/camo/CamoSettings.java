// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util.camo;

import javax.annotation.Nullable;

import io.netty.buffer.ByteBuf;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * A disguisable block's camo: the block state it shows (null for its own look) and the light it
 * gives and blocks. Saved as NBT and sent to clients through a buffer, the state as its block's
 * registry name and meta.
 */
public class CamoSettings {
    @Nullable
    private IBlockState camoBlockState;
    private int lightValue;
    private int lightOpacity;

    @Nullable
    public IBlockState getCamoBlockState() {
        return camoBlockState;
    }

    public void setCamoBlockState(@Nullable IBlockState camoBlockState) {
        this.camoBlockState = camoBlockState;
    }

    public int getLightValue() {
        return lightValue;
    }

    public void setLightValue(int lightValue) {
        this.lightValue = lightValue;
    }

    public int getLightOpacity() {
        return lightOpacity;
    }

    public void setLightOpacity(int lightOpacity) {
        this.lightOpacity = lightOpacity;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        if (camoBlockState != null) {
            tag.func_74778_a("CamoBlock", String.valueOf(camoBlockState.func_177230_c().getRegistryName()));
            tag.func_74768_a("CamoMeta", camoBlockState.func_177230_c().func_176201_c(camoBlockState));
        }
        tag.func_74768_a("LightValue", lightValue);
        tag.func_74768_a("LightOpacity", lightOpacity);
        return tag;
    }

    public void readFromNBT(NBTTagCompound tag) {
        camoBlockState = stateOf(tag.func_74779_i("CamoBlock"), tag.func_74762_e("CamoMeta"));
        lightValue = tag.func_74762_e("LightValue");
        lightOpacity = tag.func_74762_e("LightOpacity");
    }

    public void toBytes(ByteBuf buf) {
        ByteBufUtils.writeUTF8String(buf, camoBlockState == null ? ""
                : String.valueOf(camoBlockState.func_177230_c().getRegistryName()));
        buf.writeInt(camoBlockState == null ? 0 : camoBlockState.func_177230_c().func_176201_c(camoBlockState));
        buf.writeInt(lightValue);
        buf.writeInt(lightOpacity);
    }

    public void fromBytes(ByteBuf buf) {
        camoBlockState = stateOf(ByteBufUtils.readUTF8String(buf), buf.readInt());
        lightValue = buf.readInt();
        lightOpacity = buf.readInt();
    }

    /** The state of a registered block, or null for no name or an unknown block. */
    @Nullable
    private static IBlockState stateOf(String name, int meta) {
        if (name.isEmpty()) {
            return null;
        }
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
        return block == null || !name.equals(String.valueOf(block.getRegistryName())) ? null : block.func_176203_a(meta);
    }
}
