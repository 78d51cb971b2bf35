// Stand-in for Minecraft 1.12.2's EntityPlayerMP: a server player; each tick its open container sends changes,
// and window properties reach the client player's open container when a client runs in this process.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public EntityPlayerMP(WorldServer world, String name) { super(world, name); }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71070_bA != null) {
            field_71070_bA.func_75142_b();
            if (!field_71070_bA.func_75145_c(this)) func_71053_j();
        }
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.field_71070_bA != null
                && mc.field_71439_g.field_71070_bA.field_75152_c == container.field_75152_c) {
            mc.field_71439_g.field_71070_bA.func_75137_b(id, value);
        }
    }
}
