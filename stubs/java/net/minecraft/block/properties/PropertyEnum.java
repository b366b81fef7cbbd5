// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyEnum<T extends Enum<T>> implements IProperty<T> {

    private final String name;
    private final List<T> values;

    protected PropertyEnum(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    @SafeVarargs
    public static <T extends Enum<T>> PropertyEnum<T> func_177706_a(String name, Class<T> type, T... values) {
        return new PropertyEnum<T>(name, Arrays.asList(values));
    }

    @Override
    public String func_177701_a() { return name; }

    @Override
    public Collection<T> func_177700_c() { return values; }
}
