// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult
{
    private final BlockPos blockPos;

    public BlockHitResult(BlockPos blockPos)
    {
        this.blockPos = blockPos;
    }

    public BlockPos getBlockPos()
    {
        return blockPos;
    }
}
