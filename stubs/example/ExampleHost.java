// The example host, standing in for the game's launcher: it starts the stand-in game with the mod as Forge
// would, has a player place a tier-1 turret base with a disposable turret on it, feeds the base energy and
// ammo, puts a zombie in range, runs the world and prints what the mod did.
package example;

import java.io.File;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.reference.Reference;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

public final class ExampleHost {

    private ExampleHost() {
    }

    public static void main(String[] args) {
        Loader.instance().loadMods(new File("run"), Side.SERVER);
        ModContainer mod = Loader.instance().getIndexedModList().get(Reference.MOD_ID);
        System.out.println("Loaded " + mod.getName() + " " + mod.getVersion());

        WorldServer world = new WorldServer(0);
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        BlockPos basePos = new BlockPos(0, 64, 0);
        place(player, world, new ItemStack(ModBlocks.turretBase(1)), basePos, EnumFacing.UP);
        TurretBase base = (TurretBase) world.func_175625_s(basePos);
        world.func_72835_b();
        place(player, world, new ItemStack(OMTApi.item(TurretType.DISPOSABLE_TURRET)), basePos, EnumFacing.UP);
        System.out.println("Steve placed a tier-1 base and a disposable turret on it");

        // A hopper beside the base fills it with cobblestone; a generator on another side pushes energy each tick.
        IItemHandler items = base.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, EnumFacing.WEST);
        IEnergyStorage energy = base.getCapability(CapabilityEnergy.ENERGY, EnumFacing.NORTH);
        items.insertItem(0, new ItemStack(Blocks.field_150347_e, 16), false);

        EntityZombie zombie = new EntityZombie(world);
        zombie.func_70107_b(5.5, 65, 0.5);
        world.func_72838_d(zombie);
        System.out.println("A zombie appears 5 blocks away");

        for (int tick = 1; tick <= 100; tick++) {
            energy.receiveEnergy(50, false);
            world.func_72835_b();
            if (tick % 20 == 0) {
                EntityLivingBase target = base.getTargetEntity(EnumFacing.UP);
                System.out.println("tick " + tick + ": energy " + energy.getEnergyStored() + "/" + energy.getMaxEnergyStored()
                        + ", ammo " + items.getStackInSlot(0).func_190916_E()
                        + ", target " + (target == null ? "none" : target.func_70005_c_())
                        + ", zombie health " + zombie.func_110143_aJ());
            }
        }
    }

    /** The player uses the item on a face of the block at the position, as the game does on a click. */
    private static void place(EntityPlayerMP player, WorldServer world, ItemStack stack, BlockPos pos, EnumFacing face) {
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        stack.func_179546_a(player, world, pos, EnumHand.MAIN_HAND, face, 0.5F, 0.5F, 0.5F);
    }
}
