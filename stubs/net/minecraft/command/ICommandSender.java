// Stand-in for Minecraft 1.12.2's ICommandSender: something with a name that can be messaged.
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
    String func_70005_c_();

    default void func_145747_a(ITextComponent component) {}
}
