/*
 * JEI finds this plugin through the @JEIPlugin annotation; its one job is registering the handler
 * that keeps JEI's overlay off OMT's blocking gui areas.
 */
package pellaren.openmodularturrets.compat.jei;

import javax.annotation.ParametersAreNonnullByDefault;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.JEIPlugin;

@JEIPlugin
public class JEIPluginOMT implements IModPlugin {

    @ParametersAreNonnullByDefault
    @Override
    public void register(IModRegistry registry) {
        registry.addAdvancedGuiHandlers(new AdvancedGuiHandlerOMT());
    }
}
