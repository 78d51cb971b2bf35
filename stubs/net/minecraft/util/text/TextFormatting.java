// Stand-in for Minecraft 1.12.2's TextFormatting: the section-sign formatting codes the project uses.
package net.minecraft.util.text;

public enum TextFormatting {
    BLUE('9'), DARK_GRAY('8'), GRAY('7'), GOLD('6'), GREEN('a'), AQUA('b'), RED('c'), WHITE('f'), ITALIC('o');

    private final String controlString;

    TextFormatting(char code) { controlString = "\u00a7" + code; }

    @Override
    public String toString() { return controlString; }
}
