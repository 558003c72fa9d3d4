// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents
{
    public static final SoundEvent BUCKET_EMPTY = new SoundEvent(ResourceLocation.withDefaultNamespace("item.bucket.empty"));
    public static final SoundEvent CAMPFIRE_CRACKLE = new SoundEvent(ResourceLocation.withDefaultNamespace("block.campfire.crackle"));
    public static final SoundEvent FIRE_EXTINGUISH = new SoundEvent(ResourceLocation.withDefaultNamespace("block.fire.extinguish"));
    public static final SoundEvent FLINTANDSTEEL_USE = new SoundEvent(ResourceLocation.withDefaultNamespace("item.flintandsteel.use"));
}
