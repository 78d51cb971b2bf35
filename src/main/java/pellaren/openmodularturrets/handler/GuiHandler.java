/*
 * Builds the generator's screen for a GUI request at a block position. The server side gets a
 * GeneratorContainer and the client side a GeneratorGui, both built from the player's
 * field_71071_by and the same GeneratorTileEntity.
 */
package pellaren.openmodularturrets.handler;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import pellaren.openmodularturrets.client.gui.GeneratorGui;
import pellaren.openmodularturrets.container.GeneratorContainer;
import pellaren.openmodularturrets.tileentity.misc.GeneratorTileEntity;

public class GuiHandler implements IGuiHandler {
    /**
     * The only id handled. Any other id, or a block at x, y, z that is not a GeneratorTileEntity,
     * gives null on both sides.
     */
    public static final int GENERATOR = 0;

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
        if (id == GENERATOR && tileEntity instanceof GeneratorTileEntity generator) {
            return new GeneratorContainer(player.field_71071_by, generator);
        }
        return null;
    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        TileEntity tileEntity = world.func_175625_s(new BlockPos(x, y, z));
        if (id == GENERATOR && tileEntity instanceof GeneratorTileEntity generator) {
            return new GeneratorGui(player.field_71071_by, generator);
        }
        return null;
    }
}
