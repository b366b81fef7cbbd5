// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> tags = new ArrayList<NBTBase>();
    private byte tagType;

    /** A tag of another type than the first is not added. */
    public void func_74742_a(NBTBase tag) {
        if (tags.isEmpty()) tagType = tag.func_74732_a();
        else if (tag.func_74732_a() != tagType) return;
        tags.add(tag);
    }

    public int func_74745_c() { return tags.size(); }

    public NBTBase func_179238_g(int index) { return tags.get(index); }

    public NBTTagCompound func_150305_b(int index) {
        // An index out of range throws here, where Minecraft gives an empty compound instead.
        NBTBase tag = tags.get(index);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    public int func_150303_d() { return tagType; }

    @Override
    public byte func_74732_a() { return 9; }
}
