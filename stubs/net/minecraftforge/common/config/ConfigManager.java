// Stand-in for Forge 1.12.2's ConfigManager: syncs a mod's @Config classes with <config dir>/<mod id>.cfg.
package net.minecraftforge.common.config;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

public class ConfigManager {

    /**
     * Reads the file, writes the fields' current values for missing properties, sets the fields
     * from the file and saves. Object fields become sub-categories.
     */
    public static void sync(String modid, Config.Type type) {
        for (ASMDataTable.ASMData data : Loader.instance().getASMDataTable().getAll(Config.class.getName())) {
            try {
                Class<?> cls = Class.forName(data.getClassName(), true, Thread.currentThread().getContextClassLoader());
                Config config = cls.getAnnotation(Config.class);
                if (config.modid().equals(modid)) {
                    Configuration cfg = new Configuration(new File(Loader.instance().getConfigDir(), modid + ".cfg"));
                    sync(cfg, cls, config.category(), null);
                    cfg.save();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot sync config class " + data.getClassName(), e);
            }
        }
    }

    private static void sync(Configuration cfg, Class<?> cls, String category, Object instance) throws IllegalAccessException {
        for (Field field : cls.getDeclaredFields()) {
            int mods = field.getModifiers();
            if (!Modifier.isPublic(mods) || Modifier.isStatic(mods) != (instance == null)) {
                continue;
            }
            Config.Name nameNote = field.getAnnotation(Config.Name.class);
            String name = nameNote == null ? field.getName() : nameNote.value();
            Class<?> type = field.getType();
            Object value = field.get(instance);
            if (type == String[].class) {
                field.set(instance, cfg.get(category, name, (String[]) value, "", Property.Type.STRING).getStringList());
                continue;
            }
            // Any other object type, a plain String included, is walked for its public non-static
            // fields as a sub-category. A String field therefore stays unsynced and keeps its
            // value here, while Forge stores it as a string property.
            if (!type.isPrimitive()) {
                String sub = (category.isEmpty() ? "" : category + Configuration.CATEGORY_SPLITTER) + name.toLowerCase(Locale.ENGLISH);
                sync(cfg, type, sub, value);
                continue;
            }
            Property property;
            if (type == int.class) {
                property = cfg.get(category, name, value.toString(), "", Property.Type.INTEGER);
                value = property.getInt((Integer) value);
            } else if (type == double.class) {
                property = cfg.get(category, name, value.toString(), "", Property.Type.DOUBLE);
                value = property.getDouble((Double) value);
            } else if (type == boolean.class) {
                property = cfg.get(category, name, value.toString(), "", Property.Type.BOOLEAN);
                value = property.getBoolean((Boolean) value);
            } else {
                // Only int, double and boolean primitives get a property here, and a float field,
                // for one, ends in this exception; Forge syncs float fields as well.
                throw new IllegalStateException("Unsupported config field type " + type + ": " + field);
            }
            field.set(instance, value);
            // A value that could not be read is written back as the one the field keeps.
            if (!value.toString().equals(property.getString())) {
                property.setValue(value.toString());
            }
        }
    }
}
