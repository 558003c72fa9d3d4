/*
 * Defines a stone brazier block with one lit flag that starts false. Right-clicking with flint and
 * steel or a fire charge lights it and records its position in SaveData under "stone". A water
 * bucket puts it out and drops the record, and removing the block drops it too. While lit it plays
 * crackle sounds and flame particles and hurts living entities that step on it, and its tooltip
 * shows Main.StoneBrazierRadius.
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

public class StoneBrazierBlock extends Block {
    // The shape is built once and shared by every state, since getShape ignores the state.
    private static final VoxelShape SHAPE = makeShape();
    /**
     * Reuses the standard lit property. createBlockStateDefinition must add it, or setValue in the
     * constructor would throw for an unknown property.
     */
    public static final BooleanProperty LITStone = BlockStateProperties.LIT;

    public StoneBrazierBlock(BlockBehaviour.Properties settings) {
        super(settings);
        this.registerDefaultState(this.defaultBlockState().setValue(LITStone, false));
    }

    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Placement always gives an unlit state, so a new brazier is not in SaveData until it is
        // lit.
        return this.defaultBlockState().setValue(LITStone, false);
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LITStone);
    }

    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    /**
     * Coordinates are in block units. Four walls one sixteenth thick (0.25 to 0.3125 and so on)
     * and 0.5 high ring the span 0.25 to 0.75. A fill inside rises to 0.4375, leaving a
     * one-sixteenth rim above it.
     */
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.25, 0.0, 0.25, 0.3125, 0.5, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.6875, 0.0, 0.25, 0.75, 0.5, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125, 0.0, 0.25, 0.6875, 0.5, 0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125, 0.0, 0.6875, 0.6875, 0.5, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125, 0.0, 0.3125, 0.6875, 0.4375, 0.6875), BooleanOp.OR);
        return shape;
    }

    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag type) {
        tooltip.add(Component.translatable("tooltip.mob_repellent.stone_brazier.line1"));
        // The translated line is turned into a plain string so every %RADIUS% can be replaced,
        // then added back as a literal. With a radius of 16, the text shows 16.
        String line2 = Component.translatable("tooltip.mob_repellent.stone_brazier.line2").getString().replace("%RADIUS%", String.valueOf(Main.StoneBrazierRadius));
        tooltip.add(Component.literal(line2));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        Item pItem = stack.getItem();

        // Lighting requires an unlit brazier, hand MAIN_HAND and one of two items. FLINT_AND_STEEL is
        // charged through hurtAndBreak and the other item through consume.
        if (state.getValue(LITStone) == Boolean.FALSE && (hand == InteractionHand.MAIN_HAND) && (pItem.equals(Items.FLINT_AND_STEEL) || pItem.equals(Items.FIRE_CHARGE))) {
            // UPDATE_ALL sends the new state to neighbours and clients.
            world.setBlock(pos, state.setValue(LITStone, true), Block.UPDATE_ALL);
            if (pItem.equals(Items.FLINT_AND_STEEL)) {
                stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
            } else {
                stack.consume(1, player);
            }
            world.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS);
            // On the server, setBlock above fires onRemove for the old state, which removes this
            // position. The add must therefore come after setBlock for the position to stay
            // recorded.
            if (!world.isClientSide && world instanceof ServerLevel) {
                SaveData locs = SaveData.get(world);
                if (locs != null) locs.addBrazierBlockPos(pos, "stone");
            }
            return ItemInteractionResult.SUCCESS;
        } else if (state.getValue(LITStone) && (hand == InteractionHand.MAIN_HAND) && pItem.equals(Items.WATER_BUCKET)) {
            world.setBlock(pos, state.setValue(LITStone, false), Block.UPDATE_ALL);
            // Creative players keep the water bucket; others get an empty bucket in its place.
            if (!player.isCreative()) {
                player.setItemInHand(hand, new ItemStack(Items.BUCKET));
            }
            world.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS);

            // onRemove has already removed the position during setBlock here, so this second
            // removal changes nothing.
            if (!world.isClientSide && world instanceof ServerLevel) {
                SaveData locs = SaveData.get(world);
                if (locs != null) locs.removeBrazierBlockPos(pos, "stone");
            }
            return ItemInteractionResult.SUCCESS;
        } else {
            // Other items, the off hand, or flint on an already lit brazier fall through to the
            // default handling.
            return super.useItemOn(stack, state, world, pos, player, hand, hit);
        }
    }

    @Override
    protected void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean moved) {
        // Runs whenever this block's state is replaced, including lit toggles, not only when the
        // block is broken; only the server updates SaveData.
        if (!world.isClientSide() && world instanceof ServerLevel) {
            SaveData locs = SaveData.get(world);
            if (locs != null) locs.removeBrazierBlockPos(pos, "stone");
        }
        super.onRemove(state, world, pos, newState, moved);
    }

    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if (state.getValue(LITStone)) {
            // A 1 in 10 chance per call plays a crackle with volume 0.5 to 1.5 and pitch 0.6 to
            // 1.3.
            if (random.nextInt(10) == 0) {
                world.playLocalSound(pos, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 0.5F + random.nextFloat(), random.nextFloat() * 0.7F + 0.6F, false);
            }
            if (random.nextInt(8) == 0) {
                // nextInt(1) is always 0, so on 1 in 8 calls exactly one flame spawns. It appears
                // at x and z 0.42 to 0.58 into the block and at y 0.5, the wall top.
                for (int i = 0; i < random.nextInt(1) + 1; ++i) {
                    world.addParticle(ParticleTypes.FLAME, pos.getX() + (double) random.nextIntBetweenInclusive(42, 58) / 100, pos.getY() + 0.5, pos.getZ() + (double) random.nextIntBetweenInclusive(42, 58) / 100, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        // Only living entities take the 1.0 damage, only while the brazier is lit, and never when
        // isShiftKeyDown holds.
        if (state.getValue(LITStone) && !entity.isShiftKeyDown() && entity instanceof LivingEntity) {
            entity.hurt(world.damageSources().hotFloor(), 1.0f);
        }
        super.stepOn(world, pos, state, entity);
    }
}
