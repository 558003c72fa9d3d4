// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

/** Entries of one registry in one namespace, created when the registry's RegisterEvent is posted. */
public class DeferredRegister<T>
{
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<ResourceLocation, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean registeredEventBus;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace)
    {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace)
    {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Blocks createBlocks(String namespace)
    {
        return new Blocks(namespace);
    }

    public static Items createItems(String namespace)
    {
        return new Items(namespace);
    }

    /** Adds an entry; a name given twice throws. */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup)
    {
        // NeoForge also throws if an entry is added after the registry's RegisterEvent has run.
        // This stub has no such check, so an entry added late is silently left out of the
        // registry.
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, name);
        if (entries.putIfAbsent(id, sup) != null) {
            throw new IllegalArgumentException("Duplicate registration " + id);
        }
        return createHolder(ResourceKey.create(registryKey, id));
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<T> key)
    {
        return new DeferredHolder<>(key);
    }

    /** Listens on the bus for the registration; a second bus throws. */
    public void register(IEventBus bus)
    {
        if (registeredEventBus) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        registeredEventBus = true;
        bus.addListener(this::addEntries);
    }

    private void addEntries(RegisterEvent event)
    {
        entries.forEach((id, sup) -> event.register(registryKey, id, sup::get));
    }

    public static class Blocks extends DeferredRegister<Block>
    {
        protected Blocks(String namespace)
        {
            super(Registries.BLOCK, namespace);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup)
        {
            return (DeferredBlock<B>) super.register(name, sup);
        }

        @Override
        protected <I extends Block> DeferredBlock<I> createHolder(ResourceKey<Block> key)
        {
            return new DeferredBlock<>(key);
        }
    }

    public static class Items extends DeferredRegister<Item>
    {
        protected Items(String namespace)
        {
            super(Registries.ITEM, namespace);
        }

        @Override
        @SuppressWarnings("unchecked")
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup)
        {
            return (DeferredItem<I>) super.register(name, sup);
        }

        /** A plain BlockItem for the block, under the same name. */
        public DeferredItem<BlockItem> registerSimpleBlockItem(String name, Supplier<? extends Block> block)
        {
            return register(name, () -> new BlockItem(block.get(), new Item.Properties()));
        }

        @Override
        protected <I extends Item> DeferredItem<I> createHolder(ResourceKey<Item> key)
        {
            return new DeferredItem<>(key);
        }
    }
}
