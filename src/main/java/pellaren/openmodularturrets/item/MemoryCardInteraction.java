/*
 * Carries out memory-card copy and paste between a card stack and either a turret base or a tile
 * that has both a trust manager and camo support. A copy stores trust settings, camo settings and,
 * for turrets, base logic in a MemoryCardData on the card. A paste checks permissions part by
 * part, applies what is allowed and collects the names of refused parts. Camo travels as a
 * registry-name@metadata string that is resolved back through the block registry. Pastes that get
 * as far as applying end in report, which turns the applied flag and the skipped list into player
 * messages.
 */
package pellaren.openmodularturrets.item;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import pellaren.omlib.api.render.camo.ICamoSupport;
import pellaren.omlib.api.tile.IHasTrustManager;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.card.MemoryCardRules;
import pellaren.omlib.core.security.PlayerInfo;
import pellaren.omlib.core.security.TrustManager;
import pellaren.omlib.util.camo.CamoRules;
import pellaren.omlib.util.camo.CamoSettings;
import pellaren.omlib.util.player.PlayerUtil;
import pellaren.openmodularturrets.core.card.BaseCardRules;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

/**
 * Memory-card copy and paste for turret bases and for other disguisable
 * tiles that have a trust manager.
 */
public final class MemoryCardInteraction {
    private MemoryCardInteraction() {
    }

    /** Copy/paste targets: turret bases, and camo-supporting tiles with a trust manager. */
    public static boolean isTarget(@Nullable TileEntity tileEntity) {
        // && binds tighter than ||, so a turret base qualifies on its own, while any other tile
        // needs both interfaces.
        return tileEntity instanceof TurretBase
                || tileEntity instanceof IHasTrustManager
                && tileEntity instanceof ICamoSupport;
    }

    /**
     * Expects a target that passes isTarget: anything other than a TurretBase is cast to
     * IHasTrustManager and ICamoSupport without a check.
     */
    public static void use(EntityPlayerMP player, UsableMetaItem card, ItemStack stack, TileEntity target, boolean copy) {
        PlayerInfo info = PlayerUtil.getPlayerInfo(player);
        if (target instanceof TurretBase) {
            TurretBase base = (TurretBase) target;
            if (copy) {
                copyFromBase(player, info, card, stack, base);
            } else {
                MemoryCardData data = card.getCardData(stack);
                // Pasting from an empty card does nothing and sends no message.
                if (data != null) {
                    pasteToBase(player, info, data, base);
                }
            }
            return;
        }

        IHasTrustManager trap = (IHasTrustManager) target;
        TrustManager trust = trap.getTrustManager().core();
        // For these tiles the copy permission also gates pasting, and a refusal returns silently,
        // whereas the turret branch reports a refused copy.
        if (!MemoryCardRules.canCopy(trust, info)) {
            return;
        }

        if (copy) {
            // This source carries no base settings, and its camo settings are captured
            // unconditionally, unlike for turret bases.
            card.setCardData(stack, new MemoryCardData(
                    MemoryCardData.Source.CAMO_TRAP, null,
                    MemoryCardRules.captureTrust(trust),
                    camoSettings((ICamoSupport) target)));
            notify(player, "card_copied");
        } else {
            MemoryCardData data = card.getCardData(stack);
            if (data == null) {
                return;
            }
            List<String> skipped = new ArrayList<>();
            boolean applied = false;
            if (MemoryCardRules.canPaste(trust, info)) {
                MemoryCardRules.applyTrust(data.trust(), trust);
                trap.informUpdate();
                applied = true;
            } else {
                skipped.add("settings");
            }
            if (data.camo() != null) {
                // The compound assignment always evaluates pasteCamo, so camo is still attempted
                // when the trust part was skipped.
                applied |= pasteCamo(player, data.camo(), (ICamoSupport) target, skipped);
            }
            report(player, applied, skipped);
        }
    }

    // ----- Turret branch -----

    private static void copyFromBase(EntityPlayerMP player, PlayerInfo info,
                                     UsableMetaItem card, ItemStack stack, TurretBase base) {
        TrustManager trust = base.getTrustManager().core();
        if (!MemoryCardRules.canCopy(trust, info)) {
            player.func_145747_a(new TextComponentTranslation("text.pellaren.omlib:status_permission"));
            return;
        }
        card.setCardData(stack, new MemoryCardData(
                MemoryCardData.Source.TURRET_BASE,
                BaseCardRules.capture(base.getLogic()),
                MemoryCardRules.captureTrust(trust),
                // Camo only travels with the card when the base has camo enabled.
                base.isCamoEnabled() ? camoSettings(base) : null));
        notify(player, "card_copied");
    }

