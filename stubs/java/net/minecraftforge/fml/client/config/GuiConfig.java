// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.client.config;

import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;

public class GuiConfig extends GuiScreen {

    public final GuiScreen parentScreen;
    public final List<IConfigElement> configElements;
    public final String modID;
    public final String title;

    /**
     * The restart flags are ignored here; Forge's GuiConfig stores them.
     */
    public GuiConfig(GuiScreen parentScreen, List<IConfigElement> configElements, String modID,
                     boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
        this.parentScreen = parentScreen;
        this.configElements = configElements;
        this.modID = modID;
        this.title = title;
    }

    /** The player's part: edits the option of that name, then Done posts the change for modID. */
    public void saveChange(String name, Object value) {
        for (IConfigElement element : configElements) {
            for (IConfigElement option : element.getChildElements()) {
                if (option.getName().equals(name)) option.set(value);
            }
        }
        // Posts even when nothing changed; Forge posts only for changed entries.
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modID));
    }
}
