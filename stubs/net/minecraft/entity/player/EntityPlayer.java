// Stand-in for Minecraft 1.12.2's EntityPlayer: name and offline UUID, game mode, permission level, inventory and
// held items, open container, Forge's openGui, and the chat and status messages it received (kept in lists).
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLNetworkHandler;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public Container field_71070_bA;
    private final String name;
    private final List<ITextComponent> chatMessages = new ArrayList<>();
    private final List<ITextComponent> statusMessages = new ArrayList<>();
    private GameType gameType = GameType.SURVIVAL;
    private int permissionLevel;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        field_96093_i = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        func_70105_a(0.6F, 1.8F);
    }

    @Override
    public String func_70005_c_() { return name; }

    @Override
    public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    public void func_71033_a(GameType type) { gameType = type; }
    public boolean func_175149_v() { return gameType == GameType.SPECTATOR; }
    public boolean func_184812_l_() { return gameType == GameType.CREATIVE; }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else field_71071_by.field_184439_c.set(0, stack);
    }

    @Override
    public void func_145747_a(ITextComponent component) { chatMessages.add(component); }

    public void func_146105_b(ITextComponent component, boolean actionBar) {
        (actionBar ? statusMessages : chatMessages).add(component);
    }

    /** Stand-in: the chat messages this player received, oldest first. */
    public List<ITextComponent> getChatMessages() { return chatMessages; }

    /** Stand-in: the action-bar status messages this player received, oldest first. */
    public List<ITextComponent> getStatusMessages() { return statusMessages; }

    public void func_184839_n(int level) { permissionLevel = level; }
    /**
     * The command name is ignored, while the game's server player lets anyone run a few commands
     * such as help and tell whatever their level.
     */
    public boolean func_70003_b(int permLevel, String commandName) { return permLevel <= permissionLevel; }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        FMLNetworkHandler.openGui(this, mod, modGuiId, world, x, y, z);
    }

    public void func_71053_j() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Leaves no container open, where the game falls back to the player's own inventory
        // container, so its open container is never null there.
        field_71070_bA = null;
    }
}
