package pellaren.openmodularturrets;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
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

    private static File gameDir;

    private TestGame() {
    }

    /** Loads the mod with {@link #OLD_CONFIG} in a fresh game folder, once. */
    public static synchronized File load() {
        if (gameDir == null) {
            try {
                File dir = Files.createTempDirectory("omt-game").toFile();
                File config = new File(dir, "config/openmodularturrets.cfg");
                config.getParentFile().mkdirs();
                Files.write(config.toPath(), OLD_CONFIG.getBytes(StandardCharsets.UTF_8));
                Loader.instance().loadMods(dir, Side.CLIENT);
                gameDir = dir;
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return gameDir;
    }

    public static WorldServer world() {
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

    /** The player places a turret at the position by clicking the face of the base beside it. */
    public static TurretTileEntity placeTurret(WorldServer world, EntityPlayerMP player, BlockPos pos, TurretType type) {
        for (EnumFacing facing : EnumFacing.values()) {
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
        while (energy.receiveEnergy(Integer.MAX_VALUE, false) > 0) {
            // Each call takes at most the base's rate.
        }
        IItemHandler items = base.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.DOWN);
        for (int slot = 0; slot < items.getSlots() && !ammo.func_190926_b(); slot++) {
            ammo = items.insertItem(slot, ammo, false);
        }
    }

    public static void ticks(WorldServer world, int count) {
        for (int i = 0; i < count; i++) {
            world.func_72835_b();
        }
    }

    private static void use(WorldServer world, EntityPlayerMP player, ItemStack stack, BlockPos pos, EnumFacing facing) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, facing, 0.5F, 0.5F, 0.5F);
    }
}
