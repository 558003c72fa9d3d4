/*
 * Creates and registers three brazier blocks under the mob_repellent namespace when the class
 * initializes. Each static field builds a settings chain that includes a light function from
 * litBlockEmission. It then passes the new block to register and keeps the value register returns.
 */
package com.bellato.mob_repellent;

import com.bellato.mob_repellent.block.StoneBrazierBlock;
import com.bellato.mob_repellent.block.TerracottaBrazierBlock;
import com.bellato.mob_repellent.block.WoodenBrazierBlock;

import java.util.function.ToIntFunction;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

public class Blocks {
    public static final class_2248 WOODEN_BRAZIER_BLOCK = register(new WoodenBrazierBlock(class_4970.class_2251.method_9637().method_36557(2.0F).method_36558(10.0F).method_9626(class_2498.field_11547).method_9624().method_51369().method_22488().method_9631(litBlockEmission("wooden")).method_50012(class_3619.field_15971)), "wooden_brazier", true);
    public static final class_2248 STONE_BRAZIER_BLOCK = register(new StoneBrazierBlock(class_4970.class_2251.method_9637().method_36557(2.0F).method_36558(10.0F).method_9626(class_2498.field_11544).method_9624().method_51369().method_22488().method_9631(litBlockEmission("stone")).method_50012(class_3619.field_15971)), "stone_brazier", true);
    public static final class_2248 TERRACOTTA_BRAZIER_BLOCK = register(new TerracottaBrazierBlock(class_4970.class_2251.method_9637().method_36557(2.0F).method_36558(10.0F).method_9626(class_2498.field_42771).method_9624().method_51369().method_22488().method_9631(litBlockEmission("terracotta")).method_50012(class_3619.field_15971)), "terracotta_brazier", true);

    /**
     * Picks a state-to-int function by material name. A state whose lit property is true yields 4
     * for wooden, 6 for stone and 8 for terracotta, and 0 otherwise. Any other string matches no
     * case and returns null.
     */
    private static ToIntFunction<class_2680> litBlockEmission(String block) {
        ToIntFunction<class_2680> response = null;

        switch (block) {
            case "wooden" -> response = (state) -> state.method_11654(WoodenBrazierBlock.LITWooden) ? 4 : 0;
            case "stone" -> response = (state) -> state.method_11654(StoneBrazierBlock.LITStone) ? 6 : 0;
            case "terracotta" -> response = (state) -> state.method_11654(TerracottaBrazierBlock.LIT) ? 8 : 0;
        }

        return response;
    }

    /**
     * Builds the id mob_repellent:name. When shouldRegisterItem is true, it wraps the block in a
     * class_1747 and registers that in class_7923.field_41178 under the same id, then registers
     * the block in class_7923.field_41175.
     */
    public static class_2248 register(class_2248 block, String name, boolean shouldRegisterItem) {
        // Register the block and its item.
        class_2960 id = class_2960.method_60655("mob_repellent", name);
        if (shouldRegisterItem) {
            class_1747 blockItem = new class_1747(block, new class_1792.class_1793());
            class_2378.method_10230(class_7923.field_41178, id, blockItem);
        }

        return class_2378.method_10230(class_7923.field_41175, id, block);
    }
    /**
     * Has no body; calling it makes Java initialize the class, which runs the three register calls
     * above if they have not run yet.
     */
    public static void initialize() {
    }
}
