// Stand-in for Forge 1.12.2's Property: one typed config value (or list) with a comment.
package net.minecraftforge.common.config;

public class Property {
    public enum Type {
        STRING('S'), INTEGER('I'), BOOLEAN('B'), DOUBLE('D');

        final char id;

        Type(char id) {
            this.id = id;
        }

        static Type tryParse(char id) {
            for (Type type : values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return STRING;
        }
    }

    private final String name;
    private final Type type;
    private final boolean isList;
    private String value;
    private String[] values;
    private String comment = "";
    private boolean changed;

    public Property(String name, String value, Type type) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.isList = false;
    }

    public Property(String name, String[] values, Type type) {
        this.name = name;
        this.type = type;
        this.values = values.clone();
        this.isList = true;
    }

    public String getName() {
        return name;
    }

    public Type getType() {
        return type;
    }

    public boolean isList() {
        return isList;
    }

    public String getComment() {
        return comment;
    }

    public Property setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public String getString() {
        return value;
    }

    public String[] getStringList() {
        return values == null ? new String[0] : values.clone();
    }

    public int getInt() {
        return getInt(0);
    }

    public int getInt(int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public boolean isIntValue() {
        return getInt(0) == getInt(1);
    }

    public double getDouble() {
        return getDouble(0.0);
    }

    public double getDouble(double fallback) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fallback;
        }
    }

    public boolean isDoubleValue() {
        return getDouble(0.0) == getDouble(1.0);
    }

    public boolean getBoolean() {
        return getBoolean(false);
    }

    public boolean getBoolean(boolean fallback) {
        return isBooleanValue() ? Boolean.parseBoolean(value) : fallback;
    }

    public boolean isBooleanValue() {
        return "true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value);
    }

    public Property setValue(String value) {
        this.value = value;
        changed = true;
        return this;
    }

    public Property set(int value) {
        return setValue(Integer.toString(value));
    }

    public Property set(double value) {
        return setValue(Double.toString(value));
    }

    public Property set(boolean value) {
        return setValue(Boolean.toString(value));
    }

    public Property set(String[] values) {
        this.values = values.clone();
        changed = true;
        return this;
    }

    public boolean hasChanged() {
        return changed;
    }

    void resetChangedState() {
        changed = false;
    }
}
