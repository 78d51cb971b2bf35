// Stand-in for Minecraft 1.12.2's TextComponentTranslation: chat text by translation key and arguments
// (the server has no translations here, so its text is the key followed by the arguments).
package net.minecraft.util.text;

import java.util.Arrays;

public class TextComponentTranslation implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    public String func_150268_i() { return key; }

    @Override
    public String func_150261_e() {
        return formatArgs.length == 0 ? key : key + " " + Arrays.toString(formatArgs);
    }

    @Override
    public String toString() { return "TranslatableComponent{key='" + key + "', args=" + Arrays.toString(formatArgs) + "}"; }
}
