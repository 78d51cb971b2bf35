// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.machine;

/**
 * What a machine targets and how far it reaches; the range stays within 0 and the max range.
 */
public class TargetingSettings {
    private boolean targetPlayers;
    private boolean targetMobs;
    private boolean targetPassive;
    private int range;
    private int maxRange;

    public TargetingSettings(boolean targetPlayers, boolean targetMobs, boolean targetPassive, int range,
                             int maxRange) {
        this.targetPlayers = targetPlayers;
        this.targetMobs = targetMobs;
        this.targetPassive = targetPassive;
        this.range = range;
        this.maxRange = maxRange;
    }

    /** Mobs only, with no reach until a max range is known. */
    public static TargetingSettings defaults() {
        return new TargetingSettings(false, true, false, 0, 0);
    }

    public boolean isTargetPlayers() {
        return targetPlayers;
    }

    public void setTargetPlayers(boolean targetPlayers) {
        this.targetPlayers = targetPlayers;
    }

    public boolean isTargetMobs() {
        return targetMobs;
    }

    public void setTargetMobs(boolean targetMobs) {
        this.targetMobs = targetMobs;
    }

    public boolean isTargetPassive() {
        return targetPassive;
    }

    public void setTargetPassive(boolean targetPassive) {
        this.targetPassive = targetPassive;
    }

    public int getRange() {
        return range;
    }

    public void setRange(int range) {
        this.range = Math.max(0, Math.min(range, maxRange));
    }

    public int getMaxRange() {
        return maxRange;
    }

    /** A range beyond the new max is lowered to it. */
    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
        if (range > maxRange) {
            range = Math.max(0, maxRange);
        }
    }
}
