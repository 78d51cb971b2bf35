// Stand-in for Minecraft 1.12.2's GlStateManager: draws nothing; only the matrix stack depth is kept, and
// popping an empty stack fails as GL's stack underflow would.
package net.minecraft.client.renderer;

import java.nio.FloatBuffer;

public class GlStateManager {
    private static int matrixDepth;

    public static synchronized void func_179094_E() {
        matrixDepth++;
    }

    public static synchronized void func_179121_F() {
        // The game's pop only records a GL error and goes on; this one throws.
        if (matrixDepth == 0) {
            throw new IllegalStateException("GL stack underflow: popMatrix without pushMatrix");
        }
        matrixDepth--;
    }

    public static void func_179109_b(float x, float y, float z) {
    }

    public static void func_179137_b(double x, double y, double z) {
    }

    public static void func_179152_a(float x, float y, float z) {
    }

    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    public static void func_179110_a(FloatBuffer matrix) {
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }

    public static void func_179129_p() {
    }

    public static void func_179089_o() {
    }
}
