// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted once for each registry, while its entries may be added. */
public class RegisterEvent extends Event implements IModBusEvent
{
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final Registry<?> registry;

    public RegisterEvent(ResourceKey<? extends Registry<?>> registryKey, Registry<?> registry)
    {
        this.registryKey = registryKey;
        this.registry = registry;
    }

    /** Creates the value and registers it under the name, when this event is for that registry. */
    @SuppressWarnings("unchecked")
    public <T> void register(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation name, Supplier<T> valueSupplier)
    {
        if (this.registryKey.equals(registryKey)) {
            ((Registry<T>) registry).register(name, valueSupplier.get());
        }
    }
}
