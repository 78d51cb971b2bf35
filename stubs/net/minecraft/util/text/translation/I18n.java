// Stand-in for Minecraft 1.12.2's common-side I18n (item and block names): on the client the game's language map
// holds the same translations as the client's I18n, so it answers from those.
package net.minecraft.util.text.translation;

public class I18n {
    /** The translation of the key, or the key itself when it has none. */
    public static String func_74838_a(String key) {
        return net.minecraft.client.resources.I18n.func_188566_a(key) ? net.minecraft.client.resources.I18n.func_135052_a(key) : key;
    }
}
