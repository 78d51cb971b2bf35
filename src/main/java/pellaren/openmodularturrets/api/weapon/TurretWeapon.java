package pellaren.openmodularturrets.api.weapon;

import net.minecraft.util.SoundEvent;

/**
 * Declares a turret's targeting and firing <em>behavior</em>, decoupled from the turret's
 * block type.
 */
public interface TurretWeapon {

    /** Sound played when the turret launches its attack. */
    SoundEvent launchSound();

    /** Whether the turret should aim (set pitch/yaw) toward its target. */
    boolean aims();
}
