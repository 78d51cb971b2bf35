package pellaren.openmodularturrets.network;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import pellaren.openmodularturrets.client.network.ClientMessageHandlers;
import pellaren.openmodularturrets.reference.Reference;

/**
 * The mod's channel. Every message goes to clients.
 */
public final class OMTNetworkingHandler {

    public static final SimpleNetworkWrapper INSTANCE = NetworkRegistry.INSTANCE.newSimpleChannel(Reference.MOD_ID);

    private OMTNetworkingHandler() {
    }

    /** Registers the messages; their ids follow the order here, so new ones go at the end. */
    public static void init() {
        int id = 0;
        // Both messages are received on the client side only; the server never handles them.
        INSTANCE.registerMessage(clientHandler(MessageTurretBase.class), MessageTurretBase.class, id++, Side.CLIENT);
        INSTANCE.registerMessage(clientHandler(MessageUpdateTurret.class), MessageUpdateTurret.class, id++, Side.CLIENT);
    }

    /** The client's handler, or one that does nothing where no client classes exist. */
    private static <M extends IMessage> IMessageHandler<M, IMessage> clientHandler(Class<M> type) {
        return FMLCommonHandler.instance().getSide() == Side.CLIENT
                ? ClientMessageHandlers.get(type) : (message, ctx) -> null;
    }
}
