// Stands in for the Bukkit API: a YAML file on SnakeYAML, with defaults; ConfigurationSerializable
// values are written as maps under "==" and read back as themselves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public FileConfiguration() { super(new LinkedHashMap<>()); }

    // Options and configuration are one object here
    public FileConfiguration options() { return this; }

    public FileConfiguration copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public void load(File file) throws IOException {
        try (Reader reader = new FileReader(file)) {
            load(reader);
        }
    }

    @SuppressWarnings("unchecked")
    public void load(Reader reader) {
        Object loaded = convert(new Yaml().load(reader), false);
        map.clear();
        // A document whose top is not a mapping leaves this configuration empty, where Bukkit
        // throws InvalidConfigurationException.
        if (loaded instanceof Map) map.putAll((Map<String, Object>) loaded);
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) merge(map, defaults.map);
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = new FileWriter(file)) {
            new Yaml(options).dump(convert(map, true), writer);
        }
    }

    @SuppressWarnings("unchecked")
    private static void merge(Map<String, Object> into, Map<String, Object> from) {
        from.forEach((key, value) -> {
            if (!into.containsKey(key)) into.put(key, convert(value, false));
            else if (into.get(key) instanceof Map && value instanceof Map) merge((Map<String, Object>) into.get(key), (Map<String, Object>) value);
        });
    }

    private static Object convert(Object o, boolean saving) {
        if (saving && o instanceof ConfigurationSerializable s) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("==", o.getClass().getName());
            m.putAll(s.serialize());
            return m;
        }
        if (o instanceof Map<?, ?> m) {
            Map<String, Object> copy = new LinkedHashMap<>();
            m.forEach((key, value) -> copy.put(String.valueOf(key), convert(value, saving)));
            if (saving || !copy.containsKey("==")) return copy;
            try {
                // Only a public static deserialize(Map) on the class named under "==" is tried,
                // whereas Bukkit also takes registered aliases, valueOf(Map) and a Map
                // constructor.
                return Class.forName((String) copy.get("==")).getMethod("deserialize", Map.class).invoke(null, copy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot read " + copy, e);
            }
        }
        if (o instanceof List<?> l) {
            List<Object> copy = new ArrayList<>();
            for (Object value : l) copy.add(convert(value, saving));
            return copy;
        }
        return o;
    }
}
