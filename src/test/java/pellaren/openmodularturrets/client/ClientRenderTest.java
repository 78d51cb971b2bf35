/*
 * Checks how turrets, their items, projectiles and the lever are drawn on the client. Turrets are
 * placed on the server world and their two block states copied into the client world; each draw
 * first binds the NOTHING texture and then reads which texture the renderer bound, so an entity
 * drawn with no texture leaves NOTHING in place. SparkModels is an addon's client plugin found
 * when the mod loads; its static type is read each time registerModels runs, and one test
 * reassigns it so that TurretModels.loadPlugins is run again with a clashing type and then with an
 * unregistered one.
 */
package pellaren.openmodularturrets.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.discovery.ASMDataTable;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.api.OMTApi;
import pellaren.openmodularturrets.api.SparkTurretPlugin;
import pellaren.openmodularturrets.api.TurretDefinition;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.client.api.OMTClientPlugin;
import pellaren.openmodularturrets.client.api.TurretModelRegistrar;
import pellaren.openmodularturrets.client.model.ModelLaserTurret;
import pellaren.openmodularturrets.client.render.TurretModels;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.entity.projectile.*;
import pellaren.openmodularturrets.registry.ModBlocks;
import pellaren.openmodularturrets.tileentity.base.TurretBase;
import pellaren.openmodularturrets.tileentity.misc.LeverTileEntity;
import pellaren.openmodularturrets.tileentity.turret.TurretTileEntity;

public class ClientRenderTest {
    /**
     * A texture that no real draw binds, so finding it still bound afterwards means nothing was
     * drawn.
     */
    private static final ResourceLocation NOTHING = new ResourceLocation("minecraft", "nothing");
    /**
     * The spark turret's model reuses the laser turret's texture; texture is a static method, so
     * it can be called while this field initialises.
     */
    private static final ResourceLocation SPARK_TEXTURE = texture("laser_turret");

    private final WorldServer world = TestGame.world();
    private final Minecraft mc = Minecraft.func_71410_x();
    private final WorldClient client = mc.field_71441_e;

    /** An addon's client plugin, found when the mod loads; it registers the model of {@link #type}. */
    @OMTClientPlugin.Register
    public static class SparkModels implements OMTClientPlugin {
        /**
         * Static and not final, so a test can change which type the plugin claims before loading
         * the plugins again.
         */
        static TurretType type = SparkTurretPlugin.SPARK_TURRET;

        @Override
        public void registerModels(TurretModelRegistrar registrar) {
            // The spark turret gets the laser turret's model class and the texture held in
            // SPARK_TEXTURE.
            registrar.register(type, ModelLaserTurret::new, SPARK_TEXTURE, null);
        }
    }

    private static ResourceLocation texture(String name) {
        // For example, texture("melee_turret_retracted") gives
        // openmodularturrets:textures/blocks/melee_turret_retracted.png.
        return new ResourceLocation("openmodularturrets", "textures/blocks/" + name + ".png");
    }

    /** Places a base with a turret on top on the server, copies both blocks to the client's world, gives its turret. */
    private TurretTileEntity place(BlockPos base, int tier, TurretType type) {
        // Placing happens on the server world, where the player's use of the items runs.
        TestGame.placeBaseWithTurret(world, TestGame.player(world, "Owner"), base, tier, type);
        // Only the block states of the base and of the turret above it are copied to the client
        // world.
        for (BlockPos pos : new BlockPos[]{base, base.func_177984_a()}) {
            client.func_175656_a(pos, world.func_180495_p(pos));
        }
        // The tile entity comes from the client world, so the test renders and changes the
        // client's turret, not the server's.
        return (TurretTileEntity) client.func_175625_s(base.func_177984_a());
    }

    /** Draws the tile entity as the world renderer does and returns the texture bound for it. */
    private ResourceLocation render(TileEntity tile) {
        // Binding the sentinel first means that if the renderer binds nothing, NOTHING is what
        // gets read back.
        mc.field_71446_o.func_110577_a(NOTHING);
        TileEntityRendererDispatcher.field_147556_a.func_192854_a(tile, 0, 0, 0, 0.5F, -1, 1.0F);
        return mc.field_71446_o.getBoundTexture();
    }

    @Test
    void turretsDrawWithTheirTypesTextureUnlessConcealed() {
        // The block above the first base, which holds the melee turret placed next.
        BlockPos pos = new BlockPos(0, 65, 0);
        TurretTileEntity melee = place(new BlockPos(0, 64, 0), 1, TurretType.MELEE_TURRET);
        assertEquals(texture("melee_turret_retracted"), render(melee));
        // Making the turret active switches its texture from retracted to extended.
        melee.setActive(true);
        assertEquals(texture("melee_turret_extended"), render(melee));

        // A rail gun turret on a tier 5 base, placed away from the first one, draws with its own
        // type's texture.
        assertEquals(texture("rail_gun_turret"), render(place(new BlockPos(10, 64, 0), 5, TurretType.RAILGUN_TURRET)));
        // Sets the concealed property on the client's state of the melee turret's block; after
        // that the renderer binds no texture, so NOTHING remains.
        client.func_175656_a(pos, client.func_180495_p(pos).func_177226_a(BlockTurret.CONCEALED, true));
        assertEquals(NOTHING, render(melee));
    }

