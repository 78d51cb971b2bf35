package pellaren.openmodularturrets.config;

/** One base tier's section in the config file. */
public class BaseSetting {
    /**
     * Energy the base stores, the I/O value and how many turrets it carries, in that constructor
     * order.
     */
    public int baseMaxCharge;
    public int baseMaxIo;
    public int baseMaxTurrets;

    public BaseSetting(int baseMaxCharge, int baseMaxIo, int baseMaxTurrets) {
        this.baseMaxCharge = baseMaxCharge;
        this.baseMaxIo = baseMaxIo;
        this.baseMaxTurrets = baseMaxTurrets;
    }
}
