// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S>
{
    private final S any;

    private StateDefinition(S any)
    {
        this.any = any;
    }

    /** The first state: each property at its first value. */
    public S any()
    {
        return any;
    }

    public static class Builder<O, S>
    {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner)
        {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... properties)
        {
            Collections.addAll(this.properties, properties);
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory)
        {
            // Builds only the state with each first value, where Minecraft builds every
            // combination and checks property names.
            Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
            properties.forEach(property -> values.put(property, property.getPossibleValues().get(0)));
            return new StateDefinition<>(factory.apply(owner, Collections.unmodifiableMap(values)));
        }
    }
}
