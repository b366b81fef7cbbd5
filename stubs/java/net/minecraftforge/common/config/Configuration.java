// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A file of categories, each "name {" ... "}" around "T:key=value" lines, with "#" comments. A
 * missing file starts empty; a get stores the default for a key the file lacks.
 */
public class Configuration {

    public static final String CATEGORY_GENERAL = "general";

    private final File file;
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) return;
        try {
            ConfigCategory category = null;
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String line = raw.trim();
                int eq = line.indexOf('=');
                if (line.endsWith("{")) {
                    category = getCategory(line.substring(0, line.length() - 1).trim());
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && !line.startsWith("#") && line.indexOf(':') == 1 && eq > 2) {
                    String name = line.substring(2, eq);
                    category.put(name, new Property(name, line.substring(eq + 1), line.charAt(0)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Unlike Forge, the boolean's comment gets no " [default: ...]" suffix here.
        String value = get(name, category, String.valueOf(defaultValue), 'B', comment).getString().trim();
        return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false") ? Boolean.parseBoolean(value) : defaultValue;
    }

    /** A stored value outside min..max is clamped; one that is not a number gives the default. */
    public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
        Property prop = get(name, category, String.valueOf(defaultValue), 'I',
                comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]");
        int value;
        try {
            value = Integer.parseInt(prop.getString().trim());
        } catch (NumberFormatException e) {
            value = defaultValue;
        }
        return Math.max(minValue, Math.min(maxValue, value));
    }

    public String getString(String name, String category, String defaultValue, String comment) {
        return get(name, category, defaultValue, 'S', comment + " [default: " + defaultValue + "]").getString();
    }

    private Property get(String name, String category, String defaultValue, char type, String comment) {
        ConfigCategory cat = getCategory(category);
        Property prop = cat.get(name);
        if (prop == null) {
            prop = new Property(name, defaultValue, type);
            prop.changed = true;
            cat.put(name, prop);
        }
        prop.comment = comment;
        return prop;
    }

    /**
     * A dotted name makes one flat category here; in Forge "a.b" nests b inside a.
     */
    public ConfigCategory getCategory(String name) {
        ConfigCategory category = categories.get(name);
        if (category == null) {
            category = new ConfigCategory(name);
            categories.put(name, category);
        }
        return category;
    }

    public boolean hasChanged() {
        for (ConfigCategory category : categories.values()) {
            for (Property prop : category.values()) {
                if (prop.changed) return true;
            }
        }
        return false;
    }

    public void save() {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        for (ConfigCategory category : categories.values()) {
            lines.add("");
            lines.add(category.getName() + " {");
            for (Property prop : category.values()) {
                if (prop.comment != null) lines.add("    # " + prop.comment);
                lines.add("    " + prop.getType() + ":" + prop.getName() + "=" + prop.getString());
                prop.changed = false;
            }
            lines.add("}");
        }
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Forge logs a failed save instead of throwing.
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }
}
