// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.camo;

/**
 * The light a disguise gives off and how much light it blocks.
 */
public final class CamoLight {
    private final int value;
    private final int opacity;

    public CamoLight(int value, int opacity) {
        this.value = value;
        this.opacity = opacity;
    }

    public int value() {
        return value;
    }

    public int opacity() {
        return opacity;
    }
}
