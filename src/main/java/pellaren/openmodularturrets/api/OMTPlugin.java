package pellaren.openmodularturrets.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Entry point for turret addons.
 */
@FunctionalInterface
public interface OMTPlugin {

    /**
     * Called with a registrar so that the plugin can add its turrets while registration is still
     * open.
     */
    void registerTurrets(TurretRegistrar registrar);

    /**
     * Marks an {@link OMTPlugin} implementation for discovery.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Register {
    }
}
