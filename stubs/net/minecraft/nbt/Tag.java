// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.nbt;

public interface Tag
{
    /** The type id: 3 for an int, 9 for a list, 10 for a compound. */
    byte getId();
}
