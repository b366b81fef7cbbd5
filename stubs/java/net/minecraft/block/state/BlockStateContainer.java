// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {

    private final Block block;
    private final IProperty<?>[] properties;

    public BlockStateContainer(Block block, IProperty<?>... properties) {
        this.block = block;
        this.properties = properties;
    }

    /** Each property at its first allowed value. */
    public IBlockState func_177621_b() {
        Map<IProperty<?>, Comparable<?>> values = new LinkedHashMap<IProperty<?>, Comparable<?>>();
        for (IProperty<?> property : properties) {
            values.put(property, property.func_177700_c().iterator().next());
        }
        return new State(block, values);
    }

    private static final class State implements IBlockState {

        private final Block block;
        private final Map<IProperty<?>, Comparable<?>> values;

        State(Block block, Map<IProperty<?>, Comparable<?>> values) {
            this.block = block;
            this.values = values;
        }

        @Override
        public Block func_177230_c() { return block; }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
            check(property);
            return (T) values.get(property);
        }

        @Override
        public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
            check(property);
            if (!property.func_177700_c().contains(value)) {
                throw new IllegalArgumentException("Cannot set property " + property.func_177701_a() + " to " + value);
            }
            Map<IProperty<?>, Comparable<?>> copy = new LinkedHashMap<IProperty<?>, Comparable<?>>(values);
            copy.put(property, value);
            // A new object each call, so compare states with equals here; the game makes each
            // state once and returns the shared one, so == works there.
            return new State(block, copy);
        }

        private void check(IProperty<?> property) {
            if (!values.containsKey(property)) {
                throw new IllegalArgumentException("Cannot use property " + property.func_177701_a() + " as it does not exist in " + block);
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof State && ((State) o).block == block && ((State) o).values.equals(values);
        }

        @Override
        public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }

        @Override
        public String toString() {
            // Declaration order, and [] even with no properties; the game sorts by name and omits
            // the brackets then.
            StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName())).append('[');
            for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
                if (s.charAt(s.length() - 1) != '[') s.append(',');
                s.append(e.getKey().func_177701_a()).append('=').append(e.getValue().toString().toLowerCase());
            }
            return s.append(']').toString();
        }
    }
}
