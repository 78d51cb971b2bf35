/*
 * Drives the memory card item in a TestGame server world. Using it while sneaking copies from a
 * block into the card; using it while standing pastes the card into a block. The tests cover
 * copying turret base settings, trust lists and camo between bases, refusing players without
 * permission, and reporting parts that a paste skipped. They also cover camo traps without turret
 * logic, reading older or bad card NBT, and shortening the tooltip's list of trusted names.
 */
package pellaren.openmodularturrets.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import pellaren.omlib.api.render.camo.ICamoSupport;
import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.core.security.PlayerIdentity;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.tileentity.TileEntityOwnedBlock;
import pellaren.omlib.util.camo.CamoSettings;
import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.core.base.TurretBaseLogic;
import pellaren.openmodularturrets.core.turret.TurretType;
import pellaren.openmodularturrets.registry.ModItems;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

class MemoryCardTest {
    /**
     * Stone's default block state, used as the camo that is copied and checked.
     */
    private static final IBlockState STONE = Blocks.field_150348_b.func_176223_P();

    private final WorldServer world = TestGame.world();
    private final EntityPlayerMP owner = TestGame.player(world, "Owner");
    private final ItemStack card = new ItemStack(ModItems.usableMetaItem);

    /** A camo trap as another mod adds one: trust and camo, no turret logic. */
    public static class CamoTrap extends TileEntityOwnedBlock implements ICamoSupport {
        /**
         * One CamoSettings per trap, returned as is, so changes made in the test are what the card
         * copies and what the paste changes.
         */
        private final CamoSettings camo = new CamoSettings();

        @Override
        public CamoSettings getCamoSettings() {
            return camo;
        }

        @Override
        public IBlockState getDefaultCamoState() {
            return Blocks.field_150347_e.func_176223_P();
        }

        @Override
        public TileEntity getCamoTileEntity() {
            // The trap serves as its own camo tile entity.
            return this;
        }

        @Override
        public void updateCamoSettingsToPlayers() {
        }
    }

    private TurretBase base(BlockPos pos, TurretType turret) {
        // Places a base of tier 1 owned by owner, with the given turret next to it.
        return TestGame.placeBaseWithTurret(world, owner, pos, 1, turret);
    }

    private void use(EntityPlayerMP player, BlockPos pos, boolean sneaking) {
        // Sets sneaking before the use, which decides between copying and pasting.
        player.func_70095_a(sneaking);
        TestGame.use(world, player, card, pos, EnumFacing.UP);
    }

    private static TrustedPlayer trusted(String name, boolean admin) {
        // Name-based UUIDs give the same identity for the same name every time.
        return new TrustedPlayer(new PlayerIdentity(UUID.nameUUIDFromBytes(name.getBytes()), name), admin);
    }

    private static String lastKey(List<ITextComponent> messages) {
        // The translation key of the last message, which tells the outcome of the latest use.
        return ((TextComponentTranslation) messages.get(messages.size() - 1)).func_150268_i();
    }

    @Test
    void copiesSettingsTrustAndCamoFromOneBaseToAnother() {
        TurretBase from = base(new BlockPos(0, 64, 0), TurretType.CROSSBOW_TURRET);
        TurretBase to = base(new BlockPos(10, 64, 0), TurretType.DISPOSABLE_TURRET);
        TurretBaseLogic logic = from.getLogic();
        logic.setMode(MachineMode.ALWAYS_ON);
        logic.setMultiTargeting(true);
        logic.setTargetPlayers(true);
        logic.setRange(16);
        from.getTrustManager().core().load(from.getTrustManager().core().getOwner(),
                Collections.singletonList(trusted("Friend", false)));
        from.setCamoState(STONE);

        use(owner, from.func_174877_v(), true);
        use(owner, to.func_174877_v(), false);

        assertEquals(MachineMode.ALWAYS_ON, to.getLogic().getMode());
        assertTrue(to.getLogic().isMultiTargeting());
        assertTrue(to.getLogic().getTargetingSettings().isTargetPlayers());
        // The copied range 16 is clamped to 10, the reach of the disposable turret on the target
        // base.
        assertEquals(10, to.getLogic().getTargetingSettings().getRange(), "clamped to the disposable turret's reach");
        assertEquals("Friend", to.getTrustManager().core().getTrustedPlayers().get(0).getName());
        // The paste keeps the target base's own owner.
        assertEquals(owner.func_110124_au(), to.getTrustManager().core().getOwner().uuid());
        assertEquals(STONE, to.getCamoSettings().getCamoBlockState());
        assertEquals("message.openmodularturrets.card_pasted", lastKey(owner.getStatusMessages()));
    }

