// Stand-in for Minecraft 1.12.2's I18n: translations from every assets/<namespace>/lang/en_us.lang on the class path.
package net.minecraft.client.resources;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

public class I18n {
    private static Map<String, String> translations;

    private static synchronized Map<String, String> translations() {
        if (translations == null) {
            Map<String, String> map = new HashMap<>();
            try {
                Enumeration<URL> roots = Thread.currentThread().getContextClassLoader().getResources("assets");
                while (roots.hasMoreElements()) {
                    URL root = roots.nextElement();
                    // Skips asset folders inside jars, which the game would still read through its
                    // resource packs.
                    if (!"file".equals(root.getProtocol())) {
                        continue;
                    }
                    try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(Paths.get(root.toURI()))) {
                        for (Path namespace : namespaces) {
                            // Only en_us is read, while the game also loads the selected
                            // language's file over it.
                            Path lang = namespace.resolve("lang/en_us.lang");
                            if (Files.isRegularFile(lang)) {
                                read(lang, map);
                            }
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot read the language files", e);
            }
            translations = map;
        }
        return translations;
    }

    /** Lines "key=value"; number placeholders (%d, %1$.2f ...) become string ones, as the game's language map does. */
    private static void read(Path lang, Map<String, String> map) throws IOException {
        for (String line : Files.readAllLines(lang, StandardCharsets.UTF_8)) {
            int equals = line.indexOf('=');
            if (!line.isEmpty() && line.charAt(0) != '#' && equals > 0) {
                map.put(line.substring(0, equals), line.substring(equals + 1).replaceAll("%(\\d+\\$)?[\\d.]*[df]", "%$1s"));
            }
        }
    }

    /** The translation formatted with the arguments, or the key itself when it has none. */
    public static String func_135052_a(String key, Object... args) {
        String translation = translations().get(key);
        if (translation == null) {
            return key;
        }
        try {
            return String.format(translation, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + translation;
        }
    }

    public static boolean func_188566_a(String key) {
        return translations().containsKey(key);
    }
}
