// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.nbt;

public abstract class NBTBase {

    /** The tag type id: 4 long, 9 list, 10 compound. */
    public abstract byte func_74732_a();
}
