// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {

    /**
     * A plain Item here; the game's is an ItemEnderPearl.
     */
    public static final Item field_151079_bi = new Item().func_77655_b("enderPearl").setRegistryName("minecraft", "ender_pearl");
}
