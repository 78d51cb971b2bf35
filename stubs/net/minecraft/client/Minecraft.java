// Stand-in for Minecraft 1.12.2's Minecraft client: one instance, made when the mods load on the client side,
// with a client world, an optional player, the open screen, scheduled tasks and the renderers.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static Minecraft instance;

    public final int field_71443_c = 854;
    public final int field_71440_d = 480;
    public WorldClient field_71441_e = new WorldClient(0);
    public EntityPlayerSP field_71439_g;
    public GuiScreen field_71462_r;
    public final TextureManager field_71446_o = new TextureManager();
    public final FontRenderer field_71466_p = new FontRenderer();
    private final RenderManager renderManager = new RenderManager(field_71446_o);
    private final RenderItem renderItem = new RenderItem();
    private final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();

    private Minecraft() {
    }

    /** Made by the Loader when the mods load on the client side. */
    public static void start() {
        instance = new Minecraft();
    }

    /** The client, or null when the mods were not loaded on the client side. */
    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Always queues for the next func_71407_l; the game runs the task at once when called on its
     * own thread.
     */
    public void func_152344_a(Runnable task) {
        scheduledTasks.add(task);
    }

    /** One client tick: runs the queued tasks, then ticks the client world. */
    public void func_71407_l() {
        for (Runnable task; (task = scheduledTasks.poll()) != null; ) {
            task.run();
        }
        if (field_71441_e != null) {
            field_71441_e.func_72835_b();
        }
    }

    public TextureManager func_110434_K() {
        return field_71446_o;
    }

    public RenderManager func_175598_ae() {
        return renderManager;
    }

    public RenderItem func_175599_af() {
        return renderItem;
    }

    /** Shows this screen at the scaled size of the game window. */
    public void func_147108_a(@Nullable GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) {
            int scale = 1;
            // Always the automatic scale: 854×480 stops at 2, giving a 427×240 screen.
            while (field_71443_c / (scale + 1) >= 320 && field_71440_d / (scale + 1) >= 240) {
                scale++;
            }
            screen.func_146280_a(this, field_71443_c / scale, field_71440_d / scale);
        }
    }
}
