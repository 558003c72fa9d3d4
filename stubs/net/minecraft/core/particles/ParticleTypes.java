// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleTypes
{
    public static final SimpleParticleType FLAME = new SimpleParticleType(ResourceLocation.withDefaultNamespace("flame"));
    public static final SimpleParticleType LARGE_SMOKE = new SimpleParticleType(ResourceLocation.withDefaultNamespace("large_smoke"));
}
