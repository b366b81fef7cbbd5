/*
 * Checks the in-game config screen built through the launcher, and how saving from it feeds back
 * into ModConfig and the config file. The screen must show one general category with eight options
 * in a fixed order, each with a translated label, and a save must reach both the static fields and
 * the file on disk.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.config.ModConfig;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import launcher.Launcher;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

import org.junit.Test;

public class ConfigScreenTest extends GameTest {

    @Test
    public void theScreenShowsTheTranslatedGeneralOptions() throws Exception {
        GuiScreen parent = new GuiScreen();
        GuiConfig screen = (GuiConfig) Launcher.openConfig(parent);
        assertSame(parent, screen.parentScreen);
        assertEquals("betternetherportal", screen.modID);
        assertEquals("Better Nether Portal Config", screen.title);
        assertEquals(1, screen.configElements.size());
        List<String> names = new ArrayList<String>();
        for (IConfigElement option : screen.configElements.get(0).getChildElements()) {
            names.add(option.getName());
            // A label equal to its own key means the language file has no entry for it, so every
            // option must translate to something different.
            assertNotEquals(option.getLanguageKey(), text(option.getLanguageKey()));
        }
        assertEquals(Arrays.asList("disableVanillaPortal", "activationItem", "strict5x5Frame", "frameBlock",
                "teleportCooldownTicks", "allowMobTeleport", "playTeleportSound", "netherCoordinateScale"), names);
    }

    @Test
    public void aSavedChangeResyncsOnlyForThisMod() throws Exception {
        ((GuiConfig) Launcher.openConfig(null)).saveChange("allowMobTeleport", false);
        assertFalse(ModConfig.allowMobTeleport);
        String file = new String(Files.readAllBytes(new File(dir.getRoot(), "config/betternetherportal.cfg").toPath()),
                StandardCharsets.UTF_8);
        assertTrue(file.contains("B:allowMobTeleport=false"));

        // The property is changed only in memory, and the change event carries another mod's id,
        // so ModConfig must ignore it and keep playTeleportSound true.
        ModConfig.getConfig().getCategory(Configuration.CATEGORY_GENERAL).get("playTeleportSound").set("false");
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertTrue(ModConfig.playTeleportSound);
    }
}
