/*
 * Block item for the brazier blocks that adds tooltip lines showing the brazier's repel radius.
 * The tooltip hook compares the item's block with each brazier block registered in Main. On a
 * match it adds a translated first line, then a second line whose %RADIUS% placeholder is filled
 * from Main's matching radius field.
 */
package com.bellato.mob_repellent.blocks;

import com.bellato.mob_repellent.Main;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.NotNull;

////////////////////////////////////
//brazier info and radius in tooltip//
////////////////////////////////////


public class BlockItems extends BlockItem {

	public BlockItems(Block block, Item.Properties properties) {
		super(block, properties);
	}
	
	@Override
	public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull TooltipDisplay tooltipDisplay, @NotNull Consumer<Component> tooltip, @NotNull TooltipFlag flag) {
		// Each check compares block instances by identity with the registered block. The checks
		// are separate ifs, so a block that matches none adds nothing here.
		if (this.getBlock() == Main.WOODEN_BRAZIER_BLOCK.get()) {
			tooltip.accept(Component.translatable("tooltip.mob_repellent.wooden_brazier.line1"));
			// The translation is resolved to plain text first so the %RADIUS% token can be
			// replaced in the shown string; a radius of 32 becomes "32". The result is then sent
			// as a literal component.
			String line2 = Component.translatable("tooltip.mob_repellent.wooden_brazier.line2").getString()
				.replace("%RADIUS%", String.valueOf(Main.WoodenBrazierRadius));
			tooltip.accept(Component.literal(line2));
		}
		if (this.getBlock() == Main.STONE_BRAZIER_BLOCK.get()) {
			tooltip.accept(Component.translatable("tooltip.mob_repellent.stone_brazier.line1"));
			String line2 = Component.translatable("tooltip.mob_repellent.stone_brazier.line2").getString()
				.replace("%RADIUS%", String.valueOf(Main.StoneBrazierRadius));
			tooltip.accept(Component.literal(line2));
		}
		if (this.getBlock() == Main.TERRACOTTA_BRAZIER_BLOCK.get()) {
			tooltip.accept(Component.translatable("tooltip.mob_repellent.terracotta_brazier.line1"));
			String line2 = Component.translatable("tooltip.mob_repellent.terracotta_brazier.line2").getString()
				.replace("%RADIUS%", String.valueOf(Main.TerracottaBrazierRadius));
			tooltip.accept(Component.literal(line2));
		}
		// Called last, so the brazier lines appear above anything the base item adds.
		super.appendHoverText(stack, context, tooltipDisplay, tooltip, flag);
	}

}
