// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class WorldServer extends World {

    public WorldServer(MinecraftServer server, int dimension) { super(server, dimension, false); }
}
