// Stand-in for JEI 4's IModRegistry: the registrations plugins make (only advanced GUI handlers here).
package mezz.jei.api;

import mezz.jei.api.gui.IAdvancedGuiHandler;

public interface IModRegistry {
    void addAdvancedGuiHandlers(IAdvancedGuiHandler<?>... advancedGuiHandlers);
}
