package pellaren.openmodularturrets.core.settings;

import java.util.Set;

import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * The configured values the base logic and target selection read.
 */
public interface LogicSettings {
    /**
     * Stats for one turret type, built from its config section.
     */
    TurretStats turret(TurretType type);

    /** Stats for a base tier, 1 to 5. */
    BaseTierStats baseTier(int tier);

    int solarPanelGeneration();

    int redstoneReactorGeneration();

    boolean turretsNeedAmmo();

    boolean turretsConcealWithoutAddon();

    boolean globalCanTargetPlayers();

    boolean globalCanTargetNeutrals();

    boolean globalCanTargetMobs();

    /** Entity type ids ({@code namespace:path}) that are never targeted. */
    Set<String> blockedEntities();

    Set<String> forcedHostileEntities();

    Set<String> forcedNeutralEntities();

    /** How far past a turret's base range players are warned. */
    int turretWarningDistance();

    int targetSearchTicks();
}
