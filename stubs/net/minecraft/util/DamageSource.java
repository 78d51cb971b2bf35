// Stand-in for Minecraft 1.12.2's DamageSource: the kind of a hit and whether armour reduces it.
package net.minecraft.util;

public class DamageSource {
    public static final DamageSource field_76370_b = new DamageSource("onFire").func_76348_h();

    private boolean isUnblockable;

    public DamageSource(String damageType) {}

    public DamageSource func_76348_h() {
        isUnblockable = true;
        return this;
    }

    /**
     * Sets no projectile flag, unlike the game.
     */
    public DamageSource func_76349_b() { return this; }

    public boolean func_76363_c() { return isUnblockable; }
}
