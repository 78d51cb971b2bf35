package pellaren.openmodularturrets.core.world;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * What a turret base finds on one of its sides.
 */
public interface Neighbour {
    /** A turret head of the given type. */
    final class Turret implements Neighbour {
        /**
         * Fixed at construction; the neighbour never changes type.
         */
        private final TurretType type;

        public Turret(TurretType type) {
            this.type = type;
        }

        public TurretType type() {
            return type;
        }
    }
}
