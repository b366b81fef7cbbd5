/*
 * Tests how a linked pair of portals comes apart. Breaking a frame block or an interior block
 * clears the portals on both sides without spawning items, and breaking a core drops its item
 * plus, if it was active, the spent pearl. The vanilla portal spawn event is cancelled while
 * disableVanillaPortal is set.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.config.ModConfig;

import launcher.Launcher;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.Test;

public class TeardownTest extends GameTest {

    private final BlockPos netherCore = new BlockPos(100, 64, 100);

    @Test
    public void breakingAFrameBlockTearsDownBothSidesWithoutDrops() {
        activePortal();
        // (-2, 2, 0) is a side block of the frame, and breakBlock must report success.
        assertTrue(Launcher.breakBlock(overworld, core.func_177982_a(-2, 2, 0), player));

        assertFalse(overworld.func_180495_p(core).func_177229_b(PortalCoreBlock.ACTIVE));
        assertTrue(overworld.func_175623_d(core.func_177984_a()));
        assertTrue(nether.func_175623_d(netherCore));
        assertTrue(nether.func_175623_d(netherCore.func_177984_a()));
        assertEquals(0, drops(overworld) + drops(nether));
    }

    @Test
    public void breakingANetherPortalBlockDestroysTheOverworldCore() {
        activePortal();
        // Breaking an interior block of the nether portal deactivates the nether core but leaves
        // it in place, while the overworld core it links to is removed entirely, not just
        // deactivated.
        Launcher.breakBlock(nether, netherCore.func_177981_b(2), player);

        assertFalse(nether.func_180495_p(netherCore).func_177229_b(PortalCoreBlock.ACTIVE));
        assertTrue(nether.func_175623_d(netherCore.func_177984_a()));
        assertTrue(overworld.func_175623_d(core));
        assertTrue(overworld.func_175623_d(core.func_177984_a()));
        assertEquals(0, drops(overworld) + drops(nether));
    }

    @Test
    public void aBrokenCoreDropsItsItemAndOnceThePearlIfActive() {
        BlockPos idle = core.func_177982_a(10, 0, 0);
        Launcher.place(overworld, idle, BetterNetherPortal.portalCoreBlock, player);
        Launcher.breakBlock(overworld, idle, player);
        // An idle core drops only its own item.
        assertEquals(1, drops(overworld));

        activePortal();
        Launcher.breakBlock(overworld, core, player);
        // The earlier drop plus two new ones: the core item and one ender pearl, the pearl spent
        // on activation coming back; entities 1 and 2 in the list are these two.
        assertEquals(3, drops(overworld));
        assertSame(BetterNetherPortal.portalCoreItem, ((EntityItem) overworld.field_72996_f.get(1)).func_92059_d().func_77973_b());
        assertSame(Items.field_151079_bi, ((EntityItem) overworld.field_72996_f.get(2)).func_92059_d().func_77973_b());
        assertTrue(overworld.func_175623_d(core.func_177984_a()));
        assertTrue(nether.func_175623_d(netherCore));
        assertTrue(nether.func_175623_d(netherCore.func_177984_a()));
        assertEquals(0, drops(nether));
    }

    @Test
    public void theVanillaPortalIsCancelledOnlyWhileDisabled() {
        // With the default config the event is cancelled, so post returns true; clearing
        // disableVanillaPortal lets it through.
        BlockEvent.PortalSpawnEvent event = new BlockEvent.PortalSpawnEvent(overworld, core, Blocks.field_150343_Z.func_176223_P());
        assertTrue(MinecraftForge.EVENT_BUS.post(event));
        ModConfig.disableVanillaPortal = false;
        assertFalse(MinecraftForge.EVENT_BUS.post(
                new BlockEvent.PortalSpawnEvent(overworld, core, Blocks.field_150343_Z.func_176223_P())));
    }
}
