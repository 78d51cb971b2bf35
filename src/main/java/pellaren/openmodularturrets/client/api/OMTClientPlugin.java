package pellaren.openmodularturrets.client.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Client entry point for turret addons: gives their turrets a model.
 */
@FunctionalInterface
public interface OMTClientPlugin {

    /**
     * Called once on the client, after the turrets are registered, with a registrar for their
     * models.
     */
    void registerModels(TurretModelRegistrar registrar);

    /**
     * Marks an {@link OMTClientPlugin} implementation for discovery.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface Register {
    }
}
