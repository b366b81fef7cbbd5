// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
