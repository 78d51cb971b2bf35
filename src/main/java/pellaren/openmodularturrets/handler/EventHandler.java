package pellaren.openmodularturrets.handler;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import pellaren.openmodularturrets.entity.projectile.AbstractOMTDamageSource;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.util.OMTUtil;

/** Counts turret kills on their bases and gives turret kills the base's looting level. */
public class EventHandler {

    /** How long after a turret hit a death from another cause (fire, a fall) still counts for the turret. */
    private static final long HIT_MEMORY_TICKS = 100;

    /**
     * A kill goes to the base named by the final blow's damage source, or else to the base tagged
     * on the entity by a recent turret hit. Player kills and other kills go to separate counters.
     */
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        EntityLivingBase entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) {
            return;
        }
        // The final blow's own base comes first. The tags only decide deaths from causes other
        // than a turret.
        TurretBase base = event.getSource() instanceof AbstractOMTDamageSource
                ? ((AbstractOMTDamageSource) event.getSource()).getBase() : taggedBase(entity);
        // Neither a turret hit nor a recent tag, so the death is not counted.
        if (base == null) {
            return;
        }
        if (entity instanceof EntityPlayer) {
            base.getLogic().increasePlayerKillCounter();
        } else {
            base.getLogic().increaseKillCounter();
        }
    }

    @SubscribeEvent
    public void onLootingLevel(LootingLevelEvent event) {
        // Math.max keeps a higher level already on the event, so a turret can raise the level but
        // never lower it.
        if (event.getDamageSource() instanceof AbstractOMTDamageSource) {
            // A base without fake-drops addons has no looting level and leaves the event's own.
            event.setLootingLevel(Math.max(event.getLootingLevel(),
                    ((AbstractOMTDamageSource) event.getDamageSource()).getLootingLevel()));
        }
    }

    /** The base that recently hit the entity, from the tags of its last turret hit. */
    private static TurretBase taggedBase(EntityLivingBase entity) {
        NBTTagCompound data = entity.getEntityData();
        // With a tagged time of 1000, a current time of 1100 still counts (difference 100, not
        // above HIT_MEMORY_TICKS), and 1101 does not.
        if (!data.func_74764_b(OMTUtil.TAG_HIT_TIME)
                || entity.field_70170_p.func_82737_E() - data.func_74763_f(OMTUtil.TAG_HIT_TIME) > HIT_MEMORY_TICKS) {
            return null;
        }
        TileEntity tileEntity = entity.field_70170_p.func_175625_s(new BlockPos(data.func_74762_e(OMTUtil.TAG_BASE_X),
                data.func_74762_e(OMTUtil.TAG_BASE_Y), data.func_74762_e(OMTUtil.TAG_BASE_Z)));
        // The base may have been broken or replaced since the hit; anything else at the tagged
        // position gives null.
        return tileEntity instanceof TurretBase ? (TurretBase) tileEntity : null;
    }
}
