// Part of a small replacement for the missing omlib library, written from its callers: the
// library's channel, with the ray and lightning render messages registered client-bound. Its client
// side hands them to a stand-in for the library's ray renderer, which only records them.
package pellaren.omlib.network;

import java.util.ArrayList;
import java.util.List;

import io.netty.buffer.ByteBuf;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public final class OMLibNetworkingHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel("omlib");

    /** The rays and arcs handed to the client's renderer, in the order they arrived. */
    public static final List<IMessage> RENDERED = new ArrayList<>();

    static {
        INSTANCE.registerMessage(OMLibNetworkingHandler::render, MessageRenderRay.class, 0, Side.CLIENT);
        INSTANCE.registerMessage(OMLibNetworkingHandler::render, MessageRenderLightning.class, 1, Side.CLIENT);
    }

    private OMLibNetworkingHandler() {
    }

    private static IMessage render(IMessage message, MessageContext ctx) {
        RENDERED.add(message);
        return null;
    }

    static Vec3d readVec(ByteBuf buf) {
        return new Vec3d(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    static void writeVec(ByteBuf buf, Vec3d vec) {
        buf.writeDouble(vec.field_72450_a).writeDouble(vec.field_72448_b).writeDouble(vec.field_72449_c);
    }
}
