/*
 * Registers the eight turret projectile entity classes with Forge under the given mod instance,
 * using ids and names built from the mod id.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.entity.projectile.BlazingClayProjectile;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;
import pellaren.openmodularturrets.reference.Reference;

public class ModEntities {
    /**
     * Each call passes the same text as both the ResourceLocation and the entity name, for example
     * "openmodularturrets:rocketProjectile". It also passes an explicit mod-local numeric id from
     * 1 to 8, a tracking range of 64, an update frequency of 64 and velocity updates enabled. The
     * numeric ids must stay unique within this mod, so a new projectile needs an unused number
     * such as 9. Reordering these calls does not change which id each class gets, because the
     * numbers are explicit.
     */
    public static void registerProjectiles(OpenModularTurrets mod) {
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":rocketProjectile"),
                RocketProjectile.class, Reference.MOD_ID + ":rocketProjectile",
                1, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":grenadeProjectile"),
                GrenadeProjectile.class, Reference.MOD_ID + ":grenadeProjectile",
                2, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":bulletProjectile"),
                BulletProjectile.class, Reference.MOD_ID + ":bulletProjectile",
                3, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":disposableTurretProjectile"),
                DisposableTurretProjectile.class, Reference.MOD_ID + ":disposableTurretProjectile",
                4, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":blazingClayProjectile"),
                BlazingClayProjectile.class, Reference.MOD_ID + ":blazingClayProjectile",
                5, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":plasmaProjectile"),
                PlasmaProjectile.class, Reference.MOD_ID + ":plasmaProjectile",
                6, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":arrowProjectile"),
                ArrowProjectile.class, Reference.MOD_ID + ":arrowProjectile",
                7, mod, 64, 64, true);
        EntityRegistry.registerModEntity(new ResourceLocation(Reference.MOD_ID + ":potatoProjectile"),
                PotatoProjectile.class, Reference.MOD_ID + ":potatoProjectile",
                8, mod, 64, 64, true);
    }
}
