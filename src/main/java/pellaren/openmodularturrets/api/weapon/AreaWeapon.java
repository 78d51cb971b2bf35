package pellaren.openmodularturrets.api.weapon;

import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/**
 * A turret weapon that strikes a whole set of living targets within an area around the turret
 * at once. It does not aim.
 */
public final class AreaWeapon implements TurretWeapon {

    /** Applies the strike to all targets found in the area. */
    @FunctionalInterface
    public interface AreaStrike {
        /**
         * The target list is the set found inside the box from area(); the strike handles all of
         * them in one call rather than once per entity.
         */
        void strike(WorldServer world, TurretTileEntity turret, TurretBase base, List<EntityLivingBase> targets);
    }

    private final SoundEvent launchSound;
    /**
     * Evaluated per turret, so the box can follow that turret's position or range instead of being
     * fixed when the weapon is built.
     */
    private final Function<TurretTileEntity, AxisAlignedBB> area;
    private final AreaStrike strike;

    public AreaWeapon(SoundEvent launchSound, Function<TurretTileEntity, AxisAlignedBB> area,
                      AreaStrike strike) {
        // All three parts are required, so a built weapon never holds a null and callers need no
        // null checks.
        this.launchSound = Objects.requireNonNull(launchSound, "launchSound");
        this.area = Objects.requireNonNull(area, "area");
        this.strike = Objects.requireNonNull(strike, "strike");
    }

    @Override
    public SoundEvent launchSound() {
        return launchSound;
    }

    public Function<TurretTileEntity, AxisAlignedBB> area() {
        return area;
    }

    public AreaStrike strike() {
        return strike;
    }

    @Override
    public boolean aims() {
        return false;
    }
}
