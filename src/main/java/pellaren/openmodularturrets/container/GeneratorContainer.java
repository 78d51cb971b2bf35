/*
 * Builds the generator's inventory screen on both sides and keeps four numbers in step between
 * them. The constructor adds 36 player slots first, then the generator's fuel grid, then one
 * upgrade slot, so slot indices also serve as the ranges that route shift-clicks. On the server,
 * currentValues reads the generator, and the change check pushes each differing entry to every
 * listener through send, which splits it into two 16-bit window properties. On the client, the
 * property update rebuilds each int from its halves into the same values array that the getters
 * read.
 */
package pellaren.openmodularturrets.container;

import javax.annotation.Nonnull;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.items.SlotItemHandler;

import pellaren.openmodularturrets.tileentity.misc.GeneratorTileEntity;

public class GeneratorContainer extends Container {

    /**
     * Indices into values; entry i travels as property id 2i (low half) and 2i+1 (high half).
     */
    private static final int DATA_ENERGY = 0;
    private static final int DATA_CAPACITY = 1;
    private static final int DATA_BURN_TIME = 2;
    private static final int DATA_BURN_DURATION = 3;
    private static final int DATA_VALUES = DATA_BURN_DURATION + 1;

    /**
     * Slots 0 to 35 belong to the player (hotbar, then main grid), so the generator's slots start
     * at 36; these bounds drive the shift-click routing.
     */
    private static final int FUEL_START = 36;
    private static final int FUEL_END = 45;
    private static final int UPGRADE_SLOT = 45;

    private final GeneratorTileEntity generator;
    /**
     * On the server this holds the last values sent; on the client, the last values received.
     */
    private final int[] values = new int[DATA_VALUES];

    public GeneratorContainer(InventoryPlayer inventoryPlayer, GeneratorTileEntity generator) {
        this.generator = generator;

        for (int x = 0; x < 9; x++) {
            func_75146_a(new Slot(inventoryPlayer, x, 8 + x * 18, 142));
        }

        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 9; x++) {
                func_75146_a(new Slot(inventoryPlayer, 9 + x + y * 9, 8 + x * 18, 84 + y * 18));
            }
        }

        for (int slot = 0; slot < GeneratorTileEntity.FUEL_SLOTS; slot++) {
            // Fuel slots fill rows of FUEL_COLUMNS: with 3 columns, slot 4 lands in column 1, row
            // 1, at x 26 and y 35.
            func_75146_a(new SlotItemHandler(generator.getFuel(), slot, FUEL_X + (slot % FUEL_COLUMNS) * 18, FUEL_Y + (slot / FUEL_COLUMNS) * 18));
        }

        func_75146_a(new SlotItemHandler(generator.getUpgrades(), 0, UPGRADE_X, UPGRADE_Y));
    }

    public long getEnergy() {
        return values[DATA_ENERGY];
    }

    public long getCapacity() {
        return values[DATA_CAPACITY];
    }

    public float getBurnProgress() {
        int duration = values[DATA_BURN_DURATION];
        // A zero or negative duration means nothing is burning; for example, burn time 50 of
        // duration 200 gives 0.25, and the result is capped at 1.
        return duration <= 0 ? 0F : Math.min(1F, (float) values[DATA_BURN_TIME] / duration);
    }

    /**
     * Energy and capacity are longs, clamped to Integer.MAX_VALUE so they fit the int array before
     * being split.
     */
    private int[] currentValues() {
        return new int[]{
            (int) Math.min(Integer.MAX_VALUE, generator.getEnergy()),
            (int) Math.min(Integer.MAX_VALUE, generator.getCapacity()),
            generator.getBurnTime(),
            generator.getBurnDuration()};
    }

    @Override
    public void func_75132_a(@Nonnull IContainerListener listener) {
        super.func_75132_a(listener);
        // A newly added listener gets every value at once, whether or not it changed.
        int[] current = currentValues();
        for (int i = 0; i < DATA_VALUES; i++) {
            send(listener, i, current[i]);
        }
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        int[] current = currentValues();
        for (int i = 0; i < DATA_VALUES; i++) {
            // Only changed entries are sent, and the cache is updated afterwards so an unchanged
            // value is not sent again on the next check.
            if (current[i] != values[i]) {
                for (IContainerListener listener : this.field_75149_d) {
                    send(listener, i, current[i]);
                }
                values[i] = current[i];
            }
        }
    }

    // Window properties carry 16 bits, so each value is sent as a low and a high half.
    private void send(IContainerListener listener, int index, int value) {
        // For example, 70000 goes out as 4464 on the even id and 1 on the odd id.
        listener.func_71112_a(this, index * 2, value & 0xFFFF);
        listener.func_71112_a(this, index * 2 + 1, value >>> 16);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_75137_b(int id, int data) {
        // Ids whose index reaches DATA_VALUES are ignored.
        int index = id / 2;
        if (index >= DATA_VALUES) {
            return;
        }
        // Masking keeps 16 bits so a sign-extended half cannot spill into the other half; an even
        // id replaces the low half and an odd id the high half, so 4464 then 1 rebuild 70000.
        int part = data & 0xFFFF;
        values[index] = id % 2 == 0 ? (values[index] & ~0xFFFF) | part : (values[index] & 0xFFFF) | (part << 16);
    }

    @Override
    @ParametersAreNonnullByDefault
    public boolean func_75145_c(EntityPlayer player) {
        // The screen stays usable while the generator is not invalidated and the player is within
        // 8 blocks of its block centre (squared distance under 64).
        return !generator.func_145837_r() && player.func_70092_e(generator.func_174877_v().func_177958_n() + 0.5D, generator.func_174877_v().func_177956_o() + 0.5D, generator.func_174877_v().func_177952_p() + 0.5D) < 64.0D;
    }

    @Override
    @Nonnull
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        Slot slot = this.field_75151_b.get(index);
        if (slot == null || !slot.func_75216_d()) {
            return ItemStack.field_190927_a;
        }
        ItemStack stack = slot.func_75211_c();
        ItemStack original = stack.func_77946_l();

        // From player slots, upgrades may only go to the upgrade slot and fuel only into the fuel
        // grid; anything else stays put.
        if (index < FUEL_START) {
            if (GeneratorTileEntity.isUpgrade(stack)) {
                if (!func_75135_a(stack, UPGRADE_SLOT, UPGRADE_SLOT + 1, false)) {
                    return ItemStack.field_190927_a;
                }
            } else if (GeneratorTileEntity.isFuel(stack) && func_75135_a(stack, FUEL_START, FUEL_END, false)) {
                // moved into the fuel grid
            } else {
                return ItemStack.field_190927_a;
            }
        } else if (!func_75135_a(stack, 0, FUEL_START, false)) {
            return ItemStack.field_190927_a;
        }
        if (stack.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            slot.func_75218_e();
        }
        // Returning empty when the count did not change tells the caller nothing moved; otherwise
        // the pre-move copy is returned.
        return stack.func_190916_E() == original.func_190916_E() ? ItemStack.field_190927_a : original;
    }

    /**
     * Screen positions used by the constructor: the top-left of the fuel grid, its column count,
     * and the upgrade slot.
     */
    public static final int FUEL_X = 8;
    public static final int FUEL_Y = 17;
    public static final int FUEL_COLUMNS = 3;
    public static final int UPGRADE_X = 90;
    public static final int UPGRADE_Y = 35;
}
