// Stand-in for JEI 4's IAdvancedGuiHandler: tells JEI about extra screen areas of a container GUI class.
package mezz.jei.api.gui;

import java.awt.Rectangle;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.inventory.GuiContainer;

public interface IAdvancedGuiHandler<T extends GuiContainer> {
    Class<T> getGuiContainerClass();

    @Nullable
    List<Rectangle> getGuiExtraAreas(T guiContainer);

    @Nullable
    Object getIngredientUnderMouse(T guiContainer, int mouseX, int mouseY);
}
