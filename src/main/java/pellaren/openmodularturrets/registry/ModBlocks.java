/*
 * Creates and registers the mod's blocks and tile entity classes at init, then serves them to
 * other code: the lever and generator as fields, turret bases by tier, and turret blocks by type.
 * Turret blocks follow TurretRegistry's definitions filtered by the config, so turret gives null
 * for a type that was left out.
 */
package pellaren.openmodularturrets.registry;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;

import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.block.base.BlockTurretBase;
import pellaren.openmodularturrets.block.misc.BlockGenerator;
import pellaren.openmodularturrets.block.misc.BlockLever;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.reference.Reference;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.misc.GeneratorTileEntity;
import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

public class ModBlocks {
    public static Block leverBlock;
    public static Block generator;

    /** Index tier - 1. */
    private static final Block[] turretBases = new Block[5];
    /** Only enabled turrets get a block. */
    private static final Map<TurretType, Block> turrets = new HashMap<>();

    /** Needs the loaded {@link TurretRegistry}: one block per enabled turret. */
    public static void init() {
        leverBlock = register(new BlockLever());
        generator = register(new BlockGenerator());
        // tier runs 1 to 5. Tier 1 lands at index 0 and tier 5 at index 4, matching the tier - 1
        // lookup in turretBase.
        for (int tier = 1; tier <= turretBases.length; tier++) {
            turretBases[tier - 1] = register(new BlockTurretBase(tier));
        }
        for (TurretDefinition turret : TurretRegistry.turrets()) {
            // A disabled turret's type never enters the map, which is why ModItems and the client
            // proxy check turret for null.
            if (ConfigLogicSettings.INSTANCE.turret(turret.type()).enabled()) {
                Block block = new BlockTurret(turret.type());
                // An addon's turret is registered under the addon's own mod.
                ModContainerScope.registerAs(block.getRegistryName(), () -> register(block));
                turrets.put(turret.type(), block);
            }
        }

        // Tile entity classes are registered after all blocks, whichever turrets are enabled.
        GameRegistry.registerTileEntity(TurretBase.class, new ResourceLocation(Reference.MOD_ID, "turret_base"));
        GameRegistry.registerTileEntity(TurretTileEntity.class, new ResourceLocation(Reference.MOD_ID, "turret"));
        GameRegistry.registerTileEntity(GeneratorTileEntity.class, new ResourceLocation(Reference.MOD_ID, "generator"));
        GameRegistry.registerTileEntity(LeverTileEntity.class, new ResourceLocation(Reference.MOD_ID, "lever"));
    }

    private static Block register(Block block) {
        // Returns its argument so a caller can register a block and keep it in one expression.
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }

    /** The base block of a tier, 1 to 5. */
    public static Block turretBase(int tier) {
        // Tier must be 1 to 5; tier 3 reads index 2.
        return turretBases[tier - 1];
    }

    /** The block of a turret, or null when it is disabled or not loaded yet. */
    @Nullable
    public static Block turret(TurretType type) {
        return turrets.get(type);
    }
}
