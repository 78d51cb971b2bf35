/*
 * Holds the mod's identity constants: id, display name, version, accepted Minecraft version range
 * and the required omlib dependency range.
 */
package pellaren.openmodularturrets.reference;

public class Reference {
    public static final String MOD_ID = "openmodularturrets";
    public static final String NAME = "Open Modular Turrets";
    public static final String VERSION = "4.0.0-beta.1";
    public static final String ACCEPTED_MINECRAFT_VERSION = "[1.12,1.12.9]";
    public static final String DEPENDENCIES = "required-after:omlib@[4.0.0-beta.1,5.0.0-alpha)";
}
