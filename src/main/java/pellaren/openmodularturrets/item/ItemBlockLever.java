/*
 * Item form of a lever block that only adds a tooltip: it shows the lever description while either
 * shift key is held, and the shift hint otherwise.
 */
package pellaren.openmodularturrets.item;

import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import pellaren.omlib.util.GeneralUtil;

import org.lwjgl.input.Keyboard;

public class ItemBlockLever extends AbstractItemBlockBaseAddon {

    public ItemBlockLever(Block block) {
        super(block);
        this.setRegistryName("openmodularturrets", "lever_block");
    }

    @Override
    @ParametersAreNonnullByDefault
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // Both shift keys are checked, and the hint appears only when neither is down.
        if (!Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) && !Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) {
            tooltip.add(GeneralUtil.getShiftDetail());
        } else {
            tooltip.add(GeneralUtil.safeLocalize("text.openmodularturrets.gui.turret_lever_description"));
        }
    }
}