    @Test
    void refusesAPlayerWithoutPermissionAndReportsAPartialPaste() {
        TurretBase base = base(new BlockPos(0, 64, 0), TurretType.CROSSBOW_TURRET);
        EntityPlayerMP stranger = TestGame.player(world, "Stranger");
        use(stranger, base.func_174877_v(), true);
        assertEquals("text.pellaren.omlib:status_permission", lastKey(stranger.getChatMessages()));
        // A refused copy leaves the card with no data.
        assertNull(ModItems.usableMetaItem.getCardData(card));

        use(owner, base.func_174877_v(), true);
        use(stranger, base.func_174877_v(), false);
        // Exactly two messages, both permission refusals, one for the copy and one for the paste.
        assertEquals(2, stranger.getChatMessages().size(), "one permission message, no skipped parts");
        assertEquals("text.pellaren.omlib:status_permission", lastKey(stranger.getChatMessages()));

        EntityPlayerMP friend = TestGame.player(world, "Friend");
        base.getTrustManager().core().load(base.getTrustManager().core().getOwner(),
                Collections.singletonList(new TrustedPlayer(PlayerUtil.getPlayerInfo(friend).identity(), false)));
        use(friend, base.func_174877_v(), false);
        // A trusted player without admin rights can paste, but the settings part is skipped and
        // the message reports it.
        assertEquals("message.openmodularturrets.card_skipped.settings", lastKey(friend.getChatMessages()));
    }

    @Test
    void copiesAndPastesACamoTrap() {
        CamoTrap from = new CamoTrap();
        CamoTrap to = new CamoTrap();
        from.setOwner(PlayerUtil.getPlayerInfo(owner).identity());
        to.setOwner(PlayerUtil.getPlayerInfo(owner).identity());
        from.getTrustManager().core().load(from.getTrustManager().core().getOwner(),
                Collections.singletonList(trusted("Friend", true)));
        from.getCamoSettings().setCamoBlockState(STONE);
        from.getCamoSettings().setLightValue(7);
        world.func_175690_a(new BlockPos(0, 64, 0), from);
        world.func_175690_a(new BlockPos(2, 64, 0), to);

        use(owner, new BlockPos(0, 64, 0), true);
        // The copy is tagged as coming from a camo trap, so a paste needs no turret logic.
        assertEquals(MemoryCardData.Source.CAMO_TRAP, ModItems.usableMetaItem.getCardData(card).source());
        use(owner, new BlockPos(2, 64, 0), false);

        assertEquals("Friend", to.getTrustManager().core().getTrustedPlayers().get(0).getName());
        assertEquals(STONE, to.getCamoSettings().getCamoBlockState());
        // The admin-trusted friend, the camo block and its light value 7 all carry over to the
        // second trap.
        assertEquals(7, to.getCamoSettings().getLightValue());
    }

    @Test
    void readsOlderCardsAndRejectsUnknownOnes() {
        // An older card has no Source tag, only mode, targetPassive and range, and is still read
        // as base settings.
        NBTTagCompound old = new NBTTagCompound();
        old.func_74768_a("mode", MachineMode.ALWAYS_OFF.ordinal());
        old.func_74757_a("targetPassive", true);
        old.func_74768_a("range", 7);
        card.func_77982_d(old);
        MemoryCardData data = ModItems.usableMetaItem.getCardData(card);
        assertEquals(MachineMode.ALWAYS_OFF, data.base().mode());
        assertTrue(data.base().targetPassive());
        assertEquals(7, data.base().range());

        NBTTagCompound unknown = new NBTTagCompound();
        unknown.func_74778_a("Source", "bogus");
        card.func_77982_d(unknown);
        // An unknown Source value makes the card unreadable.
        assertNull(ModItems.usableMetaItem.getCardData(card));
        NBTTagCompound invalid = MemoryCardNbt.write(data);
        invalid.func_74778_a("Source", "camo_trap");
        card.func_77982_d(invalid);
        // A card marked as a camo trap but holding base settings is rejected.
        assertNull(ModItems.usableMetaItem.getCardData(card), "a camo trap card with base settings");
    }

    @Test
    void tooltipListsSettingsAndAtMostEightTrustedNames() {
        List<TrustedPlayer> players = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            players.add(trusted("Player" + i, false));
        }
        ModItems.usableMetaItem.setCardData(card, new MemoryCardData(MemoryCardData.Source.TURRET_BASE,
                new MemoryCardData.BaseSettings(MachineMode.ALWAYS_ON, false, false, true, false, 12),
                new MemoryCardData.TrustSettings(players), null));
        List<String> tooltip = new ArrayList<>();
        ModItems.usableMetaItem.func_77624_a(card, world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        String text = String.join("\n", tooltip);

        assertTrue(text.contains("12"));
        assertTrue(text.contains("Player8"));
        // With 11 trusted players, the tooltip shows only Player1 to Player8.
        assertFalse(text.contains("Player9"));
        // The last tooltip line holds the count of names left out: 11 − 8 = 3.
        assertTrue(tooltip.get(tooltip.size() - 1).contains("3"));
    }
}
