// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Keeps tags as they are and numbers and strings as their Java values. */
public class NBTTagCompound extends NBTBase {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public void func_74757_a(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }

    public void func_74768_a(String key, int value) { values.put(key, value); }

    public void func_74772_a(String key, long value) { values.put(key, value); }

    public void func_74778_a(String key, String value) { values.put(key, value); }

    public void func_74782_a(String key, NBTBase tag) { values.put(key, tag); }

    public void func_186854_a(String key, UUID id) {
        func_74772_a(key + "Most", id.getMostSignificantBits());
        func_74772_a(key + "Least", id.getLeastSignificantBits());
    }

    public boolean func_74764_b(String key) { return values.containsKey(key); }

    public boolean func_74767_n(String key) { return func_74763_f(key) != 0; }

    public int func_74762_e(String key) { return (int) func_74763_f(key); }

    public long func_74763_f(String key) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    /**
     * Any value type counts here; the game's needs both keys to hold numbers.
     */
    public boolean func_186855_b(String key) { return func_74764_b(key + "Most") && func_74764_b(key + "Least"); }

    public UUID func_186857_a(String key) { return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least")); }

    /** The list under key if it is empty or holds that tag type, else a new empty list. */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        if (value instanceof NBTTagList) {
            NBTTagList list = (NBTTagList) value;
            if (list.func_74745_c() == 0 || list.func_150303_d() == type) return list;
        }
        return new NBTTagList();
    }

    @Override
    public byte func_74732_a() { return 10; }
}
