package pellaren.openmodularturrets.client.api;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

import pellaren.openmodularturrets.client.model.ModelAbstractTurret;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * Registers the model of an addon turret.
 */
@FunctionalInterface
public interface TurretModelRegistrar {

    /**
     * @param activeTexture the texture while the turret is active, or null to keep {@code texture}
     * @throws IllegalArgumentException if the type already has a model or is not a registered turret
     */
    void register(TurretType type, Supplier<ModelAbstractTurret> model, ResourceLocation texture,
                  @Nullable ResourceLocation activeTexture);
}
