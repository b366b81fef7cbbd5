// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent extends Event {

    private final String modID;

    public ConfigChangedEvent(String modID) { this.modID = modID; }

    public String getModID() { return modID; }

    /** Posted when a config screen saves its changes. */
    public static class OnConfigChangedEvent extends ConfigChangedEvent {

        /**
         * Forge's constructor also takes a config id and restart flags.
         */
        public OnConfigChangedEvent(String modID) { super(modID); }
    }
}
