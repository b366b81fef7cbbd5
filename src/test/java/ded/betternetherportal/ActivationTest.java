/*
 * Exercises placing and activating a portal core with the activation item: frame shape checks,
 * facing, item use, the linked core built in the other dimension and the sneak-use info messages.
 * Every test starts from GameTest's world, with the core at (800, 64, 800) and 16 ender pearls in
 * hand, so a count of 15 means one pearl was spent and 16 means none was.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import launcher.Launcher;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

public class ActivationTest extends GameTest {

    private boolean active(BlockPos pos) {
        return overworld.func_180495_p(pos).func_177229_b(PortalCoreBlock.ACTIVE);
    }

    private int pearls() {
        return player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E();
    }

    @Test
    public void placedCoreFacesThePlayer() {
        // A yaw of 90 should give a core facing EAST, the opposite of the direction the player
        // looks.
        player.field_70177_z = 90.0F; // looking west
        Launcher.place(overworld, core, BetterNetherPortal.portalCoreBlock, player);
        assertEquals(EnumFacing.EAST, overworld.func_180495_p(core).func_177229_b(PortalCoreBlock.FACING));
    }

    @Test
    public void anyClosedFrameUpTo256BlocksInTheZPlaneIsFilled() {
        // The interior runs from -7 to 8 along SOUTH (16 blocks) and from 1 to 16 above the core
        // (16 blocks), so 16 x 16 = 256 portal blocks, the largest size the test name allows.
        frame(overworld, core, EnumFacing.SOUTH, -7, 8, 16);
        assertTrue(Launcher.use(overworld, core, player));

        assertTrue(active(core));
        assertEquals(EnumFacing.EAST, overworld.func_180495_p(core).func_177229_b(PortalCoreBlock.FACING));
        // Offset (0, 16, 8) is the top interior block at the far south end; it must carry the Z
        // axis because the frame runs along SOUTH.
        assertEquals(EnumFacing.Axis.Z, overworld.func_180495_p(core.func_177982_a(0, 16, 8))
                .func_177229_b(BetterPortalBlock.AXIS));
        assertEquals(256, ((PortalCoreTileEntity) overworld.func_175625_s(core)).getInterior().size());
        assertEquals(15, pearls());
        assertTrue(overworld.playedSounds.contains(SoundEvents.field_187814_ei));
    }

    @Test
    public void anOpenOrForeignBorderedFrameIsRefused() {
        frame(overworld, core, EnumFacing.EAST, -1, 1, 3);
        // Removes the middle of the top ring row (y = height + 1 = 4), which leaves the frame
        // open.
        overworld.func_175698_g(core.func_177982_a(0, 4, 0));
        Launcher.use(overworld, core, player);
        assertEquals(text("message.betternetherportal.no_frame"), lastMessage());

        // A plain stone block closes the gap, but it is not the frame block, so the second use
        // must also be refused and add a second message.
        Block stone = new Block(Material.field_151576_e);
        overworld.func_180501_a(core.func_177982_a(0, 4, 0), stone.func_176223_P(), 3);
        Launcher.use(overworld, core, player);
        assertEquals(2, player.messages.size());
        assertFalse(active(core));
        // A refusal leaves no interior above the core, takes no pearl and builds no linked core at
        // the scaled nether spot (100, 64, 100).
        assertTrue(overworld.func_175623_d(core.func_177984_a()));
        assertEquals(16, pearls());
        assertNull(nether.func_175625_s(new BlockPos(100, 64, 100)));
    }

    @Test
    public void strictModeTakesOnlyTheExact5x5Ring() {
        // With strict mode on, a 3 x 2 interior (height 2) sits in a 5 x 4 ring and must not
        // activate.
        ModConfig.strict5x5Frame = true;
        frame(overworld, core, EnumFacing.EAST, -1, 2, 3);
        Launcher.use(overworld, core, player);
        assertFalse(active(core));

        // A second core 20 blocks east keeps the two frames apart; its 3 x 3 interior in the Z
        // plane is the exact 5 x 5 ring, so it holds 9 portal blocks.
        BlockPos other = core.func_177982_a(20, 0, 0);
        frame(overworld, other, EnumFacing.SOUTH, -1, 1, 3);
        Launcher.use(overworld, other, player);
        assertTrue(active(other));
        assertEquals(9, ((PortalCoreTileEntity) overworld.func_175625_s(other)).getInterior().size());
    }

    @Test
    public void creativeKeepsTheItemAndAnActiveCoreRefuses() {
        // Creative mode spends no pearl, and a second use on the now active core is refused with
        // its own message.
        player.creative = true;
        activePortal();
        assertEquals(16, pearls());
        Launcher.use(overworld, core, player);
        assertEquals(text("message.betternetherportal.already_active"), lastMessage());
    }

    @Test
    public void anotherHeldItemGoesOnToItsOwnUse() {
        frame(overworld, core, EnumFacing.EAST, -1, 1, 3);
        // The held item is the core's own item instead of the activation item, so use returns
        // false, leaving the game to go on with that item's normal use, and no message is sent.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_150898_a(BetterNetherPortal.portalCoreBlock)));
        assertFalse(Launcher.use(overworld, core, player));
        assertFalse(active(core));
        assertTrue(player.messages.isEmpty());
    }

    @Test
    public void aNetherPortalLinksToTheMultipliedPositionWithYClamped() {
        // X and Z scale by 8 to 80 and -24; Y is not scaled, and the low 5 is raised to 10, so the
        // linked core appears at (80, 10, -24).
        BlockPos low = new BlockPos(10, 5, -3);
        frame(nether, low, EnumFacing.EAST, -1, 1, 3);
        Launcher.use(nether, low, player);
        PortalCoreTileEntity linked = (PortalCoreTileEntity) overworld.func_175625_s(new BlockPos(80, 10, -24));
        assertTrue(linked.isActive());
        assertEquals(low, linked.getLinkedPos());
        assertEquals(-1, linked.getLinkedDim());
    }

    @Test
    public void anActiveCoreNearTheScaledSpotIsReused() {
        // (102, 64, 101) lies near (100, 64, 100), the scaled spot of the overworld core, so
        // activating the overworld frame afterwards links to this core instead of building a new
        // one.
        BlockPos near = new BlockPos(102, 64, 101);
        frame(nether, near, EnumFacing.EAST, -1, 1, 3);
        Launcher.use(nether, near, player);
        activePortal();

        PortalCoreTileEntity ours = (PortalCoreTileEntity) overworld.func_175625_s(core);
        assertEquals(near, ours.getLinkedPos());
        // The reused nether core keeps its own link, (102 x 8, 64, 101 x 8) = (816, 64, 808),
        // rather than pointing at the overworld core.
        assertEquals(new BlockPos(816, 64, 808), ((PortalCoreTileEntity) nether.func_175625_s(near)).getLinkedPos());
        assertNull(nether.func_175625_s(new BlockPos(100, 64, 100)));

        // Since the nether core is not linked back to this core, breaking this core leaves the
        // nether portal active.
        Launcher.breakBlock(overworld, core, player);
        assertTrue(((PortalCoreTileEntity) nether.func_175625_s(near)).isActive());
    }

    @Test
    public void aPortalAboveTheNetherRoofLinksBelowIt() {
        // Y 130 is above the nether roof; X and Z scale down to 100 while Y is lowered to 112.
        BlockPos high = new BlockPos(800, 130, 800);
        frame(overworld, high, EnumFacing.EAST, -1, 1, 3);
        Launcher.use(overworld, high, player);
        assertEquals(new BlockPos(100, 112, 100), ((PortalCoreTileEntity) overworld.func_175625_s(high)).getLinkedPos());
    }

    @Test
    public void sneakUseShowsEnergyAndLink() {
        // A core is placed with no frame; sneak use first reports energy 0 out of 100000, then
        // reports that it has no link.
        Launcher.place(overworld, core, BetterNetherPortal.portalCoreBlock, player);
        player.func_70095_a(true);
        Launcher.use(overworld, core, player);
        assertEquals(text("message.betternetherportal.portal_energy", 0, 100000), player.messages.get(0).func_150260_c());
        assertEquals(text("message.betternetherportal.not_linked"), lastMessage());

        player.func_70095_a(false);
        // Clears the idle core so that activePortal can build the frame and place a fresh core in
        // the same spot.
        overworld.func_175698_g(core);
        activePortal();
        player.func_70095_a(true);
        Launcher.use(overworld, core, player);
        // After activation, the link message names the nether dimension and the linked core at the
        // scaled (100, 64, 100).
        assertEquals(text("message.betternetherportal.link_info", "the_nether", 100, 64, 100), lastMessage());
    }
}
