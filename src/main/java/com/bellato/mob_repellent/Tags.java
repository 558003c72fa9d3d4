/*
 * Declares two item tag keys in the mob_repellent namespace, brazier_igniters and
 * brazier_extinguishers, so that items can be matched against data-driven item tags.
 */
package com.bellato.mob_repellent;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags
{
    public static final TagKey<Item> BRAZIER_IGNITERS =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mob_repellent", "brazier_igniters"));
    public static final TagKey<Item> BRAZIER_EXTINGUISHERS =
            TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("mob_repellent", "brazier_extinguishers"));
}
