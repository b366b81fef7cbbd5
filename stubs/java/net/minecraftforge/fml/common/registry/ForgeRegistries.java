// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/** Blocks and items by registry name, the game's own among them. */
public class ForgeRegistries {

    public static final IForgeRegistry<Block> BLOCKS = create();

    public static final IForgeRegistry<Item> ITEMS = create();

    static {
        // Forge preloads every game block and item, not just these.
        BLOCKS.register(Blocks.field_150350_a);
        BLOCKS.register(Blocks.field_150343_Z);
        ITEMS.register(Items.field_151079_bi);
    }

    private static <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> create() {
        final Map<ResourceLocation, V> entries = new HashMap<ResourceLocation, V>();
        return new IForgeRegistry<V>() {
            @Override
            public void register(V value) { entries.put(value.getRegistryName(), value); }

            @Override
            public V getValue(ResourceLocation key) { return entries.get(key); }
        };
    }
}
