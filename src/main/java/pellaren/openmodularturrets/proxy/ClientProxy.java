package pellaren.openmodularturrets.proxy;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.client.render.ModTESRItems;
import pellaren.openmodularturrets.client.render.ProjectileRenderers;
import pellaren.openmodularturrets.client.render.TileEntityRenderers;
import pellaren.openmodularturrets.client.render.TurretItemRenderer;
import pellaren.openmodularturrets.client.render.TurretModels;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.TurretRegistry;

/**
 * The client's proxy: renderers and models. The client's message handlers are registered by
 * {@code OMTNetworkingHandler} itself on the client side.
 */
public class ClientProxy extends CommonProxy {

    /**
     * Per CommonProxy, this runs after blocks and items are registered, which the item lookup
     * below needs.
     */
    @Override
    public void preInit(FMLPreInitializationEvent event) {
        // Plugins' models need their turrets, which are registered by now.
        TurretModels.loadPlugins(event.getAsmData());
        ModTESRItems.init();
        for (TurretDefinition turret : TurretRegistry.turrets()) {
            // A disabled turret has no block and so no item.
            Block block = ModBlocks.turret(turret.type());
            if (block != null) {
                Item.func_150898_a(block).setTileEntityItemStackRenderer(new TurretItemRenderer(turret.type()));
            }
        }
    }

    @Override
    public void init(FMLInitializationEvent event) {
        // Tile entity and projectile renderers are bound in init, after pre-init has set up the
        // models and item renderers.
        TileEntityRenderers.init();
        ProjectileRenderers.init();
    }
}
