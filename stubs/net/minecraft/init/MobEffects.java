// Stand-in for Minecraft 1.12.2's MobEffects: the effects the project names.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion field_76421_d = new Potion(true, 5926017) {};
    public static final Potion field_76437_t = new Potion(true, 4738376) {};
}
