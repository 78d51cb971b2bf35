/*
 * Registers one entity renderer for each projectile class. Most projectiles reuse the vanilla
 * snowball renderer, which draws a flat, camera-facing sprite of the given item. The disposable,
 * rocket and plasma projectiles get dedicated renderers, and the arrow projectile reuses the
 * vanilla tipped-arrow renderer. init must run before any of these entities is drawn.
 */
package pellaren.openmodularturrets.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderSnowball;
import net.minecraft.client.renderer.entity.RenderTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import pellaren.openmodularturrets.entity.projectile.ArrowProjectile;
import pellaren.openmodularturrets.entity.projectile.BlazingClayProjectile;
import pellaren.openmodularturrets.entity.projectile.BulletProjectile;
import pellaren.openmodularturrets.entity.projectile.DisposableTurretProjectile;
import pellaren.openmodularturrets.entity.projectile.GrenadeProjectile;
import pellaren.openmodularturrets.entity.projectile.PlasmaProjectile;
import pellaren.openmodularturrets.entity.projectile.PotatoProjectile;
import pellaren.openmodularturrets.entity.projectile.RocketProjectile;
import pellaren.openmodularturrets.registry.ModItems;

public class ProjectileRenderers {

    /**
     * Client-only: the Minecraft instance and the renderers used here do not exist on a dedicated
     * server.
     */
    @SideOnly(Side.CLIENT)
    public static void init() {
        // The disposable projectile renderer is handed both the entity render manager and the item
        // renderer.
        RenderingRegistry.registerEntityRenderingHandler(DisposableTurretProjectile.class, new ItemProjectileRenderer(Minecraft.func_71410_x().func_175598_ae(), Minecraft.func_71410_x().func_175599_af()));
        RenderingRegistry.registerEntityRenderingHandler(RocketProjectile.class, new RocketRenderer());
        // Only the item reaches the renderer; the temporary ItemStack is built just to read its
        // item back.
        RenderingRegistry.registerEntityRenderingHandler(BulletProjectile.class, new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), new ItemStack(ModItems.usableMetaItem, 1, 0).func_77973_b(), Minecraft.func_71410_x().func_175599_af()));
        // The grenade and blazing clay sprites both come from the ammo meta item.
        RenderingRegistry.registerEntityRenderingHandler(GrenadeProjectile.class, new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), new ItemStack(ModItems.ammoMetaItem, 1, 3).func_77973_b(), Minecraft.func_71410_x().func_175599_af()));
        RenderingRegistry.registerEntityRenderingHandler(BlazingClayProjectile.class, new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), new ItemStack(ModItems.ammoMetaItem, 1, 0).func_77973_b(), Minecraft.func_71410_x().func_175599_af()));
        // The potato projectile uses a vanilla item directly instead of one of the mod's meta
        // items.
        RenderingRegistry.registerEntityRenderingHandler(PotatoProjectile.class, new RenderSnowball(Minecraft.func_71410_x().func_175598_ae(), Items.field_151174_bG, Minecraft.func_71410_x().func_175599_af()));
        RenderingRegistry.registerEntityRenderingHandler(PlasmaProjectile.class, new PlasmaRenderer());
        // The raw Render cast lets this renderer be registered for the mod's own projectile
        // class.
        RenderingRegistry.registerEntityRenderingHandler(ArrowProjectile.class, (Render) new RenderTippedArrow(Minecraft.func_71410_x().func_175598_ae()));
    }
}
