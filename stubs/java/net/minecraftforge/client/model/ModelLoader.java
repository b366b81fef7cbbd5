// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {

    /** Item and meta ("item@meta") to its model; read by the host. */
    public static final Map<String, ModelResourceLocation> CUSTOM_MODELS = new HashMap<String, ModelResourceLocation>();

    public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) {
        CUSTOM_MODELS.put(item.getRegistryName() + "@" + meta, model);
    }
}
