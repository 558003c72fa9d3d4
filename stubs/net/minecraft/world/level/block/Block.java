// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

public class Block extends BlockBehaviour
{
    /** The setBlock flags that update neighbours and send the change to clients. */
    public static final int UPDATE_ALL = 3;

    private BlockState defaultBlockState;

    /** Builds the block's states from createBlockStateDefinition; the first is the default until one is registered. */
    public Block(BlockBehaviour.Properties properties)
    {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        registerDefaultState(builder.create(BlockState::new).any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder)
    {
    }

    protected final void registerDefaultState(BlockState state)
    {
        this.defaultBlockState = state;
    }

    public final BlockState defaultBlockState()
    {
        return defaultBlockState;
    }

    public BlockState getStateForPlacement(BlockPlaceContext context)
    {
        return defaultBlockState();
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag)
    {
    }

    /** A display tick on the client. */
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random)
    {
    }

    /** An entity walking on the block. */
    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity)
    {
    }

    public String getDescriptionId()
    {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
        return "block." + id.namespace() + "." + id.path();
    }

    @Override
    public String toString()
    {
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(this));
    }
}
