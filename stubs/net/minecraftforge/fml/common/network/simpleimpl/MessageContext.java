// Stand-in for Forge 1.12.2's MessageContext: handed to message handlers; no handler here reads it.
package net.minecraftforge.fml.common.network.simpleimpl;

public class MessageContext {
}
