// Stand-in for Forge 1.12.2's Configuration: a cfg file of nested categories ("a.b") holding typed properties.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_SPLITTER = ".";

    private final File file;
    private final Map<String, ConfigCategory> categories = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        load();
    }

    static String quote(String name) {
        return name.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '.' || c == '_' || c == '-') ? name : '"' + name + '"';
    }

    private static String unquote(String name) {
        name = name.trim();
        return name.length() > 1 && name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    /** Reads the file when it exists; values read replace those held. */
    public void load() {
        // A missing file is left absent until save writes it, whereas Forge's load first creates
        // the parent folders and an empty file.
        if (file.exists()) {
            try {
                Deque<ConfigCategory> open = new ArrayDeque<>();
                String listName = null;
                Property.Type listType = null;
                List<String> list = new ArrayList<>();
                for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String line = raw.trim();
                    int equals = line.indexOf('=');
                    if (listName != null) {
                        if (line.startsWith(">")) {
                            open.peek().put(listName, new Property(listName, list.toArray(new String[0]), listType));
                            listName = null;
                            list.clear();
                        } else if (!line.isEmpty()) {
                            list.add(line);
                        }
                    } else if (line.isEmpty() || line.startsWith("#")) {
                        continue;
                    } else if (line.endsWith("{")) {
                        String name = unquote(line.substring(0, line.length() - 1));
                        open.push(getCategory(open.isEmpty() ? name : open.peek().getQualifiedName() + CATEGORY_SPLITTER + name));
                    } else if (line.equals("}")) {
                        open.pop();
                    } else if (line.endsWith("<")) {
                        listName = unquote(line.substring(2, line.length() - 1));
                        listType = Property.Type.tryParse(line.charAt(0));
                    } else if (equals > 0) {
                        String name = unquote(line.substring(2, equals));
                        open.peek().put(name, new Property(name, line.substring(equals + 1), Property.Type.tryParse(line.charAt(0))));
                    } else {
                        throw new IllegalStateException("Malformed line in " + file + ": " + line);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        resetChangedState();
    }

    public void save() {
        try (Writer out = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
            out.write("# Configuration file\n\n");
            for (ConfigCategory category : categories.values()) {
                if (category.getParent() == null) {
                    category.write(out, 0);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
        resetChangedState();
    }

    private void resetChangedState() {
        changed = false;
        categories.values().forEach(ConfigCategory::resetChangedState);
    }

    public boolean hasChanged() {
        return changed || categories.values().stream().anyMatch(ConfigCategory::hasChanged);
    }

    public boolean hasCategory(String category) {
        return categories.containsKey(category);
    }

    /** The category with this qualified name, created with its parents when missing. */
    public ConfigCategory getCategory(String category) {
        ConfigCategory found = categories.get(category);
        if (found == null) {
            int dot = category.lastIndexOf(CATEGORY_SPLITTER);
            ConfigCategory parent = dot < 0 ? null : getCategory(category.substring(0, dot));
            found = new ConfigCategory(dot < 0 ? category : category.substring(dot + 1), parent);
            categories.put(category, found);
            changed = true;
        }
        return found;
    }

    public void removeCategory(ConfigCategory category) {
        for (ConfigCategory child : new ArrayList<>(category.children)) {
            removeCategory(child);
        }
        if (categories.remove(category.getQualifiedName()) != null) {
            if (category.getParent() != null) {
                category.getParent().children.remove(category);
            }
            changed = true;
        }
    }

    /** The property, created with the default value (its category marked changed) when missing. */
    public Property get(String category, String key, String defaultValue, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property property = cat.get(key);
        if (property == null) {
            property = new Property(key, defaultValue, type);
            cat.put(key, property);
        }
        property.setComment(comment);
        return property;
    }

    public Property get(String category, String key, String[] defaultValues, String comment, Property.Type type) {
        ConfigCategory cat = getCategory(category);
        Property property = cat.get(key);
        if (property == null) {
            property = new Property(key, defaultValues, type);
            cat.put(key, property);
        }
        property.setComment(comment);
        return property;
    }

    public Property get(String category, String key, double defaultValue, String comment, double minValue, double maxValue) {
        // minValue and maxValue are dropped here, while Forge records both on the property for its
        // config screen without clamping.
        Property property = get(category, key, Double.toString(defaultValue), comment, Property.Type.DOUBLE);
        if (!property.isDoubleValue()) {
            property.setValue(Double.toString(defaultValue));
        }
        return property;
    }

    /** Clamps what it returns to the range; the file keeps what it holds. The double variant does not clamp, as in Forge. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        // The comment is stored as given, whereas Forge appends the range and default to it, as in
        // "[range: 0 ~ 10, default: 5]".
        Property property = get(category, name, Integer.toString(defaultValue), comment, Property.Type.INTEGER);
        if (!property.isIntValue()) {
            property.setValue(Integer.toString(defaultValue));
        }
        return Math.max(minValue, Math.min(maxValue, property.getInt(defaultValue)));
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // The comment is kept as given, without the "[default: ...]" suffix that Forge appends.
        Property property = get(category, name, Boolean.toString(defaultValue), comment, Property.Type.BOOLEAN);
        if (!property.isBooleanValue()) {
            property.setValue(Boolean.toString(defaultValue));
        }
        return property.getBoolean(defaultValue);
    }
}
