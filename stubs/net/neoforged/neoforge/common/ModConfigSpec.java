// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec
{
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values)
    {
        this.values = values;
    }

    /** Puts each missing or invalid value at its default, with its comment; says whether one was. */
    public boolean correct(CommentedConfig config)
    {
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        return changed;
    }

    /** Takes each value from a corrected config. */
    public void acceptConfig(UnmodifiableConfig config)
    {
        values.forEach(value -> value.accept(config.get(value.path)));
    }

    public static class Builder
    {
        private final List<String> comment = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        /** A comment line for the next value defined. */
        public Builder comment(String comment)
        {
            this.comment.add(comment);
            return this;
        }

        public ConfigValue<Integer> defineInRange(String path, int defaultValue, int min, int max)
        {
            return define(path, defaultValue, value -> value instanceof Integer number && number >= min && number <= max);
        }

        public ConfigValue<Boolean> define(String path, boolean defaultValue)
        {
            return define(path, defaultValue, value -> value instanceof Boolean);
        }

        private <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator)
        {
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, validator, String.join("\n", comment));
            comment.clear();
            values.add(value);
            return value;
        }

        /** Builds the object that holds the values, and the spec of all it defined. */
        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer)
        {
            T object = consumer.apply(this);
            return Pair.of(object, new ModConfigSpec(List.copyOf(values)));
        }
    }

    public static class ConfigValue<T> implements Supplier<T>
    {
        private final String path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final String comment;
        private T value;

        private ConfigValue(String path, T defaultValue, Predicate<Object> validator, String comment)
        {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = comment;
        }

        /** The loaded value; before a config is loaded this throws. */
        @Override
        public T get()
        {
            if (value == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        @SuppressWarnings("unchecked")
        private void accept(Object loaded)
        {
            value = (T) loaded;
        }
    }
}
