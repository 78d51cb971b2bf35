// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.util;

import net.minecraft.nbt.NBTTagCompound;

/**
 * The Minecraft-side twin of {@link pellaren.omlib.core.machine.TargetingSettings}: what a machine
 * targets and how far it reaches, readable from NBT.
 */
public class TargetingSettings {
    private final boolean targetPlayers;
    private final boolean targetMobs;
    private final boolean targetPassive;
    private final int range;

    private TargetingSettings(boolean targetPlayers, boolean targetMobs, boolean targetPassive, int range) {
        this.targetPlayers = targetPlayers;
        this.targetMobs = targetMobs;
        this.targetPassive = targetPassive;
        this.range = range;
    }

    public static TargetingSettings fromCore(pellaren.omlib.core.machine.TargetingSettings settings) {
        return new TargetingSettings(settings.isTargetPlayers(), settings.isTargetMobs(), settings.isTargetPassive(),
                settings.getRange());
    }

    public static TargetingSettings readFromNBT(NBTTagCompound tag) {
        return new TargetingSettings(tag.func_74767_n("targetPlayers"), tag.func_74767_n("targetMobs"),
                tag.func_74767_n("targetPassive"), tag.func_74762_e("range"));
    }

    public boolean isTargetPlayers() {
        return targetPlayers;
    }

    public boolean isTargetMobs() {
        return targetMobs;
    }

    public boolean isTargetPassive() {
        return targetPassive;
    }

    public int getRange() {
        return range;
    }
}
