// Part of a small replacement for the missing omlib library, written from its callers: a container
// screen with areas that other overlays must leave free.
package pellaren.omlib.client.gui;

import java.awt.Rectangle;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public abstract class BlockingAbstractGuiContainer extends GuiContainer {

    protected BlockingAbstractGuiContainer(Container container) {
        super(container);
    }

    /** The screen areas this GUI draws outside its main window. */
    public abstract List<Rectangle> getBlockingAreas();
}
