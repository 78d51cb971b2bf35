// Stand-in for Forge 1.12.2's ByteBufUtils: strings as a var-int byte length followed by UTF-8 bytes.
package net.minecraftforge.fml.common.network;

import java.nio.charset.StandardCharsets;

import io.netty.buffer.ByteBuf;

public class ByteBufUtils {
    public static void writeUTF8String(ByteBuf to, String string) {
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
}
