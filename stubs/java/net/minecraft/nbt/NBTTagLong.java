// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase {

    private final long data;

    public NBTTagLong(long data) { this.data = data; }

    public long func_150291_c() { return data; }

    @Override
    public byte func_74732_a() { return 4; }
}
