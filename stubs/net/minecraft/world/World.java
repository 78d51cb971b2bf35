// Stand-in for Minecraft 1.12.2's World: block states per position, tile entities made and dropped with their
// blocks, neighbour notifications, redstone from neighbours, entities, block ray traces, time and daylight.
// One tick (func_72835_b) advances time and updates every entity and ticking tile entity, then drops the dead.
// Sounds, particles and light are not simulated.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public abstract class World implements IBlockAccess {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    public final WorldProvider field_73011_w;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    private long worldTime, totalWorldTime;

    protected World(int dimension, boolean client) {
        field_73011_w = new WorldProvider(dimension);
        field_72995_K = client;
    }

    private static boolean isValid(BlockPos pos) {
        return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && Math.abs(pos.func_177958_n()) < 30000000 && Math.abs(pos.func_177952_p()) < 30000000;
    }

    public boolean func_175667_e(BlockPos pos) { return isValid(pos); }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        IBlockState state = blocks.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    @Override
    public boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a; }

    public boolean func_175656_a(BlockPos pos, IBlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        IBlockState old = func_180495_p(pos);
        if (!isValid(pos) || old == state) return false;
        Block oldBlock = old.func_177230_c(), block = state.func_177230_c();
        if (block == Blocks.field_150350_a) blocks.remove(pos);
        else blocks.put(pos, state);
        // Only the old block is told it was removed; on the server, Minecraft also tells a newly
        // placed block that it was added.
        if (oldBlock != block) {
            if (!field_72995_K) oldBlock.func_180663_b(this, pos, old);
            func_175713_t(pos);
        }
        if (block.hasTileEntity(state) && tileEntities.get(pos) == null && func_180495_p(pos) == state) {
            func_175690_a(pos, block.createTileEntity(this, state));
        }
        if (!field_72995_K && (flags & 1) != 0) func_175685_c(pos, oldBlock, true);
        return true;
    }

    public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        IBlockState state = func_180495_p(pos);
        if (state.func_177230_c() == Blocks.field_150350_a) return false;
        if (dropBlock) state.func_177230_c().func_176226_b(this, pos, state, 0);
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public void func_175685_c(BlockPos pos, Block block, boolean updateObservers) {
        // Neighbours are visited down, up, north, south, west, east here, and updateObservers is
        // ignored; Minecraft visits west, east, down, up, north, south and then updates observers.
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos neighbour = pos.func_177972_a(facing);
            IBlockState state = func_180495_p(neighbour);
            state.func_177230_c().func_189540_a(state, this, neighbour, block, pos);
        }
    }

    @Override
    @Nullable
    public TileEntity func_175625_s(BlockPos pos) {
        TileEntity te = tileEntities.get(pos);
        return te == null || te.func_145837_r() ? null : te;
    }

    public void func_175690_a(BlockPos pos, @Nullable TileEntity te) {
        if (te == null || !isValid(pos)) return;
        func_175713_t(pos);
        te.func_145834_a(this);
        te.func_174878_a(pos);
        te.func_145829_t();
        tileEntities.put(pos, te);
        field_147482_g.add(te);
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) {
            te.func_145843_s();
            field_147482_g.remove(te);
        }
    }

    public int func_175687_A(BlockPos pos) {
        int power = 0;
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos from = pos.func_177972_a(facing);
            // Only each neighbour's weak power is read; Minecraft also counts strong power
            // conducted through solid neighbours.
            power = Math.max(power, func_180495_p(from).func_185911_a(this, from, facing));
        }
        return power;
    }

    public boolean func_72838_d(Entity entity) {
        if (field_72996_f.contains(entity)) return false;
        entity.field_70170_p = this;
        field_72996_f.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) { return entitiesById.get(id); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : field_72996_f) {
            if (clazz.isInstance(entity) && entity.func_174813_aQ().func_72326_a(box)) {
                T t = clazz.cast(entity);
                if (filter == null || filter.test(t)) found.add(t);
            }
        }
        return found;
    }

    public <T extends Entity> List<T> func_72872_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, EntitySelectors.field_180132_d);
    }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        List<Entity> found = func_175647_a(Entity.class, box, filter);
        found.remove(except);
        return found;
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, EntitySelectors.field_180132_d);
    }

    public boolean func_190527_a(Block block, BlockPos pos, boolean skipCollisionCheck, EnumFacing side, @Nullable Entity placer) {
        // The collision flag and placer are ignored, so entities in the way never block placement
        // here; Minecraft refuses when the block's collision box would hit an entity.
        return func_180495_p(pos).func_177230_c().isReplaceable(this, pos) && block.func_176198_a(this, pos, side);
    }

    @Nullable
    public RayTraceResult func_147447_a(Vec3d start, Vec3d end, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox,
                                        boolean returnLastUncollidableBlock) {
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] delta = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        int[] at = new int[3], step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            at[i] = (int) Math.floor(from[i]);
            step[i] = (int) Math.signum(delta[i]);
            tDelta[i] = Math.abs(1.0D / delta[i]);
            tMax[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (step[i] > 0 ? at[i] + 1 - from[i] : from[i] - at[i]) * tDelta[i];
        }
        BlockPos pos;
        while (true) {
            pos = new BlockPos(at[0], at[1], at[2]);
            IBlockState state = func_180495_p(pos);
            // stopOnLiquid is ignored and any non-air block is tested; Minecraft first asks each
            // block whether it can be hit, which for liquids depends on that flag.
            if (state.func_177230_c() != Blocks.field_150350_a && !(ignoreBlockWithoutBoundingBox && state.func_185890_d(this, pos) == null)) {
                RayTraceResult hit = state.func_185900_c(this, pos).func_186670_a(pos).func_72327_a(start, end);
                if (hit != null) return new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
            }
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            if (tMax[axis] > 1.0D) break;
            at[axis] += step[axis];
            tMax[axis] += tDelta[axis];
        }
        return returnLastUncollidableBlock ? new RayTraceResult(RayTraceResult.Type.MISS, end, null, pos) : null;
    }

    public boolean func_175678_i(BlockPos pos) {
        // Any non-air block above hides the sky here; Minecraft uses its height map, so
        // light-passing blocks such as glass do not.
        for (BlockPos above = pos.func_177984_a(); above.func_177956_o() < 256; above = above.func_177984_a()) {
            if (!func_175623_d(above)) return false;
        }
        return true;
    }

    public void func_72877_b(long time) { worldTime = time; }
    public long func_82737_E() { return totalWorldTime; }

    public boolean func_72935_r() {
        // Weather is ignored here; Minecraft darkens the sky in rain and thunder, so the same time
        // can count as night there.
        float angle = (worldTime % 24000L + 1.0F) / 24000.0F - 0.25F;
        angle = angle < 0.0F ? angle + 1.0F : angle;
        angle += (1.0F - (float) ((Math.cos(angle * Math.PI) + 1.0D) / 2.0D) - angle) / 3.0F;
        float dark = 1.0F - (float) (Math.cos(angle * Math.PI * 2.0D) * 2.0D + 0.5D);
        return (int) (Math.max(0.0F, Math.min(1.0F, dark)) * 11.0F) < 4;
    }

    public void func_72835_b() {
        worldTime++;
        totalWorldTime++;
        for (Entity entity : new ArrayList<>(field_72996_f)) {
            if (!entity.field_70128_L) entity.func_70071_h_();
        }
        field_72996_f.removeIf(entity -> entity.field_70128_L);
        entitiesById.values().removeIf(entity -> entity.field_70128_L);
        for (TileEntity te : new ArrayList<>(field_147482_g)) {
            if (!te.func_145837_r() && te instanceof ITickable tickable) tickable.func_73660_a();
        }
    }

    public boolean func_175664_x(BlockPos pos) { return isValid(pos); }

    public void func_184133_a(@Nullable EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int... parameters) {}
}