    private static void pasteToBase(EntityPlayerMP player, PlayerInfo info,
                                    MemoryCardData data, TurretBase base) {
        List<String> skipped = new ArrayList<>();
        boolean applied = false;

        TrustManager trust = base.getTrustManager().core();
        if (MemoryCardRules.canPaste(trust, info)) {
            // Cards copied from non-turret tiles hold no base settings, so only trust is applied
            // from them.
            if (data.base() != null) {
                BaseCardRules.apply(data.base(), base.getLogic());
            }
            MemoryCardRules.applyTrust(data.trust(), trust);
            // Runs only after logic and trust have both been written.
            base.func_70296_d();
            base.informUpdate();
            applied = true;
        } else {
            skipped.add("settings");
        }

        // Camo on the card is dropped without a skipped entry when this base has camo disabled.
        if (data.camo() != null && base.isCamoEnabled()) {
            applied |= pasteCamo(player, data.camo(), base, skipped);
        }
        report(player, applied, skipped);
    }

    // ----- Generic camo branch -----

    private static MemoryCardData.CamoSettings camoSettings(ICamoSupport host) {
        CamoSettings settings = host.getCamoSettings();
        IBlockState camo = settings.getCamoBlockState();
        String disguise = null;
        // A missing disguise, one using the host's default camo block, or a block without a
        // registry name is stored as null, which paste turns back into the default state.
        // Otherwise a block named minecraft:oak_stairs with metadata 3 becomes
        // "minecraft:oak_stairs@3".
        if (camo != null && camo.func_177230_c() != host.getDefaultCamoState().func_177230_c()
                && camo.func_177230_c().getRegistryName() != null) {
            // The disguise is encoded with its metadata, so stairs return
            // as stairs with their facing intact.
            disguise = camo.func_177230_c().getRegistryName() + "@"
                    + camo.func_177230_c().func_176201_c(camo);
        }
        // Light is captured only for hosts that support it; otherwise the field is null and a
        // paste leaves light alone.
        return new MemoryCardData.CamoSettings(disguise,
                host.supportsLight() ? new CamoLight(settings.getLightValue(), settings.getLightOpacity()) : null);
    }

    @Nullable
    private static IBlockState disguiseById(String id) {
        // Splits on the final '@'; with no '@' the whole id is the name and metadata 0 is used, so
        // "minecraft:stone" and "minecraft:stone@0" resolve the same way.
        int at = id.lastIndexOf('@');
        Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(at < 0 ? id : id.substring(0, at)));
        // The registry may return a fallback block for an unknown id, so the
        // id must match the block it names.
        if (block == null || block.getRegistryName() == null
                || !id.startsWith(block.getRegistryName().toString())) {
            return null;
        }
        IBlockState state;
        try {
            // A non-numeric suffix, or metadata that func_176203_a rejects with
            // ArrayIndexOutOfBoundsException, yields null instead of throwing.
            state = block.func_176203_a(at < 0 ? 0 : Integer.parseInt(id.substring(at + 1)));
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return null;
        }
        // Even a resolved state is dropped when CamoRules rejects it as a disguise.
        return CamoRules.isValidDisguise(state) ? state : null;
    }

    private static boolean pasteCamo(EntityPlayerMP player, MemoryCardData.CamoSettings camo,
                                     ICamoSupport host, List<String> skipped) {
        boolean applied = false;

        if (host.canSetCamo(player)) {
            // A null disguise on the card resets the host to its default camo state instead of
            // being skipped.
            IBlockState disguise = camo.disguise() == null
                    ? host.getDefaultCamoState()
                    : disguiseById(camo.disguise());
            if (disguise != null) {
                host.setCamoState(disguise);
                applied = true;
            } else {
                // The disguise block is missing or not a valid disguise.
                skipped.add("disguise_unavailable");
            }
        } else {
            skipped.add("disguise");
        }

        CamoLight light = camo.light();
        // Light changes only when the card carries light and this host supports it; its permission
        // is checked separately from the disguise permission, so either part can be skipped alone.
        if (light != null && host.supportsLight()) {
            if (host.canChangeLight(player)) {
                CamoSettings settings = host.getCamoSettings();
                settings.setLightValue(light.value());
                settings.setLightOpacity(light.opacity());
                host.updateCamoSettingsToPlayers();
                // Light changes take effect only after a relight.
                host.getCamoTileEntity().func_145831_w()
                        .func_175664_x(host.getCamoTileEntity().func_174877_v());
                applied = true;
            } else {
                skipped.add("light");
            }
        }

        // Runs whatever was applied, even when both parts were refused.
        host.getCamoTileEntity().func_70296_d();
        return applied;
    }

    // ----- Shared feedback -----

    private static void report(EntityPlayer player, boolean applied, List<String> skipped) {
        // When nothing was applied, only the permission message is sent and the skipped list is
        // dropped. If trust is refused but the disguise is set, applied is true and skipped holds
        // "settings", so the player sees card_pasted followed by card_skipped.settings.
        if (!applied) {
            player.func_145747_a(new TextComponentTranslation("text.pellaren.omlib:status_permission"));
            return;
        }
        notify(player, "card_pasted");
        // One chat message for each skipped part, in the order the parts were added.
        for (String part : skipped) {
            player.func_145747_a(new TextComponentTranslation("message.openmodularturrets.card_skipped." + part));
        }
    }

    private static void notify(EntityPlayer player, String key) {
        // Status messages go through func_146105_b with true, while refusals and skipped parts use
        // func_145747_a.
        player.func_146105_b(new TextComponentTranslation("message.openmodularturrets." + key), true);
    }
}
