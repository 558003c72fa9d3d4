/*
 * Block entity for the stone brazier that does one job: just before the block is removed, it
 * deletes this position from the saved brazier locations under the "stone" type.
 */
package com.bellato.mob_repellent.blocks.entities;

import com.bellato.mob_repellent.Main;
import com.bellato.mob_repellent.blocks.SaveData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class StoneBrazierBlockEntity extends BlockEntity {

	public StoneBrazierBlockEntity(BlockPos pos, BlockState state) {
		super(Main.STONE_BRAZIER_BLOCK_ENTITY.get(), pos, state);

	}
	
	@Override
	public void preRemoveSideEffects(BlockPos pos, BlockState state) {
		// Only a server-side ServerLevel updates the saved locations; client copies go straight to
		// the base call.
		if (!level.isClientSide() && level instanceof ServerLevel) {
			SaveData locs = SaveData.get(level);
			if (locs != null) {
				locs.removeBrazierBlockPos(pos,"stone");
			}
		}
		super.preRemoveSideEffects(pos, state);
	}
}
