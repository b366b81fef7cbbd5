// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.common.config;

public class Property {

    private final String name;
    private final char type;
    private String value;
    /**
     * Null until setLanguageKey; Forge defaults it to the property's name.
     */
    private String languageKey;
    String comment;
    boolean changed;

    /** Type is the file's prefix: B boolean, I integer, S string. */
    public Property(String name, String value, char type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public String getName() { return name; }

    public String getString() { return value; }

    public char getType() { return type; }

    /** A value set here, as a config screen does, marks the configuration changed. */
    public void set(String value) {
        this.value = value;
        this.changed = true;
    }

    public Property setLanguageKey(String key) {
        this.languageKey = key;
        return this;
    }

    public String getLanguageKey() { return languageKey; }
}
