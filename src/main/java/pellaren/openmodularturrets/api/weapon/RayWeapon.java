/*
 * Describes a beam weapon as an immutable set of settings that callers read through accessors. A
 * Builder, obtained from builder with the two required values, collects the optional settings on
 * top of its defaults, and build passes the builder to the private constructor, which copies every
 * field. The weapon always reports that it aims.
 */
package pellaren.openmodularturrets.api.weapon;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import pellaren.omlib.api.render.ColorOM;
import pellaren.openmodularturrets.core.turret.RayProfile;

/**
 * A turret weapon that fires a beam described by a {@link RayProfile}, with a render color,
 * duration, optional hit sound and optional block-hit handler.
 *
 * <p>Build with {@link #builder}.
 */
public final class RayWeapon implements TurretWeapon {

    /** Reacts to the beam hitting a block on the server. */
    @FunctionalInterface
    public interface BlockHitHandler {
        void onBlockHit(WorldServer world, BlockPos pos);
    }

    private final SoundEvent launchSound;
    private final RayProfile profile;
    private final ColorOM color;
    private final int duration;
    private final boolean lightning;
    private final boolean drawFromTip;
    @Nullable private final SoundEvent hitSound;
    @Nullable private final BlockHitHandler blockHit;

    /**
     * Copies each builder field, so a weapon keeps the values present when build was called and
     * later builder calls affect only later builds.
     */
    private RayWeapon(Builder b) {
        this.launchSound = b.launchSound;
        this.profile = b.profile;
        this.color = b.color;
        this.duration = b.duration;
        this.lightning = b.lightning;
        this.drawFromTip = b.drawFromTip;
        this.hitSound = b.hitSound;
        this.blockHit = b.blockHit;
    }

    /**
     * Launch sound and profile are the only required settings; the Builder constructor null-checks
     * them, so a null fails here rather than at build.
     */
    public static Builder builder(SoundEvent launchSound, RayProfile profile) {
        return new Builder(launchSound, profile);
    }

    @Override
    public SoundEvent launchSound() {
        return launchSound;
    }

    public RayProfile profile() {
        return profile;
    }

    public ColorOM color() {
        return color;
    }

    public int duration() {
        return duration;
    }

    public boolean lightning() {
        return lightning;
    }

    public boolean drawFromTip() {
        return drawFromTip;
    }

    @Nullable
    public SoundEvent hitSound() {
        return hitSound;
    }

    @Nullable
    public BlockHitHandler blockHit() {
        return blockHit;
    }

    @Override
    public boolean aims() {
        return true;
    }

    /** Fluent builder for {@link RayWeapon}. */
    public static final class Builder {
        private final SoundEvent launchSound;
        private final RayProfile profile;
        /**
         * Defaults used when color or duration is never called: all four color components 1.0 and
         * a duration of 3.
         */
        private ColorOM color = new ColorOM(1.0F, 1.0F, 1.0F, 1.0F);
        private int duration = 3;
        private boolean lightning;
        private boolean drawFromTip;
        /**
         * Both stay null unless set, so hitSound() and blockHit() return null for a weapon built
         * without them.
         */
        private SoundEvent hitSound;
        private BlockHitHandler blockHit;

        private Builder(SoundEvent launchSound, RayProfile profile) {
            this.launchSound = Objects.requireNonNull(launchSound, "launchSound");
            this.profile = Objects.requireNonNull(profile, "profile");
        }

        public Builder color(ColorOM color) {
            this.color = color;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        /**
         * This flag and drawFromTip can only be switched on; no builder call resets either to
         * false.
         */
        public Builder lightning() {
            this.lightning = true;
            return this;
        }

        public Builder drawFromTip() {
            this.drawFromTip = true;
            return this;
        }

        public Builder hitSound(SoundEvent hitSound) {
            this.hitSound = hitSound;
            return this;
        }

        public Builder onBlockHit(BlockHitHandler blockHit) {
            this.blockHit = blockHit;
            return this;
        }

        /**
         * Can be called more than once; each call returns a new weapon holding the builder's
         * current values.
         */
        public RayWeapon build() {
            return new RayWeapon(this);
        }
    }
}
