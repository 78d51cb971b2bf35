/*
 * Item form of a turret block. Placement must also pass the block's own func_176196_c check. The
 * tooltip reads the block's core TurretType together with config and the turret registry. It shows
 * the scattershot note when relevant, then either a shift hint or, with shift held, the
 * description, required base tier, ammo and energy per shot, each row formatted by value.
 */
package pellaren.openmodularturrets.item;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.omlib.util.GeneralUtil;
import pellaren.openmodularturrets.api.AmmoDefinition;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.config.OMTConfig;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.TurretRegistry;

import org.lwjgl.input.Keyboard;

public class ItemBlockTurret extends AbstractItemBlockBaseAddon {

    private static final String PREFIX = "tooltip.openmodularturrets.turret.";

    public ItemBlockTurret(Block block) {
        super(block);
        // The tooltip builds its description key from this name, so the block must have one.
        this.setRegistryName(block.getRegistryName());
    }

    @Override
    public boolean canPlace(EnumFacing facing, World world, BlockPos pos) {
        // Both checks must pass, and the block check runs only once the inherited one succeeds.
        return super.canPlace(facing, world, pos)
               && this.func_179223_d().func_176196_c(world, pos);
    }

    @SideOnly(Side.CLIENT)
    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Assumes the wrapped block is a BlockTurret; any other block throws ClassCastException
        // here.
        BlockTurret block = (BlockTurret) this.func_179223_d();
        TurretType type = block.getCoreType();

        // Added before the shift check, so it also appears in the short tooltip.
        if (!type.usesScattershot()) {
            tooltip.add(TextFormatting.GOLD + GeneralUtil.safeLocalize("tooltip.openmodularturrets.turret.ignores_scattershot"));
        }

        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(GeneralUtil.getShiftDetail());
            return;
        }

        // The none key stays when config says turrets need no ammo or the type has none.
        // Unregistered ammo falls back to its raw id, which safeLocalize then receives like a key.
        String ammo = PREFIX + "ammo.none";
        if (OMTConfig.TURRETS.doTurretsNeedAmmo && type.getAmmo().isPresent()) {
            ammo = TurretRegistry.ammo(type.getAmmo().get())
                                 .map(AmmoDefinition::translationKey)
                                 .orElse(type.getAmmo().get().getId());
        }

        ResourceLocation id = this.getRegistryName();
        // The key places both parts of the registry name between "tooltip." and ".description",
        // with ".turret." in between.
        tooltip.add(TextFormatting.GRAY + GeneralUtil.safeLocalize("tooltip." + id.func_110624_b() + ".turret." + id.func_110623_a() + ".description"));
        tooltip.add("");
        tooltip.add(value("tier", String.valueOf(type.getRequiredBaseTier())));
        tooltip.add(value("ammo", GeneralUtil.safeLocalize(ammo)));
        // The per-turret power usage is passed as the format argument of the per_shot entry.
        tooltip.add(value("energy", I18n.func_135052_a(PREFIX + "energy.per_shot", ConfigLogicSettings.INSTANCE.turret(type).powerUsage())));
    }

    @SideOnly(Side.CLIENT)
    private static String value(String key, String value) {
        return TextFormatting.GRAY + GeneralUtil.safeLocalize(PREFIX + key) + ": " + TextFormatting.WHITE + value;
    }
}
