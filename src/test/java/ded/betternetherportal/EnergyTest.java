/*
 * Covers the energy mode of a portal core: the core takes energy through the Forge energy
 * capability, pays an activation cost and drains a fixed amount each tick while it is active. The
 * @Before values set capacity 500, receive limit 300, cost 100 and drain 10 per tick, and every
 * number below follows from them.
 */
package ded.betternetherportal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import launcher.Launcher;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

import org.junit.Before;
import org.junit.Test;

public class EnergyTest extends GameTest {

    private PortalCoreTileEntity tile;
    private IEnergyStorage energy;

    @Before
    public void energyOn() {
        ModConfig.requirePortalEnergy = true;
        ModConfig.portalEnergyCapacity = 500;
        ModConfig.portalMaxReceive = 300;
        ModConfig.portalActivationCost = 100;
        ModConfig.portalEnergyPerTick = 10;
        frame(overworld, core, EnumFacing.EAST, -1, 1, 3);
        tile = (PortalCoreTileEntity) overworld.func_175625_s(core);
        // Queried from the DOWN side; the test later checks that the capability is also present
        // for a null side.
        energy = tile.getCapability(CapabilityEnergy.ENERGY, EnumFacing.DOWN);
    }

    @Test
    public void energyGoesInWithinItsLimitsNeverOutAndActivationNeedsIt() {
        Launcher.use(overworld, core, player);
        assertEquals(text("message.betternetherportal.not_enough_energy", 0, 100), lastMessage());
        assertFalse(tile.isActive());

        assertTrue(tile.hasCapability(CapabilityEnergy.ENERGY, null));
        // Receive is capped at 300 per call; after that only 200 of the 500 capacity is free, so
        // the simulated and the real call both take 200, and a full core takes nothing.
        assertEquals(300, energy.receiveEnergy(1000, false));
        assertEquals(200, energy.receiveEnergy(1000, true));
        assertEquals(200, energy.receiveEnergy(1000, false));
        assertEquals(0, energy.receiveEnergy(1000, false));
        // Extraction gives back nothing, so stored energy leaves only through activation and
        // upkeep.
        assertEquals(0, energy.extractEnergy(100, false));
        assertEquals(500, tile.getEnergyStored());
    }

    @Test
    public void activationPaysAndTheActiveCoreDrainsUntilItShutsDown() {
        // 130 put in, minus the 100 activation cost, leaves 30.
        energy.receiveEnergy(130, false);
        Launcher.use(overworld, core, player);
        assertTrue(tile.isActive());
        assertEquals(30, tile.getEnergyStored());

        // Three ticks of 10 drain the 30 to 0, yet the core stays active, and so does the linked
        // nether core.
        for (int i = 0; i < 3; i++) {
            overworld.tick();
            nether.tick();
        }
        assertEquals(0, tile.getEnergyStored());
        assertTrue(tile.isActive());
        assertTrue(((PortalCoreTileEntity) nether.func_175625_s(new BlockPos(100, 64, 100))).isActive());

        // The fourth tick finds no energy to pay, so the core shuts down, its interior is emptied
        // and the linked nether core is removed.
        overworld.tick();
        assertFalse(tile.isActive());
        assertTrue(overworld.func_175623_d(core.func_177984_a()));
        assertTrue(nether.func_175623_d(new BlockPos(100, 64, 100)));
    }
}
