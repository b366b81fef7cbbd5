// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.WorldServer;

public class MinecraftServer {

    /**
     * Only addWorld fills this; Forge's lookup also loads a registered dimension on demand.
     */
    private final Map<Integer, WorldServer> worlds = new HashMap<Integer, WorldServer>();

    /** Null for a dimension this server does not run. */
    public WorldServer func_71218_a(int dimension) { return worlds.get(dimension); }

    /** The host's part: starts the world of a dimension. */
    public WorldServer addWorld(int dimension) {
        WorldServer world = new WorldServer(this, dimension);
        worlds.put(dimension, world);
        return world;
    }
}
