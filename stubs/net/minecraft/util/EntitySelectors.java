// Stand-in for Minecraft 1.12.2's EntitySelectors: common entity filters.
package net.minecraft.util;

import java.util.function.Predicate;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public final class EntitySelectors {
    public static final Predicate<Entity> field_180132_d = e -> !(e instanceof EntityPlayer p) || !p.func_175149_v();
}
