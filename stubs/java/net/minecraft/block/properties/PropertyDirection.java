// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {

    protected PropertyDirection(String name, List<EnumFacing> values) { super(name, values); }

    /**
     * Takes a java.util.function Predicate, where Minecraft's takes Guava's Predicate.
     */
    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter) {
        List<EnumFacing> values = new ArrayList<EnumFacing>();
        for (EnumFacing facing : EnumFacing.values()) {
            if (filter.test(facing)) values.add(facing);
        }
        return new PropertyDirection(name, values);
    }
}
