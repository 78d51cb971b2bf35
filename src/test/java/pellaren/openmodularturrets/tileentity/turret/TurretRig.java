package pellaren.openmodularturrets.tileentity.turret;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/** A fresh world with a base placed by its owner, a turret on top, full energy and the given ammo. */
final class TurretRig {
    static final BlockPos BASE = new BlockPos(0, 64, 0);
    /**
     * The turret sits one block above the base.
     */
    static final BlockPos TURRET = BASE.func_177984_a();

    final WorldServer world = TestGame.world();
    final EntityPlayerMP owner = TestGame.player(world, "Owner");
    final TurretBase base;
    final TurretTileEntity turret;

    TurretRig(int tier, TurretType type, ItemStack... ammo) {
        base = TestGame.placeBaseWithTurret(world, owner, BASE, tier, type);
        turret = (TurretTileEntity) world.func_175625_s(TURRET);
        // Only the first ammo stack is supplied. With none given, the base gets an empty stack.
        TestGame.supply(base, ammo.length > 0 ? ammo[0] : ItemStack.field_190927_a);
    }

    /** The mod's ammo item; loads the game first, as arguments are built before the rig. */
    static ItemStack ammo(int meta, int count) {
        TestGame.load();
        return new ItemStack(ModItems.ammoMetaItem, count, meta);
    }

    <T extends Entity> T spawn(T entity, double x, double y, double z) {
        return TestGame.spawn(world, entity, x, y, z);
    }

    EntityZombie zombie(double x, double y, double z) {
        return TestGame.zombie(world, x, y, z);
    }

    void ticks(int count) {
        TestGame.ticks(world, count);
    }

    /** Runs the world until the entity first loses health, at most 100 ticks. */
    void untilHurt(EntityLivingBase entity) {
        float health = entity.func_110143_aJ();
        // Stops at the first drop in health. If none comes within 100 ticks it returns quietly,
        // and the caller's asserts fail.
        for (int i = 0; i < 100 && entity.func_110143_aJ() == health; i++) {
            world.func_72835_b();
        }
    }

    /** A zombie whose armour of 20 makes normal damage count far less than armour-bypassing damage. */
    static final class ArmouredZombie extends EntityZombie {
        ArmouredZombie(World world) {
            super(world);
        }

        @Override
        public int func_70658_aO() {
            // Armour 20 leaves normal damage far weaker than bypassing damage, so each damage part
            // is checked on its own.
            return 20;
        }
    }
}
