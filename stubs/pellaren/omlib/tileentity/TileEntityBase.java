// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

/**
 * A tile entity whose own NBT goes through {@link #saveToNBT} and {@link #loadFromNBT}.
 */
public class TileEntityBase extends TileEntity {

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        return saveToNBT(super.func_189515_b(tag));
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        loadFromNBT(tag);
    }

    public NBTTagCompound saveToNBT(NBTTagCompound tag) {
        return tag;
    }

    public void loadFromNBT(NBTTagCompound tag) {
    }
}
