package pellaren.openmodularturrets.block.turret;

import java.util.Random;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.OpenModularTurrets;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.TurretRegistry;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;
import pellaren.openmodularturrets.turret.TurretHeadUtil;

/**
 * A turret head of one type, mounted on a face of a turret base. CONCEALED is set while the base's
 * concealer holds the head retracted.
 */
public class BlockTurret extends Block {
    /**
     * Kept in metadata: 1 when concealed, 0 when not.
     */
    public static final PropertyBool CONCEALED = PropertyBool.func_177716_a("concealed");

    private final TurretType type;

    public BlockTurret(TurretType type) {
        super(Material.field_151576_e);
        this.type = type;
        this.func_149647_a(OpenModularTurrets.modularTurretsTab);
        this.func_149663_c(type.getPath());
        this.setRegistryName(type.getNamespace(), type.getPath());
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(CONCEALED, false));
    }

    public TurretType getCoreType() {
        return type;
    }

    /**
     * Coloured redstone dust (colour parts 0 to 255) at the turret's centre, or with {@code spread}
     * at a random spot of its block.
     */
    public static TurretDefinition.AmbientEffect dust(int red, int green, int blue, boolean spread) {
        // Colour parts are divided by 255, so (255, 128, 0) gives 1.0, about 0.502 and 0.0.
        // Without spread, each axis is offset by 0.5, the block centre; with it, by a random 0 to
        // 1 inside the block.
        return (world, pos, random) -> world.func_175688_a(EnumParticleTypes.REDSTONE,
                pos.func_177958_n() + (spread ? random.nextDouble() : 0.5D),
                pos.func_177956_o() + (spread ? random.nextDouble() : 0.5D),
                pos.func_177952_p() + (spread ? random.nextDouble() : 0.5D),
                red / 255.0D, green / 255.0D, blue / 255.0D);
    }

    @Nonnull
    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, CONCEALED);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        return state.func_177229_b(CONCEALED) ? 1 : 0;
    }

    @Nonnull
    @Override
    public IBlockState func_176203_a(int meta) {
        return this.func_176223_P().func_177226_a(CONCEALED, meta == 1);
    }

    /** No collision box: sight lines and shots from the head's centre pass its own block. */
    @Override
    @ParametersAreNonnullByDefault
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        return field_185506_k;
    }

    /**
     * Only next to a base of a tier that supports this type, with a free slot for it, on a face the
     * type can mount on.
     */
    @Override
    @ParametersAreNonnullByDefault
    public boolean func_176196_c(World world, BlockPos pos) {
        // Either lookup may be null when no base adjoins; both are checked before use.
        TurretBase base = TurretHeadUtil.getTurretBase(world, pos);
        EnumFacing towardsBase = TurretHeadUtil.getTurretBaseFacing(world, pos);
        // A base with no free slot left for this type refuses another head of it. canMountOn is
        // given the reverse of towardsBase, through TurretBase.toFace.
        return super.func_176196_c(world, pos) && base != null && towardsBase != null
                && base.getLogic().supportsTurret(type)
                && base.getLogic().getRemainingTurretSlots(type) > 0
                && type.canMountOn(TurretBase.toFace(towardsBase.func_176734_d()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    @ParametersAreNonnullByDefault
    public void func_180655_c(IBlockState state, World world, BlockPos pos, Random random) {
        // A null ambient effect means the type shows no particles.
        TurretDefinition.AmbientEffect effect = TurretRegistry.get(type).ambientEffect();
        if (effect != null) {
            effect.spawn(world, pos, random);
        }
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        // Every head type uses the same tile entity class.
        return new TurretTileEntity();
    }
}
