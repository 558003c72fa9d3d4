// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T>
{
    protected final ResourceKey<R> key;

    protected DeferredHolder(ResourceKey<R> key)
    {
        this.key = key;
    }

    public ResourceLocation getId()
    {
        return key.location();
    }

    /** The registered value; before registration this throws. */
    @Override
    @SuppressWarnings("unchecked")
    public T get()
    {
        R value = ((Registry<R>) BuiltInRegistries.REGISTRY.get(key.registry())).get(key.location());
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key.location());
        }
        return (T) value;
    }
}
