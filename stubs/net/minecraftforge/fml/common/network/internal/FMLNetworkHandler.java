// Stand-in for Forge 1.12.2's FMLNetworkHandler.openGui: on the server the mod's container becomes the player's
// open container and, when the client has a player and world, the client screen is shown there; a client-side
// player gets the client screen directly.
package net.minecraftforge.fml.common.network.internal;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class FMLNetworkHandler {
    private static int nextWindowId;

    public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
        ModContainer container = FMLCommonHandler.instance().findContainerFor(mod);
        boolean client = FMLCommonHandler.instance().getSide() == Side.CLIENT;
        if (player instanceof EntityPlayerMP) {
            Container open = NetworkRegistry.INSTANCE.getRemoteGuiContainer(container, (EntityPlayerMP) player, modGuiId, world, x, y, z);
            if (open == null) {
                return;
            }
            // One counter serves all players here; Forge uses each player's own and closes the
            // previous container first.
            int windowId = nextWindowId = nextWindowId % 100 + 1;
            player.field_71070_bA = open;
            open.field_75152_c = windowId;
            Minecraft mc = client ? Minecraft.func_71410_x() : null;
            if (mc != null && mc.field_71439_g != null && mc.field_71441_e != null) {
                show(NetworkRegistry.INSTANCE.getLocalGuiContainer(container, mc.field_71439_g, modGuiId, mc.field_71441_e, x, y, z));
                if (mc.field_71439_g.field_71070_bA != null) {
                    mc.field_71439_g.field_71070_bA.field_75152_c = windowId;
                }
            }
            // Listening last: the first window properties reach the client screen opened above.
            open.func_75132_a((EntityPlayerMP) player);
        } else if (client) {
            show(NetworkRegistry.INSTANCE.getLocalGuiContainer(container, player, modGuiId, world, x, y, z));
        }
    }

    private static void show(Object gui) {
        if (gui != null) {
            Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
        }
    }
}
