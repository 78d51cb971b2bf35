/*
 * Forge mod entry point: Forge builds one instance, injects it and a side-specific proxy, and
 * calls preInit and then init on it. preInit migrates and loads the config, registers sounds, and
 * loads turret definitions from the scanned annotation data. It then loads config for addon
 * turrets only, and registers blocks, items, projectile entities and networking before handing off
 * to the proxy. init registers the GUI handler, cobblestone as disposable ammo and the event
 * handler, and then calls the proxy again.
 */
package pellaren.openmodularturrets;

import java.util.stream.Collectors;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import pellaren.openmodularturrets.config.AddonTurretConfig;
import pellaren.openmodularturrets.config.ConfigMigration;
import pellaren.openmodularturrets.config.DisposableAmmo;
import pellaren.openmodularturrets.handler.EventHandler;
import pellaren.openmodularturrets.handler.GuiHandler;
import pellaren.openmodularturrets.network.OMTNetworkingHandler;
import pellaren.openmodularturrets.proxy.CommonProxy;
import pellaren.openmodularturrets.reference.Reference;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.registry.ModEntities;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.registry.ModSounds;
import pellaren.openmodularturrets.registry.TurretRegistry;

@Mod(modid = Reference.MOD_ID, name = Reference.NAME, version = Reference.VERSION,
        acceptedMinecraftVersions = Reference.ACCEPTED_MINECRAFT_VERSION, dependencies = Reference.DEPENDENCIES)
public class OpenModularTurrets {

    /** Damage of a cobblestone block fired by a disposable turret. */
    private static final int COBBLESTONE_DAMAGE = 3;

    private static final Logger LOGGER = LogManager.getLogger(Reference.MOD_ID);

    /**
     * Filled by Forge with the instance it built; blocks pass it to openGui as the mod object.
     */
    @Mod.Instance(Reference.MOD_ID)
    public static OpenModularTurrets instance;

    /**
     * Forge sets this to the client or server class named here, depending on the side that is
     * running.
     */
    @SidedProxy(clientSide = "pellaren.openmodularturrets.proxy.ClientProxy",
            serverSide = "pellaren.openmodularturrets.proxy.CommonProxy")
    public static CommonProxy proxy;

    /**
     * Creative tab that the blocks here add themselves to; its icon is the stack built below.
     */
    public static final CreativeTabs modularTurretsTab = new CreativeTabs(Reference.MOD_ID) {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(ModBlocks.turretBase(1));
        }
    };

    public static Logger getLogger() {
        return LOGGER;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // The old section must be moved before the sync reads the file, or its values are lost.
        ConfigMigration.migrate();
        // Writes the config file's values into the annotated config fields for this mod id.
        ConfigManager.sync(Reference.MOD_ID, Config.Type.INSTANCE);
        ModSounds.init();
        TurretRegistry.load(event.getAsmData());
        // Runs after TurretRegistry.load because it reads the registered turrets; built-in types
        // are filtered out, so only addon turrets get a config file here.
        AddonTurretConfig.load(Loader.instance().getConfigDir(), TurretRegistry.turrets().stream()
                .filter(turret -> !turret.type().isBuiltIn()).collect(Collectors.toList()));
        ModBlocks.init();
        ModItems.init();
        ModEntities.registerProjectiles(this);
        OMTNetworkingHandler.init();
        // The proxy runs last, after all common registration.
        proxy.preInit(event);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        NetworkRegistry.INSTANCE.registerGuiHandler(this, new GuiHandler());
        DisposableAmmo.add(new ItemStack(Blocks.field_150347_e), COBBLESTONE_DAMAGE);
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        proxy.init(event);
    }
}
