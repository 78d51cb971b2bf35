// Stand-in for Minecraft 1.12.2's Container: slots shown in a GUI, with listeners told of property changes.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<>();
    public int field_75152_c;
    protected List<IContainerListener> field_75149_d = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    /**
     * Neither refuses a listener already added nor sends it the full slot contents; Minecraft
     * throws IllegalArgumentException for a repeat listener and calls sendAllContents before
     * detectAndSendChanges.
     */
    public void func_75132_a(IContainerListener listener) {
        field_75149_d.add(listener);
        func_75142_b();
    }

    /** Sends changes to the listeners; slot contents are not synced here, so only subclasses send anything. */
    public void func_75142_b() {}

    public void func_75137_b(int id, int data) {}

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    /**
     * Does nothing here; Minecraft's version drops any stack the player holds on the cursor and
     * clears it.
     */
    public void func_75134_a(EntityPlayer player) {}

    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean reverse) {
        boolean merged = false;
        if (stack.func_77985_e()) {
            for (int i = reverse ? end - 1 : start; !stack.func_190926_b() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                ItemStack present = slot.func_75211_c();
                if (!present.func_190926_b() && present.func_77973_b() == stack.func_77973_b()
                        && (!stack.func_77981_g() || stack.func_77960_j() == present.func_77960_j()) && ItemStack.func_77970_a(stack, present)) {
                    int total = present.func_190916_E() + stack.func_190916_E();
                    int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
                    if (total <= max) {
                        stack.func_190920_e(0);
                        present.func_190920_e(total);
                        slot.func_75218_e();
                        merged = true;
                    } else if (present.func_190916_E() < max) {
                        stack.func_190918_g(max - present.func_190916_E());
                        present.func_190920_e(max);
                        slot.func_75218_e();
                        merged = true;
                    }
                }
            }
        }
        if (!stack.func_190926_b()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = field_75151_b.get(i);
                if (slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack)) {
                    slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
                    slot.func_75218_e();
                    merged = true;
                    break;
                }
            }
        }
        return merged;
    }
}
