/*
 * Maps each client-bound message class to the handler that applies it; the map is filled once by
 * the static initializer and read through get. Each handler queues its work on the client thread.
 * There it looks up the tile entity at the message's position in the client world and applies the
 * message only when that tile entity has the expected type. A position whose block has gone or
 * changed type is skipped without error.
 */
package pellaren.openmodularturrets.client.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.network.MessageTurretBase;
import pellaren.openmodularturrets.network.MessageUpdateTurret;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * The client-side message registry.
 */
@SideOnly(Side.CLIENT)
public final class ClientMessageHandlers {

    private static final Map<Class<?>, IMessageHandler<?, IMessage>> HANDLERS = new HashMap<>();

    static {
        register(MessageTurretBase.class, ClientMessageHandlers::turretBase);
        register(MessageUpdateTurret.class, ClientMessageHandlers::updateTurret);
    }

    private ClientMessageHandlers() {
    }

    /**
     * Returns the handler registered with the given class.
     *
     * @throws IllegalArgumentException if no handler is registered with the given class.
     */
    @SuppressWarnings("unchecked")
    public static <M extends IMessage> IMessageHandler<M, IMessage> get(Class<M> type) {
        // Lookup is by exact class, so a subclass of a registered message finds no handler.
        IMessageHandler<?, IMessage> handler = HANDLERS.get(type);
        if (handler == null) {
            throw new IllegalArgumentException("No client handler for " + type.getName());
        }
        // The unchecked cast holds because register only stores a handler under the class it was
        // typed for.
        return (IMessageHandler<M, IMessage>) handler;
    }

    private static <M extends IMessage> void register(Class<M> type, IMessageHandler<M, IMessage> handler) {
        HANDLERS.put(type, handler);
    }

    private static IMessage turretBase(MessageTurretBase message, MessageContext ctx) {
        // Network handlers do not run on the main client thread, so the world access is scheduled
        // onto that thread instead of being done here.
        Minecraft.func_71410_x().func_152344_a(() -> {
            TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.getPos());
            if (tileEntity instanceof TurretBase) {
                message.applyTo((TurretBase) tileEntity);
            }
        });
        // Returning null sends no reply message.
        return null;
    }

    private static IMessage updateTurret(MessageUpdateTurret message, MessageContext ctx) {
        Minecraft.func_71410_x().func_152344_a(() -> {
            TileEntity tileEntity = Minecraft.func_71410_x().field_71441_e.func_175625_s(message.getPos());
            if (tileEntity instanceof TurretTileEntity) {
                message.applyTo((TurretTileEntity) tileEntity);
            }
        });
        return null;
    }
}
