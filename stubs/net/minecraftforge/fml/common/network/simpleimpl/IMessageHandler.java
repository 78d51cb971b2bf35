// Stand-in for Forge 1.12.2's IMessageHandler: handles a received message; the stand-in sends no reply it returns.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
