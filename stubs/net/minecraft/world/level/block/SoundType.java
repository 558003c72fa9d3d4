// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block;

public record SoundType(String name)
{
    public static final SoundType DECORATED_POT = new SoundType("decorated_pot");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType WOOD = new SoundType("wood");
}
