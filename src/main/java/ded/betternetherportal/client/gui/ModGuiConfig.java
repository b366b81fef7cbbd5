/*
 * Builds the in-game config screen from the general category of ModConfig's Forge Configuration;
 * the two false flags mean no change is marked as needing a world or game restart.
 */
package ded.betternetherportal.client.gui;

import ded.betternetherportal.config.ModConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

public class ModGuiConfig extends GuiConfig {

    public ModGuiConfig(GuiScreen parent) {
        super(parent,
                collectElements(),
                ModConfig.modId(),
                false,
                false,
                I18n.func_135052_a("betternetherportal.config.title"));
    }

    private static List<IConfigElement> collectElements() {
        List<IConfigElement> elements = new ArrayList<>();
        Configuration config = ModConfig.getConfig();
        // Before ModConfig.load runs, the config is null and the screen opens with no entries.
        // Energy settings never appear, because only the general category is added.
        if (config != null) {
            elements.add(new ConfigElement(config.getCategory(
                    Configuration.CATEGORY_GENERAL)));
        }
        return elements;
    }
}
