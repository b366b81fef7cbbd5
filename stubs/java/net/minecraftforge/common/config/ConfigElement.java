// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.client.config.IConfigElement;

/** A category, or one option of it, as a config screen shows it. */
public class ConfigElement implements IConfigElement {

    private final ConfigCategory category;
    private final Property property;

    public ConfigElement(ConfigCategory category) {
        this.category = category;
        this.property = null;
    }

    public ConfigElement(Property property) {
        this.category = null;
        this.property = property;
    }

    @Override
    public String getName() { return category != null ? category.getName() : property.getName(); }

    @Override
    public String getLanguageKey() { return category != null ? category.getName() : property.getLanguageKey(); }

    @Override
    public List<IConfigElement> getChildElements() {
        if (category == null) return null;
        List<IConfigElement> children = new ArrayList<IConfigElement>();
        for (Property prop : category.values()) children.add(new ConfigElement(prop));
        return children;
    }

    @Override
    public void set(Object value) { property.set(String.valueOf(value)); }
}
