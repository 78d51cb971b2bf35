// Stand-in for JEI 4's ModRegistry: keeps the advanced GUI handlers plugins give it and asks them for a screen's extra areas.
package mezz.jei.startup;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IAdvancedGuiHandler;
import net.minecraft.client.gui.inventory.GuiContainer;

public class ModRegistry implements IModRegistry {
    private final List<IAdvancedGuiHandler<?>> advancedGuiHandlers = new ArrayList<>();

    @Override
    public void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... handlers) {
        advancedGuiHandlers.addAll(Arrays.asList(handlers));
    }

    /** The extra areas every handler for this screen's class reports. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Rectangle> getGuiExtraAreas(GuiContainer gui) {
        List<Rectangle> areas = new ArrayList<>();
        for (IAdvancedGuiHandler handler : advancedGuiHandlers) {
            if (handler.getGuiContainerClass().isInstance(gui)) {
                List<Rectangle> found = handler.getGuiExtraAreas(gui);
                if (found != null) {
                    areas.addAll(found);
                }
            }
        }
        return areas;
    }
}
