package pellaren.openmodularturrets.util;

import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.core.security.DamageRules;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** Links Minecraft entities to the turret rules. */
public final class OMTUtil {

    /** Persistent-data keys of the last turret hit: the firing base's position and the world time. */
    public static final String TAG_BASE_X = "omtBaseX";
    public static final String TAG_BASE_Y = "omtBaseY";
    public static final String TAG_BASE_Z = "omtBaseZ";
    public static final String TAG_HIT_TIME = "omtHitTime";

    private OMTUtil() {
    }

    /** Whether a shot from {@code base} may damage {@code entity}, by the base's trust. */
    public static boolean canDamageEntity(Entity entity, TurretBase base) {
        // The trust manager may be null. The Optional leaves it to DamageRules to decide what
        // having none means.
        return DamageRules.canDamage(Optional.ofNullable(base.getLogic().getTrustManager()), victim(entity));
    }

    private static DamageRules.Victim victim(Entity entity) {
        // Checked in this order: player, owned pet, projectile, then anything else. An entity
        // matching several takes the first.
        if (entity instanceof EntityPlayer) {
            return new DamageRules.Victim.Player(PlayerUtil.getPlayerInfo((EntityPlayer) entity).identity());
        }
        // A pet without an owner is judged as any other entity.
        if (entity instanceof EntityTameable && ((EntityTameable) entity).func_184753_b() != null) {
            // Only the owner's id is known here, so the name is null.
            return new DamageRules.Victim.Pet(new PlayerIdentity(((EntityTameable) entity).func_184753_b(), null));
        }
        if (entity instanceof IProjectile) {
            return new DamageRules.Victim.Projectile();
        }
        return new DamageRules.Victim.Other();
    }

    /** Records in the entity's persistent data which base hit it and when, so a later death counts for it. */
    public static void setTagsForTurretHit(Entity entity, TurretBase base) {
        // Each hit overwrites the previous one, so the last base to hit is the one recorded. The
        // time is stored as a long.
        NBTTagCompound data = entity.getEntityData();
        data.func_74768_a(TAG_BASE_X, base.func_174877_v().func_177958_n());
        data.func_74768_a(TAG_BASE_Y, base.func_174877_v().func_177956_o());
        data.func_74768_a(TAG_BASE_Z, base.func_174877_v().func_177952_p());
        data.func_74772_a(TAG_HIT_TIME, base.func_145831_w().func_82737_E());
    }
}
