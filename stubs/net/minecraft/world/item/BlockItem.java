// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item
{
    private final Block block;

    public BlockItem(Block block, Properties properties)
    {
        super(properties);
        this.block = block;
    }

    public Block getBlock()
    {
        return block;
    }

    @Override
    public String getDescriptionId()
    {
        return block.getDescriptionId();
    }

    /** The block's own lines. */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag)
    {
        block.appendHoverText(stack, context, tooltip, flag);
    }
}
