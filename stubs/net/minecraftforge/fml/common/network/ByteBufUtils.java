// Stand-in for Forge 1.12.2's ByteBufUtils: strings as a var-int byte length followed by UTF-8 bytes; item stacks
// as their item's registry name (empty for no stack), count and damage, without the stack's NBT.
package net.minecraftforge.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf to, String string) {
        // Forge refuses a string whose length needs three var-int bytes; this stub writes any
        // length.
        byte[] bytes = string.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        for (; (length & -128) != 0; length >>>= 7) {
            to.writeByte(length & 127 | 128);
        }
        to.writeByte(length);
        to.writeBytes(bytes);
    }

    public static String readUTF8String(ByteBuf from) {
        int length = 0;
        for (int shift = 0, b = 128; (b & 128) != 0; shift += 7) {
            b = from.readByte();
            length |= (b & 127) << shift;
        }
        return from.readCharSequence(length, StandardCharsets.UTF_8).toString();
    }

    public static void writeItemStack(ByteBuf to, ItemStack stack) {
        writeUTF8String(to, stack.func_190926_b() ? "" : stack.func_77973_b().getRegistryName().toString());
        to.writeByte(stack.func_190916_E());
        to.writeShort(stack.func_77960_j());
    }

    public static ItemStack readItemStack(ByteBuf from) {
        String id = readUTF8String(from);
        int count = from.readByte();
        int damage = from.readShort();
        return id.isEmpty() ? ItemStack.field_190927_a
                : new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id)), count, damage);
    }
}
