/*
 * Converts memory card settings to and from an NBT compound, and can also read an older card
 * layout. write stores four things: the source as a lowercase enum name, an optional base-settings
 * compound, a trust compound that is always present, and an optional camo compound. read reverses
 * this, and hands any tag without a Source string to readThreeX. In both directions the trusted
 * player list passes through a short-lived TrustedPlayersManager, so the trust compound has
 * whatever shape that manager writes and reads.
 */
package pellaren.openmodularturrets.item;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

import pellaren.omlib.api.permission.TrustedPlayersManager;
import pellaren.omlib.core.camo.CamoLight;
import pellaren.omlib.core.card.MemoryCardData;
import pellaren.omlib.core.card.MemoryCardData.BaseSettings;
import pellaren.omlib.core.card.MemoryCardData.CamoSettings;
import pellaren.omlib.core.card.MemoryCardData.Source;
import pellaren.omlib.core.card.MemoryCardData.TrustSettings;
import pellaren.omlib.core.machine.MachineMode;
import pellaren.omlib.core.security.TrustedPlayer;
import pellaren.omlib.util.TargetingSettings;

/**
 * NBT conversions between turret/item NBT layouts and {@link MemoryCardData}.
 */
public final class MemoryCardNbt {
    /**
     * Top-level keys of the current layout. The older layout read by readThreeX uses none of them.
     */
    private static final String SOURCE = "Source";
    private static final String BASE = "Base";
    private static final String TRUST = "Trust";
    private static final String CAMO = "Camo";

    private MemoryCardNbt() {
    }

    public static NBTTagCompound write(MemoryCardData data) {
        NBTTagCompound tag = new NBTTagCompound();
        // The source is stored in lowercase with Locale.ROOT, and read uppercases it the same way
        // before Source.valueOf, so a round trip restores the constant whatever the default
        // locale.
        tag.func_74778_a(SOURCE, data.source().name().toLowerCase(Locale.ROOT));
        BaseSettings base = data.base();
        if (base != null) {
            NBTTagCompound baseTag = new NBTTagCompound();
            // Mode is saved by its serialized name here, whereas the older layout stores an
            // ordinal.
            baseTag.func_74778_a("Mode", base.mode().getSerializedName());
            baseTag.func_74757_a("MultiTargeting", base.multiTargeting());
            baseTag.func_74757_a("TargetPlayers", base.targetPlayers());
            baseTag.func_74757_a("TargetMobs", base.targetMobs());
            baseTag.func_74757_a("TargetPassive", base.targetPassive());
            baseTag.func_74768_a("Range", base.range());
            tag.func_74782_a(BASE, baseTag);
        }
        // Trust is written even when the list is empty, so a tag produced by write always has a
        // compound under this key.
        tag.func_74782_a(TRUST, writeTrust(data.trust().trustedPlayers()));
        CamoSettings camo = data.camo();
        if (camo != null) {
            NBTTagCompound camoTag = new NBTTagCompound();
            // A null disguise or light just leaves its keys out, and read turns a missing key back
            // into null.
            if (camo.disguise() != null) camoTag.func_74778_a("Disguise", camo.disguise());
            if (camo.light() != null) {
                camoTag.func_74768_a("LightValue", camo.light().value());
                camoTag.func_74768_a("LightOpacity", camo.light().opacity());
            }
            tag.func_74782_a(CAMO, camoTag);
        }
        return tag;
    }

    @Nullable
    public static MemoryCardData read(NBTTagCompound tag) {
        // A tag with no Source string is taken to be the older layout rather than rejected.
        if (!tag.func_150297_b(SOURCE, 8)) {
            return readThreeX(tag);
        }
        Source source;
        try {
            // An unknown source name makes the whole read return null instead of throwing.
            source = Source.valueOf(tag.func_74779_i(SOURCE).toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
        BaseSettings base = null;
        if (tag.func_150297_b(BASE, 10)) {
            NBTTagCompound baseTag = tag.func_74775_l(BASE);
            // A mode name that is missing or not recognized falls back to INVERTED.
            base = new BaseSettings(MachineMode.bySerializedName(baseTag.func_74779_i("Mode"), MachineMode.INVERTED),
                    baseTag.func_74767_n("MultiTargeting"),
                    baseTag.func_74767_n("TargetPlayers"),
                    baseTag.func_74767_n("TargetMobs"),
                    baseTag.func_74767_n("TargetPassive"),
                    baseTag.func_74762_e("Range"));
        }
        TrustSettings trust = new TrustSettings(readTrust(tag.func_74775_l(TRUST)));
        CamoSettings camo = null;
        if (tag.func_150297_b(CAMO, 10)) {
            NBTTagCompound camoTag = tag.func_74775_l(CAMO);
            camo = new CamoSettings(
                    camoTag.func_150297_b("Disguise", 8) ? camoTag.func_74779_i("Disguise") : null,
                    camoTag.func_150297_b("LightValue", 99) ? new CamoLight(
                            camoTag.func_74762_e("LightValue"), camoTag.func_74762_e("LightOpacity")) : null);
        }
        // The MemoryCardData constructor can reject a combination with IllegalArgumentException.
        // That case returns null, the same as a bad source name.
        try {
            return new MemoryCardData(source, base, trust, camo);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Reads the older card layout that has no "Source" tag and uses lowercase keys. */
    private static MemoryCardData readThreeX(NBTTagCompound tag) {
        // In the older layout, the targeting flags and range are read from the root tag by
        // TargetingSettings, and the mode is an ordinal under "mode" that defaults to INVERTED
        // when absent.
        TargetingSettings targeting = TargetingSettings.readFromNBT(tag);
        MachineMode mode = tag.func_74764_b("mode")
                ? MachineMode.byOrdinal(tag.func_74762_e("mode"), MachineMode.INVERTED)
                : MachineMode.INVERTED;
        BaseSettings base = new BaseSettings(mode, tag.func_74767_n("multiTargeting"),
                targeting.isTargetPlayers(), targeting.isTargetMobs(), targeting.isTargetPassive(),
                targeting.getRange());
        // Older cards are always treated as coming from a turret base and carry no camo settings.
        return new MemoryCardData(Source.TURRET_BASE, base,
                new TrustSettings(readTrust(tag.func_74775_l("trustedPlayers"))), null);
    }

    private static NBTTagCompound writeTrust(List<TrustedPlayer> players) {
        // The manager is created with null and serves only to reuse its NBT format for the list.
        TrustedPlayersManager manager = new TrustedPlayersManager(null);
        manager.core().load(null, players);
        return manager.writeToNBT(new NBTTagCompound());
    }

    private static List<TrustedPlayer> readTrust(NBTTagCompound tag) {
        TrustedPlayersManager manager = new TrustedPlayersManager(null);
        manager.readFromNBT(tag);
        return manager.core().getTrustedPlayers();
    }
}
