/*
 * Draws a generator's screen: a background texture, a flame that grows with burn progress, an
 * energy bar scaled to stored energy over capacity, and text labels. It also shows tooltips for
 * the bar and the upgrade slot. Each frame reads energy, capacity and burn progress fresh from the
 * container, so nothing is cached here.
 */
package pellaren.openmodularturrets.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.util.ResourceLocation;

import pellaren.omlib.util.GeneralUtil;
import pellaren.openmodularturrets.container.GeneratorContainer;
import pellaren.openmodularturrets.tileentity.misc.GeneratorTileEntity;

public class GeneratorGui extends GuiContainer {

    private static final ResourceLocation TEXTURE = new ResourceLocation("openmodularturrets", "textures/gui/generator.png");
    private static final int FLAME_SIZE = 14;
    private static final int FLAME_X = 136;
    private static final int FLAME_Y = 36;
    private static final int ENERGY_HEIGHT = 51;
    private final GeneratorContainer container;

    public GeneratorGui(final InventoryPlayer inventoryPlayer, final GeneratorTileEntity generator) {
        this(new GeneratorContainer(inventoryPlayer, generator));
    }

    private GeneratorGui(final GeneratorContainer container) {
        super(container);
        this.container = container;
    }

    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        this.func_146276_q_();
        super.func_73863_a(mouseX, mouseY, partialTicks);

        this.func_191948_b(mouseX, mouseY);

        final int x = mouseX - field_147003_i;
        final int y = mouseY - field_147009_r;
        final Slot hoveredSlot = this.getSlotUnderMouse();
        // The hit box is the energy bar's inner area, x 154 to 166 and y 18 to 67, matching the
        // bar drawn at 153,17 that is 14 wide and 51 tall.
        if (x > 153 && x < 167 && y > 17 && y < 68) {
            this.func_146279_a(this.container.getEnergy() + "/" + this.container.getCapacity() + " RF", mouseX, mouseY);
        } else if (hoveredSlot != null && !hoveredSlot.func_75216_d() && hoveredSlot.field_75223_e == GeneratorContainer.UPGRADE_X && hoveredSlot.field_75221_f == GeneratorContainer.UPGRADE_Y) {
            // The upgrade hint finds the slot by its position, not by its index.
            this.func_146279_a(GeneralUtil.safeLocalize("tooltip.openmodularturrets.generator_upgrade_slot"), mouseX, mouseY);
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        // The second label sits 94 pixels above the bottom of the panel height used for the
        // background.
        this.field_146289_q.func_78276_b(GeneralUtil.safeLocalize("tile.generator.name"), 8, 6, 0x404040);
        this.field_146289_q.func_78276_b(GeneralUtil.safeLocalize("container.inventory"), 8, this.field_147000_g - 94, 0x404040);
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX, final int mouseY) {
        GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(this.field_147003_i, this.field_147009_r, 0, 0, this.field_146999_f, this.field_147000_g);

        // Ceil gives any nonzero progress at least one pixel. For example, progress 0.5 gives 7,
        // drawn at y 43 to 49 from texture rows 79 to 85, so the flame grows up from its base.
        final int flame = (int) Math.ceil(this.container.getBurnProgress() * FLAME_SIZE);
        if (flame > 0)
        {
            this.func_73729_b(this.field_147003_i + FLAME_X, this.field_147009_r + FLAME_Y + FLAME_SIZE - flame, 176, 86 - flame, FLAME_SIZE, flame);
        }

        final long capacity = this.container.getCapacity();
        // A capacity of 0 counts as 1 so the division never fails. Multiplying first keeps small
        // ratios: 5000 of 10000 gives 255000/10000, which is 25 pixels.
        final int filled = (int) (this.container.getEnergy() * ENERGY_HEIGHT / (capacity == 0 ? 1 : capacity));
        // The bar fills upward from y 68 and reads the texture slice that ends at row 67.
        this.func_73729_b(this.field_147003_i + 153, this.field_147009_r + 17 + ENERGY_HEIGHT - filled, 196, 68 - filled, 14, filled);
    }

}
