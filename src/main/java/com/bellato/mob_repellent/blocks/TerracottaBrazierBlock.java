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

/**
 * Brazier block whose LIT state is toggled by the player. While lit, its position is kept in
 * SaveData under the "terracotta" key, and it damages LivingEntity entities through stepOn.
 */
public class TerracottaBrazierBlock extends Block {

    /**
     * Built once when the class loads and returned for every state, so lit and unlit braziers
     * share one shape.
     */
    private static final VoxelShape SHAPE = makeShape();
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public TerracottaBrazierBlock(BlockBehaviour.Properties settings)
    {
        super(settings);
        // Braziers start unlit, so SaveData only learns of a brazier through the lighting path in
        // useItemOn.
        this.registerDefaultState(this.defaultBlockState().setValue(LIT, false));
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Placement always yields the unlit state, whatever the context.
        return this.defaultBlockState().setValue(LIT, false);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // LIT has to be registered here, because the constructor and getStateForPlacement both set it on
        // the default state.
        builder.add(LIT);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    public static VoxelShape makeShape()
    {
        // Boxes are folded one at a time into the running shape. For example, the first spans
        // 0.1875 to 0.8125 on x and z, a width of 0.625.
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape,Shapes.box(0.1875, 0.0625, 0.1875, 0.8125, 0.5625, 0.8125), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.25, 0, 0.25, 0.75, 0.0625, 0.75), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.25, 0.5625, 0.25, 0.75, 0.6875, 0.75), BooleanOp.OR);

        // A slab from 0.65625 to 0.71875. The next four strips form a 0.0625-wide border on top of
        // it, reaching 0.78125.
        shape = Shapes.join(shape,Shapes.box(0.21875, 0.65625, 0.21875, 0.78125, 0.71875, 0.78125), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.21875, 0.71875, 0.21875, 0.78125, 0.78125, 0.28125), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.21875, 0.71875, 0.28125, 0.28125, 0.78125, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.71875, 0.71875, 0.28125, 0.78125, 0.78125, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.21875, 0.71875, 0.71875, 0.78125, 0.78125, 0.78125), BooleanOp.OR);

        // Thin pieces 0.015625 tall (0.71875 to 0.734375) that rest on the slab's top face.
        shape = Shapes.join(shape,Shapes.box(0.59375, 0.71875, 0.59375, 0.65625, 0.734375, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.40625, 0.71875, 0.46875, 0.46875, 0.734375, 0.53125), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.53125, 0.71875, 0.34375, 0.59375, 0.734375, 0.46875), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.34375, 0.71875, 0.34375, 0.40625, 0.734375, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.28125, 0.71875, 0.59375, 0.40625, 0.734375, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.65625, 0.71875, 0.28125, 0.71875, 0.734375, 0.34375), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.53125, 0.71875, 0.65625, 0.59375, 0.734375, 0.71875), BooleanOp.OR);

        return shape;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag options) {
        tooltip.add(Component.translatable("tooltip.mob_repellent.terracotta_brazier.line1"));
        // The translation is turned into plain text before substitution, so the key's text must
        // contain %RADIUS% or no radius appears. The radius is read on every call, so new tooltips
        // show its current value.
        String line2 = Component.translatable("tooltip.mob_repellent.terracotta_brazier.line2").getString()
                        .replace("%RADIUS%", String.valueOf(Main.TerracottaBrazierRadius));
        tooltip.add(Component.literal(line2));
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {

        Item pItem = stack.getItem();
        // Only the InteractionHand.MAIN_HAND hand is handled. The other hand, or any unmatched item or
        // state, falls through to super at the end.
        if(!state.getValue(LIT) && hand == InteractionHand.MAIN_HAND){
            if(pItem.equals(Items.FLINT_AND_STEEL) || pItem.equals(Items.FIRE_CHARGE)) {
                world.setBlock(pos, state.setValue(LIT, true), Block.UPDATE_ALL);
                // Either item loses one unit: FLINT_AND_STEEL through hurtAndBreak with the hand's slot,
                // FIRE_CHARGE through consume.
                if(pItem.equals(Items.FLINT_AND_STEEL)){
                    stack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
                }
                else{
                    stack.consume(1, player);
                }
                world.playSound(player, pos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS);

                // Recorded only on a server-side ServerLevel. If SaveData.get returns null, the
                // brazier stays lit but untracked.
                if(!world.isClientSide && world instanceof ServerLevel)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.addBrazierBlockPos(pos, "terracotta");
                }

                return ItemInteractionResult.SUCCESS;
            }
        }
        else if(state.getValue(LIT) && hand == InteractionHand.MAIN_HAND) {
            if (pItem.equals(Items.WATER_BUCKET)) {
                world.setBlock(pos, state.setValue(LIT, false), Block.UPDATE_ALL);
                // When isCreative() is true, the held stack is left unchanged.
                if(!player.isCreative())
                    player.setItemInHand(hand, new ItemStack(Items.BUCKET));
                world.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS);

                if(!world.isClientSide && world instanceof ServerLevel)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.removeBrazierBlockPos(pos, "terracotta");
                }

                return ItemInteractionResult.SUCCESS;
            }
        }

        return super.useItemOn(stack, state, world, pos, player, hand, hit);
    }

    @Override
    protected void onRemove(BlockState state, Level world, BlockPos pos, BlockState newState, boolean isMoving) {
        // Nothing here compares newState, so the position is removed for any replacement, even a
        // LIT-only change or an already-unlit brazier.
        if (!world.isClientSide() && world instanceof ServerLevel)
        {
            SaveData locs = SaveData.get(world);

            if(locs != null)
                locs.removeBrazierBlockPos(pos, "terracotta");
        }

        super.onRemove(state, world, pos, newState, isMoving);
    }

    @Override
    public void animateTick(BlockState state, Level world, BlockPos pos, RandomSource random) {
        if(state.getValue(LIT)) {

            if (random.nextInt(10) == 0) {
                world.playLocalSound(pos, SoundEvents.CAMPFIRE_CRACKLE, SoundSource.BLOCKS, 0.5F + random.nextFloat(), random.nextFloat() * 0.7F + 0.6F, false);
            }

            if (random.nextInt(8) == 0) {
                // The bound random.nextInt(1) + 1 is drawn again at every loop test, not
                // once.
                for (int i = 0; i < random.nextInt(1) + 1; ++i) {
                    // The int from nextIntBetweenInclusive is divided by 10.0D in double arithmetic, so 5
                    // gives 0.5. The height of +0.8 sits above the highest box top of 0.78125.
                    world.addParticle(ParticleTypes.FLAME, pos.getX() + random.nextIntBetweenInclusive(4, 6)/10.0D, pos.getY() + 0.8D, pos.getZ() + random.nextIntBetweenInclusive(4, 6)/10.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void stepOn(Level world, BlockPos pos, BlockState state, Entity entity) {
        // Entities with isShiftKeyDown() true, and entities that are not LivingEntity, take no damage.
        // Super still runs for all of them.
        if(state.getValue(LIT) && !entity.isShiftKeyDown() && entity instanceof LivingEntity) {
            entity.hurt(world.damageSources().hotFloor(), 1.0F);
        }

        super.stepOn(world, pos, state, entity);
    }
}
