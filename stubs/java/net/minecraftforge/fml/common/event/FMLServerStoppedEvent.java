// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent {
}
