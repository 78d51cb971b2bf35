/*
 * Checks TurretMath's aiming angles for each mount face, pitch limits and shot lead, plus the
 * flight, damage and split helpers in ProjectileMath and RayMath.
 */
package pellaren.openmodularturrets.core.turret;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.core.world.Face;
import pellaren.openmodularturrets.core.world.Vector3;

class TurretMathTest {
    private static final double EPS = 1e-4;

    @Test
    void anglesPerMountFace() {
        TurretMath.Angles up = TurretMath.anglesFor(Face.UP, new Vector3(1, 0, 0));
        // From an UP mount, aiming along +x gives yaw 90 and pitch 0.
        assertEquals(new TurretMath.Angles(90, 0), up);
        // An UP mount cannot aim at a point below it.
        assertFalse(TurretMath.canAim(Face.UP, new Vector3(0, -2, 1)));
        // limit raises pitch -80 to MIN_PITCH and leaves yaw unchanged.
        assertEquals(new TurretMath.Angles(30, TurretMath.MIN_PITCH), TurretMath.limit(new TurretMath.Angles(30, -80)));
        // Dividing by 7 gives a unit vector, since 4 + 9 + 36 = 49.
        Vector3 aim = new Vector3(2, 3, -6).scale(1 / 7.0);
        // Angles from an EAST mount, turned back into a direction, must give the original aim.
        Vector3 back = TurretMath.direction(Face.EAST, TurretMath.anglesFor(Face.EAST, aim));
        assertEquals(0, back.subtract(aim).length(), EPS);
        // The difference is taken across the wrap at 180, so 170 and -170 are 20 apart.
        assertEquals(20, TurretMath.angleDifference(170, -170), EPS);
    }

    @Test
    void leadAim() {
        TurretMath.Lead lead = TurretMath.lead(new Vector3(10, 0, 0), new Vector3(0, 0, 0.1), 1, 0.03);
        // This time is computed from DRAG_AIR, and the lead's offsets are checked against it.
        double time = Math.log(0.9) / Math.log(ProjectileMath.DRAG_AIR);
        // Sideways lead is the target's speed of 0.1 per tick times the flight time.
        assertEquals(0.1 * time, lead.direction().z(), EPS);
        assertEquals(ProjectileMath.dropAfter(time, 0.03) - 0.1, lead.direction().y(), EPS);
        // A target at the origin gives a speed factor of 1.
        assertEquals(1, TurretMath.lead(Vector3.ZERO, new Vector3(1, 0, 0), 1, 0.03).speedFactor());
    }

    @Test
    void projectileFlightAndDamage() {
        assertEquals(11, ProjectileMath.damageWithAmp(10, 2, 0.05, 19.7f));
        Vector3 motion = ProjectileMath.nextMotion(new Vector3(1, 0, 0), false, false, 0.05);
        // One step of motion drag turns x speed 1 into 0.99, and gravity 0.05 gives y -0.05.
        assertEquals(0.99, motion.x(), EPS);
        assertEquals(-0.05, motion.y(), EPS);
        // A 100-block flight at speed 1 is capped at MAX_AGE.
        assertEquals(ProjectileMath.MAX_AGE, ProjectileMath.flightTime(100, 1));
        assertEquals(1.995, ProjectileMath.dropAfter(2.5, 1), EPS);
        // A grenade of 10 splits into parts of 9 and 1.
        assertEquals(new ProjectileMath.Split(9, 1), ProjectileMath.grenadeSplit(10));
        assertEquals(0.015, ProjectileMath.raySpread(1, 1, 10, 10), EPS);
    }

    @Test
    void rayDamageFollowsTheProfile() {
        assertEquals(1.6, RayMath.damageModifier(RayProfile.LASER, 0), EPS);
        assertEquals(6, RayMath.arcJumpRange(2), EPS);
        assertEquals(16.9f, RayMath.damage(10, 1.5, 0.1, 19.9f), EPS);
        // An ARC ray of 10 splits into parts of 6 and 4.
        assertEquals(new ProjectileMath.Split(6, 4), RayMath.split(RayProfile.ARC, 10));
    }
}
