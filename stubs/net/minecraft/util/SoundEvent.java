// Stand-in for Minecraft 1.12.2's SoundEvent: a registered sound (never played here).
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    /**
     * Keeps no name, unlike the game.
     */
    public SoundEvent(ResourceLocation soundName) {}
}
