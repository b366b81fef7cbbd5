/*
 * Tests saving and reloading a portal core's tile entity, and how PortalManager's index of cores
 * follows it. The index maps a frame block to the core that owns it; unloading, removing a tile or
 * stopping the server must take the core out, and loading it again must put it back.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.portal.PortalManager;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import java.util.Collections;

import launcher.Launcher;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

public class SaveTest extends GameTest {

    /**
     * (-2, 2, 0) is a block on the west side of the 5 x 5 ring that activePortal builds along
     * EAST.
     */
    private final BlockPos frameBlock = core.func_177982_a(-2, 2, 0);

    @Test
    public void aLoadedCoreKeepsItsStateAndItsFrameStillAnswersBreaks() {
        activePortal();
        PortalCoreTileEntity saved = (PortalCoreTileEntity) overworld.func_175625_s(core);
        NBTTagCompound tag = saved.func_189515_b(new NBTTagCompound());
        // Unloading after the tag is taken drops the core from the index, so the frame block has
        // no owner until the tile is loaded again.
        saved.onChunkUnload();
        assertNull(PortalManager.findOwningCore(overworld, frameBlock, false));

        // Builds a new tile from the saved tag and sets it at the core, which must register it
        // again as owner and restore its id, interior, frame and link.
        TileEntity loaded = TileEntity.func_190200_a(overworld, tag);
        overworld.func_175690_a(core, loaded);
        PortalCoreTileEntity core2 = (PortalCoreTileEntity) loaded;
        assertTrue(core2.isActive());
        assertEquals(saved.getId(), core2.getId());
        assertEquals(saved.getInterior(), core2.getInterior());
        assertEquals(saved.getFrame(), core2.getFrame());
        assertEquals(-1, core2.getLinkedDim());
        assertEquals(new BlockPos(100, 64, 100), core2.getLinkedPos());
        assertSame(core2, PortalManager.findOwningCore(overworld, frameBlock, false));

        // Breaking the frame after the reload shows the index still answers breaks: the core goes
        // inactive and the nether core at (100, 64, 100) is removed.
        Launcher.breakBlock(overworld, frameBlock, player);
        assertFalse(core2.isActive());
        assertTrue(nether.func_175623_d(new BlockPos(100, 64, 100)));
    }

    @Test
    public void theOlderListFormatIsRead() {
        NBTTagCompound tag = new NBTTagCompound();
        NBTTagList interior = new NBTTagList();
        NBTTagCompound entry = new NBTTagCompound();
        // The older format stores each interior block as a compound holding a long "p"; a tag with
        // only that list must still read, with no link.
        entry.func_74772_a("p", new BlockPos(-5, 70, 12).func_177986_g());
        interior.func_74742_a(entry);
        tag.func_74782_a("interior", interior);
        PortalCoreTileEntity read = new PortalCoreTileEntity();
        read.func_145839_a(tag);
        assertEquals(Collections.singleton(new BlockPos(-5, 70, 12)), read.getInterior());
        assertFalse(read.hasLink());
    }

    @Test
    public void removalAndServerStopDropCoresFromTheIndex() throws Exception {
        activePortal();
        // (98, 66, 100) is the same (-2, 2, 0) frame offset around the nether core at (100, 64,
        // 100).
        BlockPos netherFrame = new BlockPos(98, 66, 100);
        assertSame(nether.func_175625_s(new BlockPos(100, 64, 100)), PortalManager.findOwningCore(nether, netherFrame, false));
        // Stopping the server must empty the index.
        Launcher.stop();
        assertNull(PortalManager.findOwningCore(nether, netherFrame, false));

        Launcher.boot(dir.getRoot());
        activePortal();
        // Removing only the tile entity, with the block left in place, must also drop the core
        // from the index.
        overworld.func_175713_t(core);
        assertNull(PortalManager.findOwningCore(overworld, frameBlock, false));
    }
}
