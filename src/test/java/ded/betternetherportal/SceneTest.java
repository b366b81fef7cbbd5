/*
 * Walks the full flow in one test. Activating the 5 x 5 overworld frame fills a 3 x 3 interior
 * with X-axis portal blocks, spends one pearl, and builds an active nether core at the scaled
 * (100, 64, 100) linked back to the overworld core; moving the player into the portal then carries
 * them to the nether.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import launcher.Launcher;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

/** The launcher's scene: activation in the overworld, then the player steps into the portal. */
public class SceneTest extends GameTest {

    @Test
    public void activationBuildsTheLinkedNetherPortalAndThePlayerTravelsThere() {
        activePortal();

        assertTrue(overworld.func_180495_p(core).func_177229_b(PortalCoreBlock.ACTIVE));
        for (int a = -1; a <= 1; a++) {
            for (int y = 1; y <= 3; y++) {
                IBlockState state = overworld.func_180495_p(core.func_177982_a(a, y, 0));
                assertSame(BetterNetherPortal.betterPortalBlock, state.func_177230_c());
                assertEquals(EnumFacing.Axis.X, state.func_177229_b(BetterPortalBlock.AXIS));
            }
        }
        assertEquals(15, player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        BlockPos scaled = new BlockPos(100, 64, 100);
        PortalCoreTileEntity linked = (PortalCoreTileEntity) nether.func_175625_s(scaled);
        assertTrue(linked.isActive());
        assertEquals(core, linked.getLinkedPos());
        // Two blocks above the nether core is the middle of its interior.
        assertSame(BetterNetherPortal.betterPortalBlock, nether.func_180495_p(scaled.func_177981_b(2)).func_177230_c());

        Launcher.stepInto(overworld, core.func_177984_a(), player);
        assertEquals(-1, player.field_71093_bK);
        assertSame(nether, player.field_70170_p);
        // The player arrives centred on the core's X column, at Y 65 (the bottom interior row) and
        // at Z 99.5, the middle of the block just north of the portal plane.
        assertEquals(100.5, player.field_70165_t, 0);
        assertEquals(65.0, player.field_70163_u, 0);
        assertEquals(99.5, player.field_70161_v, 0);
    }
}
