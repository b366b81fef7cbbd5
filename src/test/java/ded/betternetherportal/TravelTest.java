/*
 * Covers travel through an activated pair: the teleport sound plays in both worlds, a cooldown
 * keeps a player who just arrived from going straight back, and with allowMobTeleport off only
 * players cross.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.config.ModConfig;

import launcher.Launcher;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.junit.Test;

public class TravelTest extends GameTest {

    /**
     * (100, 65, 100) is the bottom interior row just above the nether core.
     */
    private final BlockPos netherPortal = new BlockPos(100, 65, 100);

    @Test
    public void theCooldownHoldsAJustArrivedPlayerUntilItRunsOut() {
        activePortal();
        Launcher.stepInto(overworld, core.func_177984_a(), player);
        assertTrue(overworld.playedSounds.contains(SoundEvents.field_187812_eh));
        assertTrue(nether.playedSounds.contains(SoundEvents.field_187812_eh));

        // Stepping in right after arriving leaves the player in the nether, held back by the
        // cooldown.
        Launcher.stepInto(nether, netherPortal, player);
        assertEquals(-1, player.field_71093_bK);
        // Ticking the player as many times as func_82147_ab reports lets the cooldown run out
        // before the next step.
        for (int i = 0; i < player.func_82147_ab(); i++) {
            player.func_70071_h_();
        }
        Launcher.stepInto(nether, netherPortal, player);
        assertEquals(0, player.field_71093_bK);
        // Back in the overworld, the player lands at Z 801.5, the block just south of the portal
        // plane at Z 800.
        assertEquals(801.5, player.field_70161_v, 0);
    }

    @Test
    public void withoutMobTeleportOnlyPlayersTravel() {
        ModConfig.allowMobTeleport = false;
        activePortal();
        // A non-player entity, here an item, must stay in dimension 0 while the player crosses.
        EntityItem mob = new EntityItem(overworld, 800.5, 65, 800.5, new ItemStack(BetterNetherPortal.portalCoreItem));
        Launcher.stepInto(overworld, core.func_177984_a(), mob);
        assertEquals(0, mob.field_71093_bK);
        Launcher.stepInto(overworld, core.func_177984_a(), player);
        assertEquals(-1, player.field_71093_bK);
    }
}
