package pellaren.openmodularturrets;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

/** The game as the tests drive it: the mod loaded once per JVM, worlds, players and placing blocks. */
public final class TestGame {

    /**
     * The config a player upgrading from an older version has: the slowing turret still under its
     * old name, holding a value other than the default.
     */
    private static final String OLD_CONFIG = "turrets {\n    \"relativistic turret\" {\n        I:maxSimultaneous=3\n    }\n}\n";

    /**
     * Null until the first load succeeds. It is shared by every test in the JVM, so all of them
     * see the config written there.
     */
    private static File gameDir;

    private TestGame() {
    }

    /** Loads the mod with {@link #OLD_CONFIG} in a fresh game folder, once. */
    public static synchronized File load() {
        // The method is synchronized, so callers racing on the first load write the config and
        // load the mods only once. If loading throws, this stays null and the next call starts
        // again in a new temporary folder.
        if (gameDir == null) {
            try {
                File dir = Files.createTempDirectory("omt-game").toFile();
                File config = new File(dir, "config/openmodularturrets.cfg");
                // The config folder must exist before the write. If it can't be made, the write
                // below fails with an IOException.
                config.getParentFile().mkdirs();
                Files.write(config.toPath(), OLD_CONFIG.getBytes(StandardCharsets.UTF_8));
                // The config is written before the mods load, so their first read finds the
                // old-style file.
                Loader.instance().loadMods(dir, Side.CLIENT);
                // Set only once loading has succeeded.
                gameDir = dir;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return gameDir;
    }

    public static WorldServer world() {
        // Makes sure the mod is loaded first. Every call gives a new world, so tests share no
        // blocks or entities.
        load();
        return new WorldServer(0);
    }

    public static EntityPlayerMP player(WorldServer world, String name) {
        return new EntityPlayerMP(world, name);
    }

    /** The player places a base of the tier at the position, as the game does. */
    public static TurretBase placeBase(WorldServer world, EntityPlayerMP player, BlockPos pos, int tier) {
        use(world, player, new ItemStack(ModBlocks.turretBase(tier)), pos, EnumFacing.UP);
        return (TurretBase) world.func_175625_s(pos);
    }

    /** The player places a base and, once it has ticked, a turret of the type on top of it. */
    public static TurretBase placeBaseWithTurret(WorldServer world, EntityPlayerMP player, BlockPos pos, int tier, TurretType type) {
        TurretBase base = placeBase(world, player, pos, tier);
        // The base ticks once before the turret goes on it.
        world.func_72835_b();
        placeTurret(world, player, pos.func_177984_a(), type);
        return base;
    }

    /** The player places a turret at the position by clicking the face of the base beside it. */
    public static TurretTileEntity placeTurret(WorldServer world, EntityPlayerMP player, BlockPos pos, TurretType type) {
        for (EnumFacing facing : EnumFacing.values()) {
            // The base is sought on the side opposite the clicked face, so clicking that face of
            // the base puts the turret at pos. The first base found is used. With no base beside
            // pos, nothing is placed.
            BlockPos basePos = pos.func_177972_a(facing.func_176734_d());
            if (world.func_175625_s(basePos) instanceof TurretBase) {
                use(world, player, new ItemStack(OMTApi.item(type)), basePos, facing);
                break;
            }
        }
        return (TurretTileEntity) world.func_175625_s(pos);
    }

    /**
     * Charges the base full through its energy capability, as generators beside it would, and puts
     * the ammo into it through its item capability, as a hopper would.
     */
    public static void supply(TurretBase base, ItemStack ammo) {
        IEnergyStorage energy = base.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN);
        // receiveEnergy returns what it took, so the loop ends on the first call that takes
        // nothing, when the base is full.
        while (energy.receiveEnergy(Integer.MAX_VALUE, false) > 0) {
            // Each call takes at most the base's rate.
        }
        IItemHandler items = base.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        // The stack is carried from slot to slot as the leftover of each insert. The loop stops
        // once it is empty. Whatever remains after the last slot is dropped.
        for (int slot = 0; slot < items.getSlots() && !ammo.func_190926_b(); slot++) {
            ammo = items.insertItem(slot, ammo, false);
        }
    }

    public static <T extends Entity> T spawn(WorldServer world, T entity, double x, double y, double z) {
        entity.func_70107_b(x, y, z);
        world.func_72838_d(entity);
        return entity;
    }

    public static EntityZombie zombie(WorldServer world, double x, double y, double z) {
        return spawn(world, new EntityZombie(world), x, y, z);
    }

    /** A tame animal of the owner with the given id, or of no one, as the game's wolves are. */
    public static final class Pet extends EntityTameable {
        /**
         * Null means the pet belongs to no one.
         */
        private final UUID owner;

        public Pet(World world, UUID owner) {
            super(world);
            this.owner = owner;
        }

        @Override
        public UUID func_184753_b() {
            return owner;
        }

        @Override
        public EntityLivingBase func_70902_q() {
            return null;
        }
    }

    /**
     * A count of zero or less does nothing.
     */
    public static void ticks(WorldServer world, int count) {
        for (int i = 0; i < count; i++) {
            world.func_72835_b();
        }
    }

    /** The player uses the block at the position with an empty hand. */
    public static void activate(WorldServer world, EntityPlayerMP player, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        // Always the top face and a fixed hit point of 0.5 on each axis, so results never depend
        // on where the block was clicked.
        state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    /** The player uses the stack on the face of the block at the position. */
    public static void use(WorldServer world, EntityPlayerMP player, ItemStack stack, BlockPos pos, EnumFacing facing) {
        // The same stack and the main hand are passed to both calls.
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, facing, 0.5F, 0.5F, 0.5F);
    }
}
