/*
 * Declares the plasma turret's projectile; its constructor takes no ammo stack, and its damage
 * split comes from ProjectileMath.plasmaSplit.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.World;

import pellaren.openmodularturrets.core.turret.ProjectileMath;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** The plasma turret's shot: flies straight, half its damage through armour. */
public class PlasmaProjectile extends TurretProjectile {

    {
        // Runs for both constructors, before their bodies.
        func_189654_d(true);
    }

    public PlasmaProjectile(World world) {
        super(world);
    }

    public PlasmaProjectile(World world, TurretBase turretBase) {
        super(world, turretBase);
    }

    @Override
    protected TurretType getType() {
        return TurretType.PLASMA_TURRET;
    }

    @Override
    protected ProjectileMath.Split split(int damage) {
        // Applied by the parent's hurt to the amplified damage, after the health-based bonus is
        // added.
        return ProjectileMath.plasmaSplit(damage);
    }
}
