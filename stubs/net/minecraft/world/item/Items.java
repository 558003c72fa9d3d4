// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items
{
    public static final Item AIR = register("air", new Item.Properties());
    /**
     * Both buckets are plain items here, without Minecraft's fluid, stack limit or remainder.
     */
    public static final Item BUCKET = register("bucket", new Item.Properties());
    public static final Item FIRE_CHARGE = register("fire_charge", new Item.Properties());
    public static final Item FLINT_AND_STEEL = register("flint_and_steel", new Item.Properties().durability(64));
    public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties());

    private static Item register(String name, Item.Properties properties)
    {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(properties));
    }
}
