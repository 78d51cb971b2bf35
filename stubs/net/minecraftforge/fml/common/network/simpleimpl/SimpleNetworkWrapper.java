// Stand-in for Forge 1.12.2's SimpleNetworkWrapper for client-bound messages: each send writes the message to a
// ByteBuf, reads it into a new instance and hands that to the client handler registered for it. There is one
// client: it receives messages only when the mods were loaded on the client side, and, once it has a player,
// only those meant for that player's dimension and surroundings.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
    private final String name;
    private final Map<Integer, Class<? extends IMessage>> types = new HashMap<>();
    private final Map<Class<? extends IMessage>, Integer> ids = new HashMap<>();
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> clientHandlers = new HashMap<>();

    public SimpleNetworkWrapper(String name) {
        this.name = name;
    }

    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            IMessageHandler<? super REQ, ? extends REPLY> handler, Class<REQ> messageType, int discriminator, Side side) {
        types.put(discriminator, messageType);
        ids.put(messageType, discriminator);
        if (side == Side.CLIENT) {
            clientHandlers.put(messageType, (IMessageHandler<IMessage, IMessage>) handler);
        }
    }

    public void sendToAllAround(IMessage message, NetworkRegistry.TargetPoint point) {
        toClient(message, client -> client.field_71093_bK == point.dimension
                && client.func_70092_e(point.x, point.y, point.z) < point.range * point.range);
    }

    /** To players tracking the point's chunk: within the server's view distance of 10 chunks; the range is ignored. */
    public void sendToAllTracking(IMessage message, NetworkRegistry.TargetPoint point) {
        toClient(message, client -> client.field_71093_bK == point.dimension
                && Math.abs(((int) Math.floor(client.field_70165_t) >> 4) - ((int) Math.floor(point.x) >> 4)) <= 10
                && Math.abs(((int) Math.floor(client.field_70161_v) >> 4) - ((int) Math.floor(point.z) >> 4)) <= 10);
    }

    private void toClient(IMessage message, Predicate<EntityPlayer> receives) {
        if (FMLCommonHandler.instance().getSide() != Side.CLIENT) {
            return;
        }
        EntityPlayer client = Minecraft.func_71410_x().field_71439_g;
        if (client != null && !receives.test(client)) {
            return;
        }
        Integer id = ids.get(message.getClass());
        if (id == null) {
            throw new IllegalArgumentException("Channel " + name + ": unregistered message " + message.getClass());
        }
        ByteBuf buf = Unpooled.buffer();
        buf.writeByte(id);
        message.toBytes(buf);
        Class<? extends IMessage> type = types.get((int) buf.readUnsignedByte());
        IMessage received;
        try {
            received = type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Channel " + name + ": cannot create " + type, e);
        }
        received.fromBytes(buf);
        IMessageHandler<IMessage, IMessage> handler = clientHandlers.get(type);
        if (handler != null) {
            // This runs at once on the sender's thread; Forge calls handlers later, on the
            // client's network thread.
            handler.onMessage(received, new MessageContext());
        }
    }
}
