// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        // Mapped on construction here; Forge maps it when the ItemBlock is registered.
        BLOCK_TO_ITEM.put(block, this);
    }

    @Override
    public String func_77658_a() { return block.func_149739_a(); }
}
