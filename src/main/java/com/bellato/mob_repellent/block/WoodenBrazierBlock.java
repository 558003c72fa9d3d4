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
 * Behaves like TerracottaBrazierBlock, but it is tracked under the "wooden" key and has a lower
 * shape and different particle placement.
 */
public class WoodenBrazierBlock extends class_2248 {

    private static final class_265 SHAPE = makeShape();
    /**
     * This is the same property object as TerracottaBrazierBlock.LIT, since both read
     * class_2741.field_12548.
     */
    public static final class_2746 LITWooden = class_2741.field_12548;

    public WoodenBrazierBlock(class_4970.class_2251 settings)
    {
        super(settings);
        // Starts unlit, so only the lighting path in method_55765 adds the position to SaveData.
        this.method_9590(this.method_9564().method_11657(LITWooden, false));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {

        return this.method_9564().method_11657(LITWooden, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LITWooden must be registered here for the constructor and method_9605 to set it.
        builder.method_11667(LITWooden);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public static class_265 makeShape()
    {
        class_265 shape = class_259.method_1073();
        // Four walls from 0.0625 up to 0.375 enclose the square from 0.3125 to 0.6875, each wall
        // 0.0625 thick.
        shape = class_259.method_1082(shape,class_259.method_1081(0.3125, 0.0625, 0.3125, 0.375, 0.375, 0.625), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.3125, 0.0625, 0.625, 0.625, 0.375, 0.6875), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.375, 0.0625, 0.3125, 0.6875, 0.375, 0.375), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.25, 0, 0.25, 0.75, 0.0625, 0.75), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.625, 0.0625, 0.375, 0.6875, 0.375, 0.6875), class_247.field_1366);
        // The inner fill tops out at 0.3125, leaving a 0.0625-deep recess below the 0.375 wall
        // tops.
        shape = class_259.method_1082(shape,class_259.method_1081(0.375, 0.0625, 0.375, 0.625, 0.3125, 0.625), class_247.field_1366);

        return shape;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("tooltip.mob_repellent.wooden_brazier.line1"));
        // The text must contain %RADIUS% for the radius to appear. Main.WoodenBrazierRadius is
        // read each time the tooltip is built.
        String line2 = class_2561.method_43471("tooltip.mob_repellent.wooden_brazier.line2").getString()
                        .replace("%RADIUS%", String.valueOf(Main.WoodenBrazierRadius));
        tooltip.add(class_2561.method_43470(line2));
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        class_1792 pItem = stack.method_7909();
        if(!state.method_11654(LITWooden) && hand == class_1268.field_5808){
            // Only the class_1268.field_5808 hand with field_8884 or field_8814 lights it, using
            // one unit of the item. Anything else falls through to super.
            if(pItem.equals(class_1802.field_8884) || pItem.equals(class_1802.field_8814)) {
                world.method_8652(pos, state.method_11657(LITWooden, true), 3);
                if(pItem.equals(class_1802.field_8884)){
                    stack.method_7970(1, player, class_1309.method_56079(hand));
                }
                else{
                    stack.method_57008(1, player);
                }
                world.method_45447(player, pos, class_3417.field_15145, class_3419.field_15245);

                // Recorded only on a server-side class_3218. A null SaveData leaves the brazier
                // lit but untracked.
                if(!world.field_9236 && world instanceof class_3218)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.addBrazierBlockPos(pos, "wooden");
                }

                return class_9062.field_47728;
            }
        }
        else if(state.method_11654(LITWooden) && hand == class_1268.field_5808) {
            if (pItem.equals(class_1802.field_8705)) {
                world.method_8652(pos, state.method_11657(LITWooden, false), 3);
                // When method_7337() is true, the held stack is not replaced.
                if(!player.method_7337())
                    player.method_6122(hand, new class_1799(class_1802.field_8550));
                world.method_45447(player, pos, class_3417.field_14834, class_3419.field_15245);

                if(!world.field_9236 && world instanceof class_3218)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.removeBrazierBlockPos(pos, "wooden");
                }

                return class_9062.field_47728;
            }
        }

        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean isMoving) {
        // The position is removed for any replacement without checking newState, which is why
        // lighting re-adds it afterwards.
        if (!world.method_8608() && world instanceof class_3218)
        {
            SaveData locs = SaveData.get(world);

            if(locs != null)
                locs.removeBrazierBlockPos(pos, "wooden");
        }

        super.method_9536(state, world, pos, newState, isMoving);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if(state.method_11654(LITWooden)) {

            if (random.method_43048(10) == 0) {
                world.method_45446(pos, class_3417.field_17483, class_3419.field_15245, 0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
            }

            if (random.method_43048(12) == 0) {
                // The loop bound is re-drawn on every test.
                for (int i = 0; i < random.method_43048(1) + 1; ++i) {
                    // Dividing by 100.0D keeps the fraction, so 5 gives 0.55, while integer
                    // division would drop the offset to 0. A height of +0.4 is just above the
                    // 0.375 wall tops.
                    world.method_8406(class_2398.field_11240, (double) pos.method_10263() + 0.5D + random.method_39332(0, 5)/100.0D, (double) pos.method_10264() + 0.4D, (double) pos.method_10260() + 0.5D + random.method_39332(0, 5)/100.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Entities with method_5715() true, and non-class_1309 entities, are never damaged.
        if(state.method_11654(LITWooden) && !entity.method_5715() && entity instanceof class_1309) {
            entity.method_5643(world.method_48963().method_48820(), 1.0F);
        }

        super.method_9591(world, pos, state, entity);
    }

}