    @Test
    void anAddonsClientPluginGivesItsTurretAModelAndClashesOrUnknownTypesAreRefused() {
        // The spark turret draws with the texture its addon's client plugin registered when the
        // mod loaded.
        assertEquals(SPARK_TEXTURE, render(place(new BlockPos(20, 64, 0), 1, SparkTurretPlugin.SPARK_TURRET)));
        // Drawn in the GUI, the turret's item uses the same model and so binds the same texture.
        mc.func_175599_af().func_181564_a(new ItemStack(OMTApi.item(SparkTurretPlugin.SPARK_TURRET)), ItemCameraTransforms.TransformType.GUI);
        assertEquals(SPARK_TEXTURE, mc.field_71446_o.getBoundTexture());

        // A table built by hand that lists SparkModels as the only class carrying the client
        // plugin annotation, so loadPlugins runs just that plugin.
        ASMDataTable asmData = new ASMDataTable();
        asmData.addASMData(OMTClientPlugin.Register.class.getName(), SparkModels.class.getName());
        // The machine gun turret already has a model, so the plugin's registration clashes and
        // loading fails with "already has a model".
        SparkModels.type = TurretType.MACHINE_GUN_TURRET;
        assertTrue(assertThrows(IllegalArgumentException.class, () -> TurretModels.loadPlugins(asmData))
                .getMessage().contains("already has a model"));
        // This type is built but never passed to TurretTypes.register, so registration fails with
        // "is not registered".
        SparkModels.type = TurretType.builder("sparkaddon", "unknown_turret").build();
        assertTrue(assertThrows(IllegalArgumentException.class, () -> TurretModels.loadPlugins(asmData))
                .getMessage().contains("is not registered"));
    }

    @Test
    void turretItemsProjectilesAndTheLeverDrawWithTexturesThatExist() {
        for (TurretDefinition turret : OMTApi.turrets()) {
            // Turret types that have no block, such as the disabled dormant turret, are skipped.
            if (ModBlocks.turret(turret.type()) != null) {
                mc.field_71446_o.func_110577_a(NOTHING);
                mc.func_175599_af().func_181564_a(new ItemStack(OMTApi.item(turret.type())), ItemCameraTransforms.TransformType.GUI);
                // The type's name is the failure message, which shows which turret's item drew
                // nothing.
                assertNotEquals(NOTHING, mc.field_71446_o.getBoundTexture(), turret.type().toString());
            }
        }

        // The client builds its copy of a shot from the world alone, then reads what the server's copy sent.
        place(new BlockPos(30, 64, 0), 1, TurretType.DISPOSABLE_TURRET);
        // The server's base is handed to the server-side shot below.
        TurretBase base = (TurretBase) world.func_175625_s(new BlockPos(30, 64, 0));
        ByteBuf spawnData = Unpooled.buffer();
        // The server's copy of a disposable turret shot carries the given block as a stack and
        // writes its spawn data into the buffer.
        new DisposableTurretProjectile(world, new ItemStack(Blocks.field_150347_e), base).writeSpawnData(spawnData);
        // The client's copy is built from its world alone and learns the stack only by reading the
        // buffer.
        DisposableTurretProjectile shot = new DisposableTurretProjectile(client);
        shot.readSpawnData(spawnData);
        // The count before drawing, so the checks below look only at stacks recorded by these
        // renders.
        int drawn = mc.func_175599_af().drawn.size();
        for (Entity projectile : new Entity[]{shot, new PotatoProjectile(client), new RocketProjectile(client),
                new BulletProjectile(client), new GrenadeProjectile(client), new BlazingClayProjectile(client),
                new PlasmaProjectile(client), new ArrowProjectile(client)}) {
            // Each projectile is drawn at the origin with partial ticks of 0.5.
            mc.func_175598_ae().func_188391_a(projectile, 0, 0, 0, 0, 0.5F, false);
        }
        // The first stack drawn is the item form of the block written into the spawn data, which
        // shows that the client's shot read it.
        assertEquals(Item.func_150898_a(Blocks.field_150347_e), mc.func_175599_af().drawn.get(drawn).func_77973_b());
        // The next stack drawn comes from the potato shot, the second entry in the array.
        assertEquals(Items.field_151174_bG, mc.func_175599_af().drawn.get(drawn + 1).func_77973_b());

        // The lever draws with its texture both as a tile entity and, below, as an item in the
        // GUI.
        assertEquals(texture("lever_block"), render(new LeverTileEntity()));
        mc.field_71446_o.func_110577_a(NOTHING);
        mc.func_175599_af().func_181564_a(new ItemStack(Item.func_150898_a(ModBlocks.leverBlock)), ItemCameraTransforms.TransformType.GUI);
        assertEquals(texture("lever_block"), mc.field_71446_o.getBoundTexture());
    }
}
