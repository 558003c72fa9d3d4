// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world;

public enum ItemInteractionResult
{
    SUCCESS,
    PASS_TO_DEFAULT_BLOCK_INTERACTION
}
