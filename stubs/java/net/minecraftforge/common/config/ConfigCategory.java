// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

/** A category's properties by name. */
public class ConfigCategory extends LinkedHashMap<String, Property> {

    /**
     * Insertion order here; Forge sorts properties by name.
     */
    private final String name;

    public ConfigCategory(String name) { this.name = name; }

    public String getName() { return name; }
}
