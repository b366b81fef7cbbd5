// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.block.properties;

import java.util.Collection;

public interface IProperty<T extends Comparable<T>> {

    String func_177701_a();

    /** The allowed values; the first is the one a block's base state takes. */
    Collection<T> func_177700_c();
}
