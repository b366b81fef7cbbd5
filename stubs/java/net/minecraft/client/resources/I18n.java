// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Reads assets/<domain>/lang/en_us.lang from the classpath: key=value lines, '#' comments. */
public class I18n {

    private static final Map<String, String> LANG = new HashMap<String, String>();

    static {
        load("minecraft");
    }

    /** The host's part: the loader adds each mod's resources. */
    public static void load(String domain) {
        InputStream in = I18n.class.getResourceAsStream("/assets/" + domain + "/lang/en_us.lang");
        if (in == null) return;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (!line.startsWith("#") && eq > 0) LANG.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An unknown key stands for itself. */
    public static String func_135052_a(String key, Object... args) {
        String format = LANG.get(key);
        // A format that does not fit its args throws here; the game's I18n catches that and gives
        // an error text instead.
        return format == null ? key : String.format(format, args);
    }
}
