// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.item.context;

/** Where and how a block is being placed; the mod's braziers read none of it. */
public class BlockPlaceContext
{
}
