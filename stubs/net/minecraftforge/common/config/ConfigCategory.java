// Stand-in for Forge 1.12.2's ConfigCategory: named properties and child categories, written in Forge's cfg layout.
package net.minecraftforge.common.config;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ConfigCategory {
    private final String name;
    private final ConfigCategory parent;
    final List<ConfigCategory> children = new ArrayList<>();
    private final Map<String, Property> properties = new TreeMap<>();
    private boolean changed;

    public ConfigCategory(String name, ConfigCategory parent) {
        this.name = name;
        this.parent = parent;
        if (parent != null) {
            parent.children.add(this);
        }
    }

    public String getQualifiedName() {
        return parent == null ? name : parent.getQualifiedName() + Configuration.CATEGORY_SPLITTER + name;
    }

    public ConfigCategory getParent() {
        return parent;
    }

    public Property get(String key) {
        return properties.get(key);
    }

    public Property put(String key, Property property) {
        changed = true;
        return properties.put(key, property);
    }

    public Collection<Property> values() {
        return properties.values();
    }

    boolean hasChanged() {
        return changed || properties.values().stream().anyMatch(Property::hasChanged);
    }

    void resetChangedState() {
        changed = false;
        properties.values().forEach(Property::resetChangedState);
    }

    void write(Writer out, int indent) throws IOException {
        String pad = "    ".repeat(indent);
        String inner = "    ".repeat(indent + 1);
        out.write(pad + Configuration.quote(name) + " {\n");
        boolean first = true;
        for (Property property : properties.values()) {
            if (!first) {
                out.write("\n");
            }
            first = false;
            if (property.getComment() != null && !property.getComment().isEmpty()) {
                out.write(inner + "# " + property.getComment() + "\n");
            }
            String head = inner + property.getType().id + ":" + Configuration.quote(property.getName());
            if (property.isList()) {
                out.write(head + " <\n");
                for (String value : property.getStringList()) {
                    out.write(inner + "    " + value + "\n");
                }
                out.write(inner + " >\n");
            } else {
                out.write(head + "=" + property.getString() + "\n");
            }
        }
        if (!children.isEmpty()) {
            out.write("\n");
        }
        for (ConfigCategory child : children) {
            child.write(out, indent + 1);
        }
        out.write(pad + "}\n\n\n");
    }
}
