/*
 * Tests the addon path end to end, with SparkTurretPlugin as the addon: the API lookups of its
 * turret, ammo, block and item, the config section written for it, direct damage through
 * OMTApi.hurt, and a spark turret placed and ticked in a world. The mod is loaded and the config
 * folder created once per JVM through TestGame.load, so every test shares that config file and the
 * settings read from it. Each test gets its own world and owner, because JUnit Jupiter makes a new
 * instance of the class for each test method by default.
 */
package pellaren.openmodularturrets.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pellaren.openmodularturrets.api.SparkTurretPlugin.DORMANT_TURRET;
import static pellaren.openmodularturrets.api.SparkTurretPlugin.SPARK;
import static pellaren.openmodularturrets.api.SparkTurretPlugin.SPARK_TURRET;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;

import org.junit.jupiter.api.Test;

import pellaren.openmodularturrets.TestGame;
import pellaren.openmodularturrets.block.turret.BlockTurret;
import pellaren.openmodularturrets.config.AddonTurretConfig;
import pellaren.openmodularturrets.config.ConfigLogicSettings;
import pellaren.openmodularturrets.tileentity.base.TurretBase;

class AddonTurretTest {
    /**
     * Resolved once per class; TestGame.load runs the mod loading on first use, so the addon
     * config file has already been written when the tests read it.
     */
    private static final File CONFIG = new File(TestGame.load(), "config/" + AddonTurretConfig.FILE_NAME);

    private final WorldServer world = TestGame.world();
    private final EntityPlayerMP owner = TestGame.player(world, "Owner");
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @Test
    void apiFindsThePluginsTurretAmmoBlockAndItemButNoBlockForADisabledOne() {
        // The spark turret must be listed among all turrets, and its default stats must be the
        // very STATS instance the plugin registered, not a copy.
        assertTrue(OMTApi.turrets().contains(OMTApi.turret(SPARK_TURRET).get()));
        assertSame(SparkTurretPlugin.STATS, OMTApi.turret(SPARK_TURRET).get().defaultStats());
        assertTrue(OMTApi.ammo(SPARK).get().matches(new ItemStack(Items.field_151055_y)));
        assertSame(SPARK_TURRET, ((BlockTurret) OMTApi.block(SPARK_TURRET)).getCoreType());
        assertEquals("sparkaddon:spark_turret", OMTApi.item(SPARK_TURRET).getRegistryName().toString());
        // The dormant turret was registered with enabled(false), so no block exists for it and the
        // lookup throws instead of returning null.
        assertThrows(IllegalStateException.class, () -> OMTApi.block(DORMANT_TURRET));
    }

    @Test
    void configSectionHoldsTheDefaultsAndAnEditedRangeIsReadClamped() throws IOException {
        // The original text is kept so the finally block can put it back; without that, later
        // tests would read the edited range.
        String text = Files.readString(CONFIG.toPath());
        assertTrue(text.contains("sparkaddon:spark_turret"));
        // With nothing edited, the stats read back from the config equal the plugin's defaults, so
        // the section written on load holds exactly those values.
        assertEquals(SparkTurretPlugin.STATS, ConfigLogicSettings.INSTANCE.turret(SPARK_TURRET));
        // Only the turrets that are not built in are passed to the reload, since the addon config
        // holds only their sections.
        List<TurretDefinition> addons = OMTApi.turrets().stream()
                .filter(turret -> !turret.type().isBuiltIn()).collect(Collectors.toList());
        try {
            // The file must contain the default line I:baseRange=6; otherwise the replace changes
            // nothing and the assertion below fails, which also pins that default. The range of
            // 150 is read back as 100, so 100 is the upper clamp.
            Files.writeString(CONFIG.toPath(), text.replace("I:baseRange=6", "I:baseRange=150"));
            AddonTurretConfig.load(CONFIG.getParentFile(), addons);
            assertEquals(100, ConfigLogicSettings.INSTANCE.turret(SPARK_TURRET).baseRange());
        } finally {
            // Restoring and reloading here brings the settings back to STATS even when the
            // assertion above fails.
            Files.writeString(CONFIG.toPath(), text);
            AddonTurretConfig.load(CONFIG.getParentFile(), addons);
        }
    }

    @Test
    void hurtDamagesAMobButNotByANonPositiveAmount() {
        TurretBase base = TestGame.placeBase(world, owner, pos, 1);
        // The zombie stands three blocks east of the base, at the same height as the base block.
        EntityZombie zombie = TestGame.zombie(world, 3.5, 64, 0.5);
        OMTApi.hurt(base, zombie, "spark", 4, false, null);
        float health = zombie.func_110143_aJ();
        assertTrue(health < zombie.func_110138_aP());
        // Neither zero nor a negative amount changes health, and the boolean flag set to true on
        // the second call makes no difference to that.
        OMTApi.hurt(base, zombie, "spark", 0, false, null);
        OMTApi.hurt(base, zombie, "spark", -2, true, null);
        assertEquals(health, zombie.func_110143_aJ());
    }

    @Test
    void placedSparkTurretShocksAMonsterUsingItsOwnAmmo() {
        // The base sits at y 64 and the turret at y 65, so a zombie at y 65 is level with the
        // turret and three blocks from it, inside the range of 6.
        TurretBase base = TestGame.placeBaseWithTurret(world, owner, pos, 1, SPARK_TURRET);
        // The 16 sticks are the spark ammo, because the plugin's ammo definition accepts any stack
        // of sticks.
        TestGame.supply(base, new ItemStack(Items.field_151055_y, 16));
        EntityZombie zombie = TestGame.zombie(world, 3.5, 65, 0.5);

        // Thirty ticks give the turret time to find the zombie and fire at least once.
        TestGame.ticks(world, 30);

        assertTrue(zombie.func_110143_aJ() < zombie.func_110138_aP(), "zombie shocked");
        // Slot 0 of the base inventory is where supply put the sticks, so any shot shows up as a
        // smaller count there.
        assertTrue(base.getInventory().getStackInSlot(0).func_190916_E() < 16, "sticks used");
    }
}
