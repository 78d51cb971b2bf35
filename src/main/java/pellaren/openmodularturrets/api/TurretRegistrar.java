package pellaren.openmodularturrets.api;

/**
 * Handed to {@link OMTPlugin#registerTurrets}; open only while turrets are being registered.
 */
public interface TurretRegistrar {

    /**
     * @throws IllegalArgumentException if the turret's type already has a definition
     */
    void registerTurret(TurretDefinition turret);

    /**
     * @throws IllegalArgumentException if the ammo type already has a definition
     */
    void registerAmmo(AmmoDefinition ammo);
}
