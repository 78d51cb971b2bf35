// Stand-in for Forge 1.12.2's ConfigManager: syncs a mod's @Config classes with <config dir>/<name or mod id>.cfg.
package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class ConfigManager {

    /**
     * Reads each file, writes the fields' current values for missing properties, sets the fields
     * from the file (clamped to their ranges) and saves. Object fields become sub-categories.
     */
    public static void sync(String modid, Config.Type type) {
        for (ASMDataTable.ASMData data : Loader.instance().getASMDataTable().getAll(Config.class.getName())) {
            try {
                Class<?> cls = Class.forName(data.getClassName(), true, Thread.currentThread().getContextClassLoader());
                Config config = cls.getAnnotation(Config.class);
                if (!config.modid().equals(modid) || config.type() != type) {
                    continue;
                }
                String name = config.name().isEmpty() ? modid : config.name();
                Configuration cfg = new Configuration(new File(Loader.instance().getConfigDir(), name + ".cfg"));
                sync(cfg, cls, config.category(), null);
                cfg.save();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot sync config class " + data.getClassName(), e);
            }
        }
    }

    private static void sync(Configuration cfg, Class<?> cls, String category, Object instance) throws IllegalAccessException {
        for (Field field : cls.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (!Modifier.isPublic(mods) || Modifier.isStatic(mods) != (instance == null) || field.isAnnotationPresent(Config.Ignore.class)) {
                continue;
            }
            Config.Comment commentNote = field.getAnnotation(Config.Comment.class);
            String comment = commentNote == null ? "" : String.join("\n", commentNote.value());
            Config.Name nameNote = field.getAnnotation(Config.Name.class);
            String name = nameNote == null ? field.getName() : nameNote.value();
            Class<?> type = field.getType();
            Object value = field.get(instance);
            boolean leaf = type.isPrimitive() || type == String.class || type == String[].class;
            if (leaf && Modifier.isFinal(mods)) {
                continue;
            }
            if (!leaf) {
                ConfigCategory sub = cfg.getCategory((category.isEmpty() ? "" : category + ".") + name.toLowerCase(Locale.ENGLISH));
                sub.setComment(comment);
                sync(cfg, type, sub.getQualifiedName(), value);
                continue;
            }
            if (category.isEmpty()) {
                throw new IllegalStateException("An empty category may not contain anything but objects: " + field);
            }
            boolean existed = cfg.getCategory(category).containsKey(name);
            Property property;
            if (type == String[].class) {
                property = cfg.get(category, name, (String[]) value, comment, Property.Type.STRING);
                field.set(instance, property.getStringList());
                continue;
            } else if (type == int.class) {
                Config.RangeInt range = field.getAnnotation(Config.RangeInt.class);
                int min = range == null ? Integer.MIN_VALUE : range.min();
                int max = range == null ? Integer.MAX_VALUE : range.max();
                property = cfg.get(category, name, Integer.toString((Integer) value), comment, Property.Type.INTEGER);
                int read = Math.max(min, Math.min(max, property.getInt((Integer) value)));
                field.setInt(instance, read);
                value = read;
            } else if (type == double.class) {
                Config.RangeDouble range = field.getAnnotation(Config.RangeDouble.class);
                double min = range == null ? -Double.MAX_VALUE : range.min();
                double max = range == null ? Double.MAX_VALUE : range.max();
                property = cfg.get(category, name, Double.toString((Double) value), comment, Property.Type.DOUBLE);
                double read = Math.max(min, Math.min(max, property.getDouble((Double) value)));
                field.setDouble(instance, read);
                value = read;
            } else if (type == boolean.class) {
                property = cfg.get(category, name, Boolean.toString((Boolean) value), comment, Property.Type.BOOLEAN);
                value = property.getBoolean((Boolean) value);
                field.setBoolean(instance, (Boolean) value);
            } else if (type == String.class) {
                property = cfg.get(category, name, (String) value, comment, Property.Type.STRING);
                value = property.getString();
                field.set(instance, value);
            } else {
                throw new IllegalStateException("Unsupported config field type " + type + ": " + field);
            }
            if (existed && !String.valueOf(value).equals(property.getString())) {
                property.setValue(String.valueOf(value));
            }
        }
    }
}
