/*
 * Tells JEI which screen areas of any BlockingAbstractGuiContainer gui to keep its overlay out of,
 * using the rectangles the gui itself reports, and reports no ingredient under the mouse.
 */
package pellaren.openmodularturrets.compat.jei;

import java.awt.Rectangle;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import mezz.jei.api.gui.IAdvancedGuiHandler;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.client.gui.BlockingAbstractGuiContainer;

@MethodsReturnNonnullByDefault
class AdvancedGuiHandlerOMT implements IAdvancedGuiHandler<BlockingAbstractGuiContainer> {

    @Override
    public Class<BlockingAbstractGuiContainer> getGuiContainerClass() {
        return BlockingAbstractGuiContainer.class;
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @ParametersAreNonnullByDefault
    @SideOnly(Side.CLIENT)
    @Override
    public List<Rectangle> getGuiExtraAreas(BlockingAbstractGuiContainer guiContainer) {
        // The gui's own list is passed straight through, so whatever it returns is what JEI sees.
        return guiContainer.getBlockingAreas();
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @ParametersAreNonnullByDefault
    @Override
    public Object getIngredientUnderMouse(BlockingAbstractGuiContainer guiContainer, int mouseX, int mouseY) {
        // Null for every position, so these guis never report an ingredient under the cursor.
        return null;
    }
}
