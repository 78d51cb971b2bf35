/*
 * Holds the mod's configuration as four static section objects whose public fields carry the
 * defaults. Forge's config system, bound by the @Config annotation on the class, reads and writes
 * those fields under the names given by @Config.Name. Turret entries are TurretSetting objects
 * built by one helper, so every built-in turret shares the same upgrade and recycler figures; base
 * tiers are BaseSetting triples. The section references are final, so readers always see the same
 * objects and only their field values change.
 */
package pellaren.openmodularturrets.config;

import net.minecraftforge.common.config.Config;

import pellaren.openmodularturrets.reference.Reference;

/**
 * OMT's Forge config, {@code openmodularturrets.cfg}. The root category is empty, so each field below
 * is a top-level section: {@code general}, {@code turrets}, {@code bases} and {@code miscellaneous}.
 */
@Config(modid = Reference.MOD_ID, category = "")
public class OMTConfig {

    /**
     * The section name in the file comes from this annotation, not from the field name.
     */
    @Config.Name("general")
    public static final ConfigGeneral GENERAL = new ConfigGeneral();

    @Config.Name("turrets")
    public static final ConfigTurrets TURRETS = new ConfigTurrets();

    @Config.Name("bases")
    public static final ConfigBases BASES = new ConfigBases();

    @Config.Name("miscellaneous")
    public static final ConfigMiscellaneous MISCELLANEOUS = new ConfigMiscellaneous();

    /** Entity ids; an id without a namespace means {@code minecraft:}. */
    public static class ConfigGeneral {
        public String[] stringMobBlackList = {};
        public String[] stringMobForceList = {};
        public String[] stringNeutralForceList = {};
    }

    /** A new instance holds the defaults. */
    public static class ConfigTurrets {
        public boolean doTurretsNeedAmmo = true;
        public boolean canTurretsConcealWithoutAddon = false;
        public boolean canRailgunDestroyBlocks = false;
        public boolean globalCanTargetPlayers = true;
        public boolean globalCanTargetNeutrals = true;
        public boolean globalCanTargetMobs = true;
        public int turretWarningDistance = 5;
        public int turretTargetSearchTicks = 10;
        public double turretSoundVolume = 0.8;

        /**
         * Helper argument order is range, fire rate, damage, power usage, accuracy deviation,
         * maximum simultaneous; the disposable turret thus starts with range 10, fire rate 20,
         * damage 2, power usage 50, deviation 10.0 and 4 at once.
         */
        @Config.Name("disposable turret")
        public TurretSetting disposable_turret = turret(10, 20, 2, 50, 10.0, 4);
        @Config.Name("potato cannon turret")
        public TurretSetting potato_cannon_turret = turret(12, 20, 3, 75, 10.0, 4);
        @Config.Name("crossbow turret")
        public TurretSetting crossbow_turret = turret(16, 15, 3, 100, 5.0, 4);
        @Config.Name("melee turret")
        public TurretSetting melee_turret = turret(3, 10, 4, 50, 0.0, 2);
        @Config.Name("machine gun turret")
        public TurretSetting machine_gun_turret = turret(18, 5, 2, 150, 10.0, 4);
        @Config.Name("incendiary turret")
        public TurretSetting incendiary_turret = turret(16, 20, 4, 200, 10.0, 4);
        @Config.Name("grenade turret")
        public TurretSetting grenade_turret = turret(20, 40, 6, 400, 10.0, 4);
        @Config.Name("slowing turret")
        public TurretSetting slowing_turret = turret(16, 20, 0, 300, 0.0, 2);
        @Config.Name("rocket turret")
        public TurretSetting rocket_turret = turret(30, 60, 12, 800, 5.0, 4);
        @Config.Name("teleporter turret")
        public TurretSetting teleporter_turret = turret(16, 40, 0, 1000, 0.0, 2);
        @Config.Name("arc turret")
        public TurretSetting arc_turret = turret(16, 30, 10, 1200, 0.0, 4);
        @Config.Name("laser turret")
        public TurretSetting laser_turret = turret(24, 10, 8, 1500, 0.0, 4);
        @Config.Name("railgun turret")
        public TurretSetting railgun_turret = turret(40, 80, 30, 3000, 0.0, 2);
        @Config.Name("plasma turret")
        public TurretSetting plasma_turret = turret(24, 20, 12, 2000, 5.0, 4);

        /** The upgrade and recycler values are the same for every built-in turret. */
        private static TurretSetting turret(int range, int fireRate, int damage, int powerUsage, double deviation,
                                            int maxSimultaneous) {
            // Fills the other eight constructor arguments: enabled true, then damage amp 0.05,
            // fire-rate upgrade 0.10, range upgrade 2, accuracy upgrade 0.20, efficiency upgrade
            // 0.08, recycler negate 0.10 and recycler add 0.05, so a change here alters the
            // default for all fourteen turrets at once.
            return new TurretSetting(true, range, fireRate, damage, powerUsage, deviation, maxSimultaneous,
                    0.05, 0.10, 2, 0.20, 0.08, 0.10, 0.05);
        }
    }

    public static class ConfigBases {
        public boolean baseCamoEnabled = true;
        /**
         * Each tier is (max charge, max IO, max turrets), and every figure grows from tier one to
         * tier five: charge goes 500, 5000, 25000, 75000, 150000 and turrets 2 to 6.
         */
        public BaseSetting baseTierOne = new BaseSetting(500, 50, 2);
        public BaseSetting baseTierTwo = new BaseSetting(5000, 250, 3);
        public BaseSetting baseTierThree = new BaseSetting(25000, 750, 4);
        public BaseSetting baseTierFour = new BaseSetting(75000, 1500, 5);
        public BaseSetting baseTierFive = new BaseSetting(150000, 3000, 6);
    }

    public static class ConfigMiscellaneous {
        public int solarPanelAddonGen = 5;
        public int redstoneReactorAddonGen = 100;
        public int generatorCapacity = 10000;
        public int generatorEnergyPerTick = 20;
        public int generatorMaxOutput = 200;
    }
}
