// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.common.eventhandler;

public class Event {

    private boolean canceled;

    public boolean isCanceled() { return canceled; }

    /**
     * Forge throws here unless the event is cancelable.
     */
    public void setCanceled(boolean cancel) { this.canceled = cancel; }
}
