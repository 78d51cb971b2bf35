package pellaren.openmodularturrets.api.tileentity;

/**
 * A turret base, as turret heads see it.
 */
public interface ITurretBase {
}
