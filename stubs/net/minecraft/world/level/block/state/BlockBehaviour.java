// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour
{
    protected final Properties properties;

    protected BlockBehaviour(Properties properties)
    {
        this.properties = properties;
    }

    /** A held item used on the block; by default the block lets the plain interaction go on. */
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult)
    {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /** Runs on a server when the state at the position is replaced. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston)
    {
    }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context)
    {
        return Shapes.block();
    }

    /**
     * Of these settings only the light function is read, by BlockState; the rest are stored and
     * change nothing here.
     */
    public static class Properties
    {
        float destroyTime;
        float explosionResistance;
        SoundType soundType = SoundType.STONE;
        boolean dynamicShape;
        boolean canOcclude = true;
        ToIntFunction<BlockState> lightEmission = state -> 0;
        boolean forceSolidOn;
        PushReaction pushReaction = PushReaction.NORMAL;

        public static Properties of()
        {
            return new Properties();
        }

        public Properties destroyTime(float destroyTime)
        {
            this.destroyTime = destroyTime;
            return this;
        }

        /**
         * Stores the value as given, where Minecraft clamps a negative resistance to 0.
         */
        public Properties explosionResistance(float explosionResistance)
        {
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties sound(SoundType soundType)
        {
            this.soundType = soundType;
            return this;
        }

        public Properties dynamicShape()
        {
            this.dynamicShape = true;
            return this;
        }

        public Properties noOcclusion()
        {
            this.canOcclude = false;
            return this;
        }

        /** The light level of each state. */
        public Properties lightLevel(ToIntFunction<BlockState> lightEmission)
        {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties forceSolidOn()
        {
            this.forceSolidOn = true;
            return this;
        }

        public Properties pushReaction(PushReaction pushReaction)
        {
            this.pushReaction = pushReaction;
            return this;
        }
    }
}
