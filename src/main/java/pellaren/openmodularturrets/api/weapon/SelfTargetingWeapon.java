package pellaren.openmodularturrets.api.weapon;

import java.util.List;
import java.util.Objects;

import net.minecraft.entity.Entity;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * A turret weapon that picks its own targets through a {@link TargetPicker} and acts on them
 * through a {@link Shot}. Its callbacks receive the turret so they can drive it directly.
 */
public final class SelfTargetingWeapon implements TurretWeapon {

    /** Ticks to wait before retrying. */
    public static final int RETRY_TICKS = 5;

    /** Picks targets for the turret. */
    @FunctionalInterface
    public interface TargetPicker {
        /**
         * Selection is left entirely to the picker; an empty list means no targets were found.
         */
        List<Entity> pick(WorldServer world, TurretTileEntity turret, TurretBase base);
    }

    /** Performs the turret's action against its targets. */
    @FunctionalInterface
    public interface Shot {
        /**
         * Receives the list returned by pick(), together with the turret and base, so the shot can
         * act on the turret directly.
         */
        void fire(WorldServer world, TurretTileEntity turret, TurretBase base, List<Entity> targets);
    }

    private final SoundEvent launchSound;
    private final boolean aims;
    private final TargetPicker picker;
    private final Shot shot;

    /**
     * The aims flag is taken as given; the sound, picker and shot must not be null.
     */
    public SelfTargetingWeapon(SoundEvent launchSound, boolean aims, TargetPicker picker, Shot shot) {
        this.launchSound = Objects.requireNonNull(launchSound, "launchSound");
        this.aims = aims;
        this.picker = Objects.requireNonNull(picker, "picker");
        this.shot = Objects.requireNonNull(shot, "shot");
    }

    @Override
    public SoundEvent launchSound() {
        return launchSound;
    }

    @Override
    public boolean aims() {
        return aims;
    }

    public TargetPicker picker() {
        return picker;
    }

    public Shot shot() {
        return shot;
    }
}
