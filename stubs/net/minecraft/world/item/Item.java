// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Item
{
    final int maxDamage;

    public Item(Properties properties)
    {
        this.maxDamage = properties.maxDamage;
    }

    public ItemStack getDefaultInstance()
    {
        return new ItemStack(this);
    }

    public String getDescriptionId()
    {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.namespace() + "." + id.path();
    }

    /** Adds the lines shown under the item's name. */
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag)
    {
    }

    @Override
    public String toString()
    {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    public interface TooltipContext
    {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties
    {
        int maxDamage;

        /** Uses before the item breaks. */
        public Properties durability(int maxDamage)
        {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}
