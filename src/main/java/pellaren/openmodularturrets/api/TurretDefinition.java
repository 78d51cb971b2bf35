/*
 * Holds one turret's type, weapon and default stats, all required and null-checked, plus an
 * optional ambient effect. The public constructor leaves that effect null, while the builder
 * collects it and passes everything to the private constructor on build. Each field is final, so a
 * definition cannot change once created.
 */
package pellaren.openmodularturrets.api;

import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import pellaren.openmodularturrets.api.weapon.TurretWeapon;
import pellaren.openmodularturrets.core.settings.TurretStats;
import pellaren.openmodularturrets.core.turret.TurretType;

/**
 * A turret: the weapon it fires and the stats it ships with by default.
 */
public final class TurretDefinition {

    private final TurretType type;
    private final TurretWeapon weapon;
    private final TurretStats defaultStats;
    /**
     * Null when no effect was set, so callers must check before spawning.
     */
    @Nullable
    private final AmbientEffect ambientEffect;

    public TurretDefinition(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
        this(type, weapon, defaultStats, null);
    }

    /**
     * The builder does no null checks of its own, so a null type, weapon or stats only fails here,
     * when build is called.
     */
    private TurretDefinition(TurretType type, TurretWeapon weapon, TurretStats defaultStats, @Nullable AmbientEffect ambientEffect) {
        this.type = Objects.requireNonNull(type, "type");
        this.weapon = Objects.requireNonNull(weapon, "weapon");
        this.defaultStats = Objects.requireNonNull(defaultStats, "defaultStats");
        this.ambientEffect = ambientEffect;
    }

    public static Builder builder(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
        return new Builder(type, weapon, defaultStats);
    }

    public TurretType type() {
        return type;
    }

    public TurretWeapon weapon() {
        return weapon;
    }

    public TurretStats defaultStats() {
        return defaultStats;
    }

    @Nullable
    public AmbientEffect ambientEffect() {
        return ambientEffect;
    }

    public static final class Builder {

        private final TurretType type;
        private final TurretWeapon weapon;
        private final TurretStats defaultStats;
        @Nullable
        private AmbientEffect ambientEffect;

        private Builder(TurretType type, TurretWeapon weapon, TurretStats defaultStats) {
            this.type = type;
            this.weapon = weapon;
            this.defaultStats = defaultStats;
        }

        /**
         * Rejects null; a second call replaces the earlier effect.
         */
        public Builder ambientEffect(AmbientEffect effect) {
            this.ambientEffect = Objects.requireNonNull(effect, "effect");
            return this;
        }

        public TurretDefinition build() {
            return new TurretDefinition(type, weapon, defaultStats, ambientEffect);
        }
    }

    /**
     * Given the world, the turret position and a Random, so the effect can vary each time it runs.
     */
    @FunctionalInterface
    public interface AmbientEffect {

        void spawn(World world, BlockPos turretPos, Random random);
    }
}
