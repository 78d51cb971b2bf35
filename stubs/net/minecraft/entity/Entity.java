// Stand-in for Minecraft 1.12.2's Entity (with Forge's persistent data): position, motion, box, fire and
// sneaking; one tick (func_70071_h_) counts its age and burns it while on fire. No terrain physics.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;
import net.minecraft.block.material.Material;
import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
    private static int nextEntityID;

    private int entityId = nextEntityID++;
    public World field_70170_p;
    public int field_71093_bK;
    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public boolean field_70128_L;
    public float field_70130_N = 0.6F, field_70131_O = 1.8F;
    public int field_70173_aa;
    public int field_70172_ad;
    protected Random field_70146_Z = new Random();
    protected UUID field_96093_i = UUID.randomUUID();
    private AxisAlignedBB boundingBox;
    private int fire;
    private boolean sneaking, noGravity;
    private NBTTagCompound customEntityData;

    public Entity(World world) {
        field_70170_p = world;
        if (world != null) field_71093_bK = world.field_73011_w.getDimension();
        func_70107_b(0.0D, 0.0D, 0.0D);
    }

    public int func_145782_y() { return entityId; }
    public UUID func_110124_au() { return field_96093_i; }

    public NBTTagCompound getEntityData() {
        if (customEntityData == null) customEntityData = new NBTTagCompound();
        return customEntityData;
    }

    @Override
    public String func_70005_c_() {
        // Gives the bare registry path, where the game gives a custom name if one is set, else the
        // translated "entity.<id>.name" text.
        ResourceLocation key = EntityList.func_191301_a(this);
        return key == null ? "generic" : key.func_110623_a();
    }

    protected void func_70105_a(float width, float height) {
        field_70130_N = width;
        field_70131_O = height;
        // Re-centres the box on the position, while the game keeps the box's minimum corner and
        // resizes only when the size changes.
        func_70107_b(field_70165_t, field_70163_u, field_70161_v);
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        double half = field_70130_N / 2.0F;
        boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + field_70131_O, z + half);
    }

    public void func_70634_a(double x, double y, double z) { func_70107_b(x, y, z); }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }
    public float func_70111_Y() { return 0.0F; }
    public boolean func_70067_L() { return false; }
    public float func_70047_e() { return field_70131_O * 0.85F; }
    public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }
    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_70089_S() { return !field_70128_L; }
    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70093_af() { return sneaking; }
    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }
    public boolean func_189652_ae() { return noGravity; }
    public boolean func_70090_H() { return field_70170_p.func_180495_p(func_180425_c()).func_185904_a() == Material.field_151586_h; }
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; }

    public void func_70015_d(int seconds) { fire = Math.max(fire, seconds * 20); }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70071_h_() { func_70030_z(); }

    public void func_70030_z() {
        field_70173_aa++;
        // Unlike the game, this never clears fire on the client, never lets water put it out and
        // ignores fire immunity.
        if (fire > 0 && !field_70170_p.field_72995_K) {
            if (fire % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            --fire;
        }
    }
}
