package com.bellato.mob_repellent.block;

import com.bellato.mob_repellent.Main;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_247;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * A brazier with one lit property. While lit it gives light level 6 (set in Blocks), plays sounds
 * and particles, and hurts entities touching it.
 */
public class StoneBrazierBlock extends class_2248 {
    private static final class_265 SHAPE;
    public static final class_2746 LITStone;

    public StoneBrazierBlock(class_4970.class_2251 settings) {
        super(settings);
        // Both the default state and the placement state are unlit, so a freshly placed brazier
        // has to be lit before it does anything.
        this.method_9590((class_2680) this.method_9564().method_11657(LITStone, false));
    }

    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        return (class_2680) this.method_9564().method_11657(LITStone, false);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LITStone);
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    /**
     * Coordinates are in block units, here whole sixteenths. Walls one sixteenth thick form an
     * 8-by-8 ring from 0.25 to 0.75 and 0.5 tall. Inside is a fill up to 0.4375, which leaves a
     * one-sixteenth recess at the top.
     */
    public static class_265 makeShape() {
        class_265 shape = class_259.method_1073();
        shape = class_259.method_1082(shape, class_259.method_1081(0.25, 0.0, 0.25, 0.3125, 0.5, 0.75), class_247.field_1366);
        shape = class_259.method_1082(shape, class_259.method_1081(0.6875, 0.0, 0.25, 0.75, 0.5, 0.75), class_247.field_1366);
        shape = class_259.method_1082(shape, class_259.method_1081(0.3125, 0.0, 0.25, 0.6875, 0.5, 0.3125), class_247.field_1366);
        shape = class_259.method_1082(shape, class_259.method_1081(0.3125, 0.0, 0.6875, 0.6875, 0.5, 0.75), class_247.field_1366);
        shape = class_259.method_1082(shape, class_259.method_1081(0.3125, 0.0, 0.3125, 0.6875, 0.4375, 0.6875), class_247.field_1366);
        return shape;
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tooltip.mob_repellent.stone_brazier.line1"));
        // The translated line must contain the literal %RADIUS%. It is replaced with
        // Main.StoneBrazierRadius each time the tooltip is built.
        String line2 = class_2561.method_43471("tooltip.mob_repellent.stone_brazier.line2").getString().replace("%RADIUS%", String.valueOf(Main.StoneBrazierRadius));
        tooltip.add(class_2561.method_43470(line2));
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        class_1792 pItem = stack.method_7909();

        // Lighting requires an unlit brazier, hand field_5808 and one of two items. field_8884 is
        // charged through method_7970 and the other item through method_57008.
        if (state.method_11654(LITStone) == Boolean.FALSE && (hand == class_1268.field_5808) && (pItem.equals(class_1802.field_8884) || pItem.equals(class_1802.field_8814))) {
            world.method_8652(pos, (class_2680) state.method_11657(LITStone, true), 3);
            if (pItem.equals(class_1802.field_8884)) {
                stack.method_7970(1, player, class_1309.method_56079(hand));
            } else {
                stack.method_57008(1, player);
            }
            world.method_45447(player, pos, class_3417.field_15145, class_3419.field_15245);
            // Both sides run this branch, but only the server records the position. On the client
            // SaveData.get would return null anyway.
            if (!world.field_9236 && world instanceof class_3218) {
                SaveData locs = SaveData.get(world);
                if (locs != null) locs.addBrazierBlockPos(pos, "stone");
            }
            return class_9062.field_47728;
        } else if (((Boolean) state.method_11654(LITStone)) && (hand == class_1268.field_5808) && pItem.equals(class_1802.field_8705)) {
            world.method_8652(pos, (class_2680) state.method_11657(LITStone, false), 3);
            if (!player.method_7337()) {
                player.method_6122(hand, new class_1799(class_1802.field_8550));
            }
            world.method_45447(player, pos, class_3417.field_14834, class_3419.field_15245);

            if (!world.field_9236 && world instanceof class_3218) {
                SaveData locs = SaveData.get(world);
                if (locs != null) locs.removeBrazierBlockPos(pos, "stone");
            }
            return class_9062.field_47728;
        } else {
            return super.method_55765(stack, state, world, pos, player, hand, hit);
        }
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // This runs whatever newState is, so the position is dropped every time this hook fires.
        // Removing a position that was never tracked changes nothing.
        if (!world.method_8608() && world instanceof class_3218) {
            SaveData locs = SaveData.get(world);
            if (locs != null) locs.removeBrazierBlockPos(pos, "stone");
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if ((Boolean) state.method_11654(LITStone)) {
            // Each call has one chance in 10 for the sound and one in 8 for particles.
            if (random.method_43048(10) == 0) {
                world.method_45446(pos, class_3417.field_17483, class_3419.field_15245, 0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
            }
            if (random.method_43048(8) == 0) {
                for (int i = 0; i < random.method_43048(1) + 1; ++i) {
                    // With bounds 42 and 58, dividing by 100 keeps particles between 0.42 and 0.58
                    // across the block. That places them near its centre, at half height.
                    world.method_8406(class_2398.field_11240, (double) pos.method_10263() + (double) random.method_39332(42, 58) / 100, (double) pos.method_10264() + 0.5, (double) pos.method_10260() + (double) random.method_39332(42, 58) / 100, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Only living entities take the 1.0 damage, only while the brazier is lit, and never when
        // method_5715 holds.
        if ((Boolean) state.method_11654(LITStone) && !entity.method_5715() && entity instanceof class_1309) {
            entity.method_5643(world.method_48963().method_48820(), 1.0f);
        }
        super.method_9591(world, pos, state, entity);
    }

    static {
        // The shape is built once and shared by every state, since method_9530 ignores the state.
        SHAPE = makeShape();
        LITStone = class_2741.field_12548;
    }
}
