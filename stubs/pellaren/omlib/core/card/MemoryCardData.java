// Part of a small replacement for the missing omlib library, written from its callers in this project.
package pellaren.omlib.core.card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.core.security.TrustedPlayer;

/**
 * What a memory card holds: where it was copied from, a turret base's settings (turret-base cards
 * only), the trust list and, when copied, the camo.
 */
public final class MemoryCardData {
    public enum Source {
        TURRET_BASE,
        CAMO_TRAP
    }

    private final Source source;
    private final BaseSettings base;
    private final TrustSettings trust;
    private final CamoSettings camo;

    /**
     * @throws IllegalArgumentException for a turret-base card without base settings or a camo-trap
     *                                  card with them
     */
    public MemoryCardData(Source source, BaseSettings base, TrustSettings trust, CamoSettings camo) {
        if ((source == Source.TURRET_BASE) != (base != null)) {
            throw new IllegalArgumentException("A " + source + " card " + (base == null ? "needs" : "takes no")
                    + " base settings");
        }
        this.source = source;
        this.base = base;
        this.trust = Objects.requireNonNull(trust);
        this.camo = camo;
    }

    public Source source() {
        return source;
    }

    public BaseSettings base() {
        return base;
    }

    public TrustSettings trust() {
        return trust;
    }

    public CamoSettings camo() {
        return camo;
    }

    public static final class BaseSettings {
        private final MachineMode mode;
        private final boolean multiTargeting;
        private final boolean targetPlayers;
        private final boolean targetMobs;
        private final boolean targetPassive;
        private final int range;

        public BaseSettings(MachineMode mode, boolean multiTargeting, boolean targetPlayers, boolean targetMobs,
                            boolean targetPassive, int range) {
            this.mode = mode;
            this.multiTargeting = multiTargeting;
            this.targetPlayers = targetPlayers;
            this.targetMobs = targetMobs;
            this.targetPassive = targetPassive;
            this.range = range;
        }

        public MachineMode mode() {
            return mode;
        }

        public boolean multiTargeting() {
            return multiTargeting;
        }

        public boolean targetPlayers() {
            return targetPlayers;
        }

        public boolean targetMobs() {
            return targetMobs;
        }

        public boolean targetPassive() {
            return targetPassive;
        }

        public int range() {
            return range;
        }
    }

    public static final class TrustSettings {
        private final List<TrustedPlayer> trustedPlayers;

        public TrustSettings(List<TrustedPlayer> trustedPlayers) {
            this.trustedPlayers = Collections.unmodifiableList(new ArrayList<>(trustedPlayers));
        }

        public List<TrustedPlayer> trustedPlayers() {
            return trustedPlayers;
        }
    }

    /** {@code disguise} is a block registry name with an optional "@meta"; null for the default look. */
    public static final class CamoSettings {
        private final String disguise;
        private final CamoLight light;

        public CamoSettings(String disguise, CamoLight light) {
            this.disguise = disguise;
            this.light = light;
        }

        public String disguise() {
            return disguise;
        }

        public CamoLight light() {
            return light;
        }
    }
}
