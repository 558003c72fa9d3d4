// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.nbt;

public interface Tag
{
    byte TAG_COMPOUND = 10;

    /** The type id: 3 for an int, 9 for a list, TAG_COMPOUND for a compound. */
    byte getId();
}
