/*
 * Creates and registers the mod's items at init. The meta items and generator upgrades come first,
 * then an item for each block from ModBlocks: the lever, the generator, all five base tiers and
 * each turret that has a block. The fields keep the meta items for code such as the creative
 * lists, which build their stacks from them.
 */
package pellaren.openmodularturrets.registry;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.core.item.GeneratorUpgradeType;
import pellaren.openmodularturrets.item.AddonMetaItem;
import pellaren.openmodularturrets.item.AmmoMetaItem;
import pellaren.openmodularturrets.item.IntermediateProductRegular;
import pellaren.openmodularturrets.item.IntermediateProductTiered;
import pellaren.openmodularturrets.item.ItemBlockLever;
import pellaren.openmodularturrets.item.ItemBlockTurret;
import pellaren.openmodularturrets.item.ItemGeneratorUpgrade;
import pellaren.openmodularturrets.item.UpgradeMetaItem;
import pellaren.openmodularturrets.item.UsableMetaItem;

public class ModItems {
    public static Item ammoMetaItem;
    public static UsableMetaItem usableMetaItem;
    public static Item intermediateProductRegular;
    public static Item intermediateProductTiered;
    public static Item upgradeMetaItem;
    public static Item addonMetaItem;

    /** Runs after {@link ModBlocks#init()}: the item blocks are made from its blocks. */
    public static void init() {
        ammoMetaItem = register(new AmmoMetaItem());
        // register returns Item, so the cast keeps the UsableMetaItem type and its card methods.
        usableMetaItem = (UsableMetaItem) register(new UsableMetaItem());
        intermediateProductRegular = register(new IntermediateProductRegular());
        intermediateProductTiered = register(new IntermediateProductTiered());
        upgradeMetaItem = register(new UpgradeMetaItem());
        addonMetaItem = register(new AddonMetaItem());
        // One upgrade item per GeneratorUpgradeType value; none is kept in a field.
        for (GeneratorUpgradeType type : GeneratorUpgradeType.values()) {
            register(new ItemGeneratorUpgrade(type));
        }

        register(new ItemBlockLever(ModBlocks.leverBlock));
        register(itemBlock(ModBlocks.generator));
        // Five tiers, the same 1 to 5 range that ModBlocks.turretBase accepts.
        for (int tier = 1; tier <= 5; tier++) {
            register(itemBlock(ModBlocks.turretBase(tier)));
        }
        for (TurretDefinition turret : TurretRegistry.turrets()) {
            Block block = ModBlocks.turret(turret.type());
            // Null here means the turret was disabled, so it gets no item either.
            if (block != null) {
                Item item = new ItemBlockTurret(block);
                ModContainerScope.registerAs(item.getRegistryName(), () -> register(item));
            }
        }
    }

    private static Item itemBlock(Block block) {
        // The item takes the block's registry name, so block and item share one id.
        return new ItemBlock(block).setRegistryName(block.getRegistryName());
    }

    private static Item register(Item item) {
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
