// Stand-in for Minecraft 1.12.2's TextComponentTranslation: chat text by translation key.
package net.minecraft.util.text;

public class TextComponentTranslation implements ITextComponent {
    private final String key;

    public TextComponentTranslation(String key) { this.key = key; }

    public String func_150268_i() { return key; }
}
