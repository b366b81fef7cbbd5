// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {

    /**
     * Forge fills this by injection; here it is never null.
     */
    public static final Capability<IEnergyStorage> ENERGY = new Capability<IEnergyStorage>();
}
