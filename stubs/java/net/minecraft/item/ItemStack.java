// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.item;

import net.minecraft.client.resources.I18n;

public final class ItemStack {

    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Null for an empty stack here; the game's gives the air item.
     */
    public Item func_77973_b() { return func_190926_b() ? null : item; }

    public boolean func_190926_b() { return item == null || count <= 0; }

    public int func_190916_E() { return count; }

    public void func_190918_g(int amount) { count -= amount; }

    public String func_82833_r() { return I18n.func_135052_a(item.func_77658_a() + ".name"); }
}
