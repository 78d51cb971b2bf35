// Stand-in for Minecraft 1.12.2's EntityLivingBase: health, armour, hurt resistance, potion effects and death
// (posting Forge's LivingDeathEvent, then LootingLevelEvent for the drops, of which there are none here); removed
// 20 ticks after dying.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public abstract class EntityLivingBase extends Entity {
    protected float field_110153_bc;
    private int deathTime;
    private boolean dead;
    private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
    private float health;

    public EntityLivingBase(World world) {
        super(world);
        health = func_110138_aP();
    }

    public float func_110143_aJ() { return health; }
    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }
    public float func_110138_aP() { return 20.0F; }
    public int func_70658_aO() { return 0; }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    @Override
    public boolean func_70067_L() { return !field_70128_L; }

    public boolean func_70644_a(Potion potion) { return activePotionsMap.containsKey(potion); }

    public void func_70690_d(PotionEffect effect) {
        PotionEffect current = activePotionsMap.get(effect.func_188419_a());
        if (current == null) activePotionsMap.put(effect.func_188419_a(), effect);
        else current.func_76452_a(effect);
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Unlike the game, this posts none of Forge's attack, hurt or damage events and applies no
        // knockback.
        if (field_70170_p.field_72995_K || health <= 0.0F) return false;
        if (field_70172_ad > 10.0F) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
        } else {
            field_70172_ad = 20;
            func_70665_d(source, amount);
        }
        field_110153_bc = amount;
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    protected void func_70665_d(DamageSource source, float amount) {
        float armor = source.func_76363_c() ? 0.0F : func_70658_aO();
        func_70606_j(health - amount * (1.0F - Math.max(armor * 0.2F, Math.min(20.0F, armor - amount / 2.0F)) / 25.0F));
    }

    public void func_70645_a(DamageSource cause) {
        // The event's cancellation is ignored here, while in the game a cancelled LivingDeathEvent
        // stops the death.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause));
        if (dead) return;
        dead = true;
        if (!field_70170_p.field_72995_K) MinecraftForge.EVENT_BUS.post(new LootingLevelEvent(this, cause, 0));
    }

    @Override
    public void func_70030_z() {
        super.func_70030_z();
        if (field_70172_ad > 0) --field_70172_ad;
        activePotionsMap.values().removeIf(effect -> !effect.func_76455_a(this));
        if (health <= 0.0F && ++deathTime >= 20) func_70106_y();
    }
}
