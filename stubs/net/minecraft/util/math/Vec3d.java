// Stand-in for Minecraft 1.12.2's Vec3d: an immutable vector of doubles.
package net.minecraft.util.math;

import javax.annotation.Nullable;

/**
 * There is no equals or hashCode here, so vectors compare by identity; Minecraft's Vec3d compares
 * coordinates and turns -0.0 into 0.0.
 */
public class Vec3d {
    public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
    public final double field_72450_a, field_72448_b, field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vec3d func_178787_e(Vec3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vec3d func_178788_d(Vec3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }
    public Vec3d func_186678_a(double f) { return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }

    public Vec3d func_72432_b() {
        double len = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
        return len < 1.0E-4D ? field_186680_a : func_186678_a(1.0D / len);
    }

    public double func_72436_e(Vec3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_72438_d(Vec3d v) { return Math.sqrt(func_72436_e(v)); }

    @Nullable
    public Vec3d func_72429_b(Vec3d to, double x) { return between(to, x - field_72450_a, to.field_72450_a - field_72450_a); }
    @Nullable
    public Vec3d func_72435_c(Vec3d to, double y) { return between(to, y - field_72448_b, to.field_72448_b - field_72448_b); }
    @Nullable
    public Vec3d func_72434_d(Vec3d to, double z) { return between(to, z - field_72449_c, to.field_72449_c - field_72449_c); }

    @Nullable
    private Vec3d between(Vec3d to, double along, double span) {
        if (span * span < 1.0E-7D) return null;
        double t = along / span;
        return t < 0.0D || t > 1.0D ? null : func_178787_e(to.func_178788_d(this).func_186678_a(t));
    }
}
