/*
 * Checks what a boot leaves behind: a config file with both categories and the default activation
 * item, the two blocks and the core item registered under the mod id, and the core item placed on
 * the mod's creative tab as its icon. It also checks that the item's model variant is one the
 * blockstates file defines.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraftforge.client.model.ModelLoader;

import org.junit.Test;

public class LoadTest extends GameTest {

    @Test
    public void bootWritesTheConfigAndRegistersTheBlocksAndItem() throws Exception {
        File cfg = new File(dir.getRoot(), "config/betternetherportal.cfg");
        String text = new String(Files.readAllBytes(cfg.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains("general {") && text.contains("energy {"));
        assertTrue(text.contains("S:activationItem=minecraft:ender_pearl"));

        assertTrue(Block.func_149684_b("betternetherportal:portal_core") instanceof PortalCoreBlock);
        assertTrue(Block.func_149684_b("betternetherportal:better_portal") instanceof BetterPortalBlock);
        Item item = Item.func_111206_d("betternetherportal:portal_core");
        assertSame(BetterNetherPortal.portalCoreItem, item);
        assertSame(item, Item.func_150898_a(BetterNetherPortal.portalCoreBlock));
        assertSame(BetterNetherPortal.CREATIVE_TAB, item.func_77640_w());
        assertSame(item, BetterNetherPortal.CREATIVE_TAB.func_78016_d().func_77973_b());
        // Meta 0 of the item uses the inactive, north-facing block model, and the blockstates JSON
        // must hold the same variant string for that model to exist.
        assertEquals("betternetherportal:portal_core#active=false,facing=north",
                ModelLoader.CUSTOM_MODELS.get("betternetherportal:portal_core@0").toString());
        String blockstates = new String(Files.readAllBytes(new File(
                "src/main/resources/assets/betternetherportal/blockstates/portal_core.json").toPath()), StandardCharsets.UTF_8);
        assertTrue(blockstates.contains("\"active=false,facing=north\""));
    }
}
