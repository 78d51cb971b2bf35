// Stand-in for Minecraft 1.12.2's EntityPlayerSP: the player of the client, in the client world.
package net.minecraft.client.entity;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerSP extends EntityPlayer {
    public EntityPlayerSP(WorldClient world, String name) {
        super(world, name);
    }
}
