// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag
{
    @Override
    public byte getId()
    {
        return 3;
    }
}
