/*
 * Creates turret damage sources with the armour-bypass flag set after the shared setup.
 */
package pellaren.openmodularturrets.entity.projectile;

import net.minecraft.world.World;

import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** Turret damage that armour does not reduce. */
public class ArmorBypassDamageSource extends AbstractOMTDamageSource {

    public ArmorBypassDamageSource(String damageType, int lootingLevel, TurretBase base, World world,
                                   boolean projectile) {
        super(damageType, lootingLevel, base, world, projectile);
        // Runs after the parent constructor, so the projectile flag the parent may set stays in
        // place.
        func_76348_h();
    }
}
