// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries by id, in the order they were registered. */
public class Registry<T>
{
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    /** Adds the value under the id; an id taken twice throws. */
    public <V extends T> V register(ResourceLocation id, V value)
    {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration: " + id);
        }
        ids.put(value, id);
        return value;
    }

    /** The value under the id, or null. */
    public T get(ResourceLocation id)
    {
        return byId.get(id);
    }

    public ResourceLocation getKey(T value)
    {
        return ids.get(value);
    }

    public Collection<T> values()
    {
        return byId.values();
    }
}
