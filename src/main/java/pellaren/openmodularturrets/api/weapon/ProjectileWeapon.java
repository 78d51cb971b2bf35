package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

import pellaren.openmodularturrets.entity.projectile.TurretProjectile;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * A turret weapon that aims and launches a {@link TurretProjectile} entity built by its
 * factory.
 */
public final class ProjectileWeapon implements TurretWeapon {

    /** Default launch speed. */
    public static final float DEFAULT_SPEED = 3.0f;

    private final SoundEvent launchSound;
    private final float speed;
    private final ProjectileFactory factory;

    public ProjectileWeapon(SoundEvent launchSound, float speed, ProjectileFactory factory) {
        this.launchSound = Objects.requireNonNull(launchSound, "launchSound");
        // Speed is not validated, so zero or negative values are accepted as given.
        this.speed = speed;
        this.factory = Objects.requireNonNull(factory, "factory");
    }

    /** Creates a weapon using the default launch speed. */
    public static ProjectileWeapon of(SoundEvent launchSound, ProjectileFactory factory) {
        return new ProjectileWeapon(launchSound, DEFAULT_SPEED, factory);
    }

    @Override
    public SoundEvent launchSound() {
        return launchSound;
    }

    public float speed() {
        return speed;
    }

    public ProjectileFactory factory() {
        return factory;
    }

    @Override
    public boolean aims() {
        return true;
    }

    /** Builds the projectile entity for one shot. */
    @FunctionalInterface
    public interface ProjectileFactory {
        /**
         * Target may be null. The factory may return null, and the caller must handle a shot that
         * produced no projectile.
         */
        @Nullable TurretProjectile create(World world, ItemStack ammo, @Nullable Entity target, TurretBase turret);
    }
}
