// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Component
{
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable)
    {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component translatable(String key)
    {
        return new Component(key, true);
    }

    public static Component literal(String text)
    {
        return new Component(text, false);
    }

    /**
     * The text. A key is looked up in assets/NAMESPACE/lang/en_us.json, NAMESPACE being its second
     * part, as in "block.mob_repellent.stone_brazier"; a key with no entry stands for itself.
     */
    public String getString()
    {
        String[] parts = text.split("\\.");
        return translatable && parts.length > 1 ? language(parts[1]).getOrDefault(text, text) : text;
    }

    private static synchronized Map<String, String> language(String namespace)
    {
        return LANGUAGES.computeIfAbsent(namespace, name -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + name + "/lang/en_us.json");
            if (in == null) {
                return Map.of();
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
