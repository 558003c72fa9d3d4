/*
 * A small wooden brazier that a player lights with flint and steel or a fire charge and puts out
 * with a water bucket, switching a boolean LIT state. Lighting stores the position in SaveData
 * under the "wooden" key, and putting it out or removing the block deletes it, so the saved set
 * follows lit braziers only through these paths. While lit, it plays crackle sounds and flame
 * particles on the client and deals hot-floor damage to living entities standing on it.
 */
package com.bellato.mob_repellent.blocks;

import com.bellato.mob_repellent.Main;

import java.util.List;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ItemInteractionResult;

import org.jetbrains.annotations.Nullable;

public class WoodenBrazierBlock extends Block {

    /**
     * Built once when the class loads and returned by getShape for every state, so lit and unlit
     * braziers share one outline.
     */
    private static final VoxelShape SHAPE = makeShape();
    /**
     * This is the same property object as TerracottaBrazierBlock.LIT, since both read
     * BlockStateProperties.LIT.
     */
    public static final BooleanProperty LITWooden = BlockStateProperties.LIT;

    public WoodenBrazierBlock(BlockBehaviour.Properties settings)
    {
        super(settings);
        // Starts unlit, so only the lighting path in useItemOn adds the position to SaveData.
        this.registerDefaultState(this.defaultBlockState().setValue(LITWooden, false));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {

        return this.defaultBlockState().setValue(LITWooden, false);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LITWooden must be registered here for the constructor and getStateForPlacement to set it.
        builder.add(LITWooden);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public static VoxelShape makeShape()
    {
        VoxelShape shape = Shapes.empty();
        // Coordinates are fractions of a block, where 0.0625 is one sixteenth. The four wall boxes
        // span x and z from 0.3125 to 0.6875 and rise from 0.0625 to 0.375 on a base plate from
        // 0.25 to 0.75.
        shape = Shapes.join(shape,Shapes.box(0.3125, 0.0625, 0.3125, 0.375, 0.375, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.3125, 0.0625, 0.625, 0.625, 0.375, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.375, 0.0625, 0.3125, 0.6875, 0.375, 0.375), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.25, 0, 0.25, 0.75, 0.0625, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.625, 0.0625, 0.375, 0.6875, 0.375, 0.6875), BooleanOp.OR);
        // This inner fill tops out at 0.3125, one sixteenth below the walls' top of 0.375, which
        // leaves a shallow bowl.
        shape = Shapes.join(shape,Shapes.box(0.375, 0.0625, 0.375, 0.625, 0.3125, 0.625), BooleanOp.OR);

        return shape;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag options) {
        tooltip.add(Component.translatable("tooltip.mob_repellent.wooden_brazier.line1"));
        // getString resolves the translation right away, and the literal replace puts the number
        // in place of %RADIUS%, so a radius of 8 shows as "8". If the translated text lacks the
        // placeholder, the line is shown unchanged.
        String line2 = Component.translatable("tooltip.mob_repellent.wooden_brazier.line2").getString()
                        .replace("%RADIUS%", String.valueOf(Main.WoodenBrazierRadius));
        tooltip.add(Component.literal(line2));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {

        Item pItem = stack.getItem();
        // The branch is picked from the current LIT value. An unlit brazier reacts only to
        // lighting items, and a lit one reacts only to a water bucket.
        if(!state.getValue(LITWooden) && hand == InteractionHand.MAIN_HAND){
            // Only the InteractionHand.MAIN_HAND hand with FLINT_AND_STEEL or FIRE_CHARGE lights it, using
            // one unit of the item. Anything else falls through to super.
            if(pItem.equals(Items.FLINT_AND_STEEL) || pItem.equals(Items.FIRE_CHARGE)) {
                // UPDATE_ALL notifies neighbours and sends the new state to clients, which is what
                // makes animateTick start drawing effects there.
                world.setBlock(pos, state.setValue(LITWooden, true), Block.UPDATE_ALL);
                if(pItem.equals(Items.FLINT_AND_STEEL)){
                    stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
                }
                else{
                    stack.consume(1, player);
                }
                world.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS);

                // Recorded only on a server-side ServerLevel. A null SaveData leaves the brazier
                // lit but untracked.
                if(!world.isClientSide && world instanceof ServerLevel)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.addBrazierBlockPos(pos, "wooden");
                }

                // Returning SUCCESS here means super is not consulted for a handled interaction.
                return ItemInteractionResult.SUCCESS;
            }
        }
        else if(state.getValue(LITWooden) && hand == InteractionHand.MAIN_HAND) {
            if (pItem.equals(Items.WATER_BUCKET)) {
                world.setBlock(pos, state.setValue(LITWooden, false), Block.UPDATE_ALL);
                // When isCreative() is true, the held stack is not replaced.
                if(!player.isCreative())
                    player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                world.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS);

                if(!world.isClientSide && world instanceof ServerLevel)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.removeBrazierBlockPos(pos, "wooden");
                }

                return ItemInteractionResult.SUCCESS;
            }
        }

        // This is reached by the off hand, by any other item, and by a lighting item used on a lit
        // brazier.
        return super.useItemOn(stack, state, world, pos, player, hand, hit);
    }

    @Override
    protected void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Minecraft calls onRemove on any state change at this position, including the LIT toggle
        // in useItemOn, and newState is not checked here. So lighting first removes the position,
        // and its setBlock has to run before addBrazierBlockPos for the position to stay recorded.
        if (!world.isClientSide() && world instanceof ServerLevel)
        {
            SaveData locs = SaveData.get(world);

            if(locs != null)
                locs.removeBrazierBlockPos(pos, "wooden");
        }

        super.onRemove(state, world, pos, newState, isMoving);
    }

    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if(state.getValue(LITWooden)) {

            // About one call in ten plays a crackle, with volume from 0.5 to 1.5 and pitch from
            // 0.6 to 1.3.
            if (random.nextInt(10) == 0) {
                world.playLocalSound(pos, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 0.5F + random.nextFloat(), random.nextFloat() * 0.7F + 0.6F, false);
            }

            // Flames are rarer than sounds, at about one call in twelve.
            if (random.nextInt(12) == 0) {
                // nextInt(1) always returns 0, so the bound is 1 and exactly one particle spawns
                // each time.
                for (int i = 0; i < random.nextInt(1) + 1; ++i) {
                    // The offsets are whole numbers from 0 to 5 divided by 100.0, so x and z each
                    // fall between 0.50 and 0.55 of the block. A height of 0.4 sits just above the
                    // wall tops at 0.375.
                    world.addParticle(ParticleTypes.FLAME, pos.getX() + 0.5D + random.nextIntBetweenInclusive(0, 5)/100.0D, pos.getY() + 0.4D, pos.getZ() + 0.5D + random.nextIntBetweenInclusive(0, 5)/100.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        // Entities with isShiftKeyDown() true, and non-LivingEntity entities, are never damaged.
        if(state.getValue(LITWooden) && !entity.isShiftKeyDown() && entity instanceof LivingEntity) {
            // This deals 1.0 damage on each stepOn call while the entity stays on a lit brazier.
            entity.hurt(world.damageSources().hotFloor(), 1.0F);
        }

        super.stepOn(world, pos, state, entity);
    }

}
