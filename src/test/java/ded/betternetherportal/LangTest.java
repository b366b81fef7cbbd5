/*
 * Checks that player-facing text comes from the language file: the core item's tooltip names the
 * activation item, and using a core placed with no frame around it sends the no-frame message in
 * English.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import launcher.Launcher;

import net.minecraft.item.ItemStack;

import org.junit.Test;

public class LangTest extends GameTest {

    @Test
    public void tooltipAndMessagesComeFromTheLanguageFile() {
        List<String> tooltip = new ArrayList<String>();
        BetterNetherPortal.portalCoreItem.func_77624_a(new ItemStack(BetterNetherPortal.portalCoreItem), overworld, tooltip, null);
        assertEquals("[Activate with: Ender Pearl]", tooltip.toString());

        Launcher.place(overworld, core, BetterNetherPortal.portalCoreBlock, player);
        Launcher.use(overworld, core, player);
        assertEquals("No closed frame around this portal core.", lastMessage());
    }
}
