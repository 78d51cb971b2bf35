// Stand-in for LWJGL 2's Keyboard: a device whose key state the caller sets.
package org.lwjgl.input;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Keyboard {
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_RSHIFT = 54;

    private static final Set<Integer> DOWN = ConcurrentHashMap.newKeySet();

    public static boolean isKeyDown(int key) {
        return DOWN.contains(key);
    }

    /** Presses or releases a key on the stand-in device. */
    public static void setKeyDown(int key, boolean down) {
        if (down) {
            DOWN.add(key);
        } else {
            DOWN.remove(key);
        }
    }
}
