package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * A weapon that applies an effect directly to a single target entity (no projectile).
 * It does not aim.
 */
public final class EffectWeapon implements TurretWeapon {

    /** Applies the turret's effect to a single target. */
    @FunctionalInterface
    public interface TargetEffect {
        /**
         * Called with one target at a time; the effect is applied to it directly, with no entity
         * spawned in between.
         */
        void apply(WorldServer world, TurretTileEntity turret, TurretBase base, EntityLivingBase target);
    }

    private final SoundEvent launchSound;
    private final TargetEffect effect;

    public EffectWeapon(SoundEvent launchSound, TargetEffect effect) {
        // Both are checked here, so the accessors can never return null.
        this.launchSound = Objects.requireNonNull(launchSound, "launchSound");
        this.effect = Objects.requireNonNull(effect, "effect");
    }

    @Override
    public SoundEvent launchSound() {
        return launchSound;
    }

    public TargetEffect effect() {
        return effect;
    }

    @Override
    public boolean aims() {
        return false;
    }
}
