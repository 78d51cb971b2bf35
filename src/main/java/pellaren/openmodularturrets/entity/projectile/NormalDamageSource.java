/*
 * Creates turret damage sources that keep armour in play, as no bypass flag is set beyond the
 * parent's setup.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.World;

import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** Turret damage that armour reduces. */
public class NormalDamageSource extends AbstractOMTDamageSource {

    public NormalDamageSource(String damageType, int lootingLevel, TurretBase base, World world, boolean projectile) {
        super(damageType, lootingLevel, base, world, projectile);
    }
}
