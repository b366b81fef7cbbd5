// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.creativetab;

import net.minecraft.item.ItemStack;

public abstract class CreativeTabs {

    private final String label;

    public CreativeTabs(String label) { this.label = label; }

    /** The tab's icon. */
    public abstract ItemStack func_78016_d();

    public String func_78013_b() { return "itemGroup." + label; }
}
