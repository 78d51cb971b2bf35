// Stand-in for Minecraft 1.12.2's PotionEffect: an effect with duration (ticks) and amplifier.
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect {
    private final Potion potion;
    private int duration, amplifier;

    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Potion func_188419_a() { return potion; }

    public void func_76452_a(PotionEffect other) {
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
        }
    }

    /**
     * This stub only counts the duration down; Minecraft also applies the effect's action to the
     * entity when it is due.
     */
    public boolean func_76455_a(EntityLivingBase entity) {
        if (duration > 0) duration--;
        return duration > 0;
    }
}
