// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.network;

import net.minecraft.entity.player.EntityPlayerMP;

public class NetHandlerPlayServer {

    private final EntityPlayerMP player;

    public NetHandlerPlayServer(EntityPlayerMP player) { this.player = player; }

    /** Moves the player to the given spot. */
    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        // Only moves the player; Minecraft also sends the new position to the client.
        player.func_70012_b(x, y, z, yaw, pitch);
    }
}
