// Stand-in for JEI 4's IModPlugin: a plugin JEI hands its registry to.
package mezz.jei.api;

public interface IModPlugin {
    void register(IModRegistry registry);
}
