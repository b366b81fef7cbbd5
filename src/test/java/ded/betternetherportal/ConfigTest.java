/*
 * Writes a hand-edited config file before a second boot and checks how ModConfig reads it. Values
 * outside their ranges are clamped, and names that match no item or block fall back to the
 * defaults, ender pearl and obsidian.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import ded.betternetherportal.config.ModConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import launcher.Launcher;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

import org.junit.Test;

public class ConfigTest extends GameTest {

    @Test
    public void anEditedFileIsReadClampedAndUnknownNamesFallBack() throws Exception {
        File cfg = new File(dir.getRoot(), "config/betternetherportal.cfg");
        Files.write(cfg.toPath(), Arrays.asList(
                "general {",
                "    B:allowMobTeleport=false",
                "    I:netherCoordinateScale=0",
                "    I:teleportCooldownTicks=5000",
                "    S:activationItem=minecraft:no_such_item",
                "    S:frameBlock=minecraft:no_such_block",
                "}",
                "energy {",
                "    I:portalEnergyPerTick=7",
                "}"), StandardCharsets.UTF_8);
        // Booting again over the same folder rereads the edited file.
        Launcher.boot(dir.getRoot());

        assertFalse(ModConfig.allowMobTeleport);
        assertEquals(7, ModConfig.portalEnergyPerTick);
        // A scale of 0 is raised to 1, and a cooldown of 5000 ticks is lowered to 1200, the bounds
        // these two values are clamped to.
        assertEquals(1, ModConfig.netherCoordinateScale);
        assertEquals(1200, ModConfig.teleportCooldownTicks);
        assertSame(Items.field_151079_bi, ModConfig.getActivationItem());
        assertSame(Blocks.field_150343_Z, ModConfig.getFrameBlock());
    }
}
