package pellaren.openmodularturrets.api;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.core.turret.AmmoType;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.AbstractOMTDamageSource;
import pellaren.openmodularturrets.entity.projectile.ArmorBypassDamageSource;
import pellaren.openmodularturrets.entity.projectile.NormalDamageSource;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.TurretRegistry;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.util.OMTUtil;

/**
 * Entry point for addons talking to OpenModularTurrets.
 *
 * <p>Turrets are referenced by their {@link TurretType} ids and fully resolved
 * turrets/ammo come back as immutable {@link TurretDefinition}s and
 * {@link AmmoDefinition}s.</p>
 */
public final class OMTApi {

    private OMTApi() {
    }

    /**
     * Every registered turret.
     *
     * @throws IllegalStateException while turrets are still being registered
     */
    public static Collection<TurretDefinition> turrets() {
        // Every query below fails fast until the registry reports it is loaded, rather than
        // returning a partial view.
        requireRegistered();
        return TurretRegistry.turrets();
    }

    /**
     * The registered turret with the given id, if any.
     *
     * @throws IllegalStateException while turrets are still being registered
     */
    public static Optional<TurretDefinition> turret(TurretType type) {
        requireRegistered();
        return TurretRegistry.find(type);
    }

    /**
     * The loadable ammo definition with the given id, if any.
     *
     * @throws IllegalStateException while turrets are still being registered
     */
    public static Optional<AmmoDefinition> ammo(AmmoType type) {
        requireRegistered();
        return TurretRegistry.ammo(type);
    }

    /**
     * The turret block.
     *
     * @throws IllegalStateException if turrets are still being registered or
     *                               the turret has no block
     */
    public static Block block(TurretType type) {
        requireRegistered();
        // A null block means the turret has no block at this point, so it is reported as an
        // exception instead of being returned.
        Block block = ModBlocks.turret(type);
        if (block == null) {
            throw new IllegalStateException("Turret " + type + " has no block (disabled or too early)");
        }
        return block;
    }

    public static Item item(TurretType type) {
        // Shares the registration check and the no-block exception with block(type).
        return Item.func_150898_a(block(type));
    }

    /**
     * Whether the turret should treat the entity as a valid target.
     */
    public static boolean canDamage(TurretBase base, Entity entity) {
        return OMTUtil.canDamageEntity(entity, Objects.requireNonNull(base, "base"));
    }

    /**
     * Deals {@code amount} damage on behalf of the turret. Does nothing for
     * non-positive amounts or outside a server world.
     *
     * @param damageType key of the turret damage source
     * @param bypassArmor whether the damage ignores armour
     * @param direct the entity that carried the damage, or {@code null}
     */
    public static void hurt(TurretBase base, Entity target, String damageType, float amount, boolean bypassArmor, @Nullable Entity direct) {
        // Zero or negative damage and any non-server world return before any damage source is
        // built or any tags are set.
        if (amount <= 0.0F || !(base.func_145831_w() instanceof WorldServer)) return;

        WorldServer world = (WorldServer) base.func_145831_w();
        // The argument caps the looting level used for the damage source.
        int looting = base.getLogic().getLootingLevel(3);
        AbstractOMTDamageSource source = bypassArmor
                ? new ArmorBypassDamageSource(damageType, looting, base, world, direct != null)
                : new NormalDamageSource(damageType, looting, base, world, direct != null);

        // Players are hurt without the turret-hit tags that other targets get.
        if (!(target instanceof EntityPlayer)) {
            OMTUtil.setTagsForTurretHit(target, base);
        }
        target.func_70097_a(source, amount);
        // Resetting the hurt-resistance timer lets the next turret hit land at once instead of
        // being absorbed by invulnerability frames.
        target.field_70172_ad = 0;
    }

    private static void requireRegistered() {
        if (!TurretRegistry.isLoaded()) {
            throw new IllegalStateException("Turrets are still being registered");
        }
    }
}
