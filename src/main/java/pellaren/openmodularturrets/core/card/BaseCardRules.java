/*
 * Copies a turret base's mode, multi-targeting flag, player, mob and passive targeting toggles and
 * range into a memory card settings record (capture), and writes such a record back onto a base
 * (apply).
 */
package pellaren.openmodularturrets.core.card;

import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.machine.TargetingSettings;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;

public final class BaseCardRules {

    private BaseCardRules() {
    }

    public static MemoryCardData.BaseSettings capture(TurretBaseLogic logic) {
        TargetingSettings targeting = logic.getTargetingSettings();
        return new MemoryCardData.BaseSettings(
                logic.getMode(),
                logic.isMultiTargeting(),
                targeting.isTargetPlayers(),
                targeting.isTargetMobs(),
                targeting.isTargetPassive(),
                targeting.getRange()
        );
    }

    public static void apply(MemoryCardData.BaseSettings settings, TurretBaseLogic logic) {
        logic.setMode(settings.mode());
        logic.setMultiTargeting(settings.multiTargeting());
        logic.setTargetPlayers(settings.targetPlayers());
        logic.setTargetMobs(settings.targetMobs());
        logic.setTargetPassive(settings.targetPassive());
        // Runs before the max range is read on the next line, so the cap uses the value it leaves
        // in place.
        logic.updateMaxRange();
        // A card range above the receiving base's maximum is cut down to that maximum; for
        // example, a stored range of 20 with a maximum of 12 becomes 12.
        logic.setRange(Math.min(settings.range(), logic.getTargetingSettings().getMaxRange()));
    }
}
