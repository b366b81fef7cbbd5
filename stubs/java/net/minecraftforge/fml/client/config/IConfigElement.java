// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.fml.client.config;

import java.util.List;

public interface IConfigElement {

    String getName();

    String getLanguageKey();

    /** A category's options; null for an option. */
    List<IConfigElement> getChildElements();

    void set(Object value);
}
