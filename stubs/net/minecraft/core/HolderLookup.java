// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.core;

public interface HolderLookup
{
    /** Hands registries to data that is saved or read; the mod's data uses none. */
    interface Provider
    {
    }
}
