/*
 * Supplies Forge's mod list with a config screen. hasConfigGui answers true, and createConfigGui
 * builds a fresh ModGuiConfig around the screen that opened it, which ConfigScreenTest expects to
 * keep as its parent.
 */
package ded.betternetherportal.client.gui;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Named by @Mod as the config GUI factory, so Forge's mod list opens ModGuiConfig through it. There
 * are no runtime option categories.
 */
public class ModGuiFactory implements IModGuiFactory {

    @Override
    public void initialize(Minecraft minecraftInstance) {
    }

    @Override
    public boolean hasConfigGui() {
        return true;
    }

    @Override
    public GuiScreen createConfigGui(GuiScreen parentScreen) {
        return new ModGuiConfig(parentScreen);
    }

    @Override
    public Set<RuntimeOptionCategoryElement> runtimeGuiCategories() {
        return null;
    }
}
