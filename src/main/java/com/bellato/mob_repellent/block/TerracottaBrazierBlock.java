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
 * Brazier block whose LIT state is toggled by the player. While lit, its position is kept in
 * SaveData under the "terracotta" key, and it damages class_1309 entities through method_9591.
 */
public class TerracottaBrazierBlock extends class_2248 {

    /**
     * Built once when the class loads and returned for every state, so lit and unlit braziers
     * share one shape.
     */
    private static final class_265 SHAPE = makeShape();
    public static final class_2746 LIT = class_2741.field_12548;

    public TerracottaBrazierBlock(class_4970.class_2251 settings)
    {
        super(settings);
        // Braziers start unlit, so SaveData only learns of a brazier through the lighting path in
        // method_55765.
        this.method_9590(this.method_9564().method_11657(LIT, false));
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Placement always yields the unlit state, whatever the context.
        return this.method_9564().method_11657(LIT, false);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // LIT has to be registered here, because the constructor and method_9605 both set it on
        // the default state.
        builder.method_11667(LIT);
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public static class_265 makeShape()
    {
        // Boxes are folded one at a time into the running shape. For example, the first spans
        // 0.1875 to 0.8125 on x and z, a width of 0.625.
        class_265 shape = class_259.method_1073();
        shape = class_259.method_1082(shape,class_259.method_1081(0.1875, 0.0625, 0.1875, 0.8125, 0.5625, 0.8125), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.25, 0, 0.25, 0.75, 0.0625, 0.75), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.25, 0.5625, 0.25, 0.75, 0.6875, 0.75), class_247.field_1366);

        // A slab from 0.65625 to 0.71875. The next four strips form a 0.0625-wide border on top of
        // it, reaching 0.78125.
        shape = class_259.method_1082(shape,class_259.method_1081(0.21875, 0.65625, 0.21875, 0.78125, 0.71875, 0.78125), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.21875, 0.71875, 0.21875, 0.78125, 0.78125, 0.28125), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.21875, 0.71875, 0.28125, 0.28125, 0.78125, 0.71875), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.71875, 0.71875, 0.28125, 0.78125, 0.78125, 0.71875), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.21875, 0.71875, 0.71875, 0.78125, 0.78125, 0.78125), class_247.field_1366);

        // Thin pieces 0.015625 tall (0.71875 to 0.734375) that rest on the slab's top face.
        shape = class_259.method_1082(shape,class_259.method_1081(0.59375, 0.71875, 0.59375, 0.65625, 0.734375, 0.65625), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.40625, 0.71875, 0.46875, 0.46875, 0.734375, 0.53125), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.53125, 0.71875, 0.34375, 0.59375, 0.734375, 0.46875), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.34375, 0.71875, 0.34375, 0.40625, 0.734375, 0.40625), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.28125, 0.71875, 0.59375, 0.40625, 0.734375, 0.65625), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.65625, 0.71875, 0.28125, 0.71875, 0.734375, 0.34375), class_247.field_1366);
        shape = class_259.method_1082(shape,class_259.method_1081(0.53125, 0.71875, 0.65625, 0.59375, 0.734375, 0.71875), class_247.field_1366);

        return shape;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
        tooltip.add(class_2561.method_43471("tooltip.mob_repellent.terracotta_brazier.line1"));
        // The translation is turned into plain text before substitution, so the key's text must
        // contain %RADIUS% or no radius appears. The radius is read on every call, so new tooltips
        // show its current value.
        String line2 = class_2561.method_43471("tooltip.mob_repellent.terracotta_brazier.line2").getString()
                        .replace("%RADIUS%", String.valueOf(Main.TerracottaBrazierRadius));
        tooltip.add(class_2561.method_43470(line2));
    }

    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {

        class_1792 pItem = stack.method_7909();
        // Only the class_1268.field_5808 hand is handled. The other hand, or any unmatched item or
        // state, falls through to super at the end.
        if(!state.method_11654(LIT) && hand == class_1268.field_5808){
            if(pItem.equals(class_1802.field_8884) || pItem.equals(class_1802.field_8814)) {
                world.method_8652(pos, state.method_11657(LIT, true), 3);
                // Either item loses one unit: field_8884 through method_7970 with the hand's slot,
                // field_8814 through method_57008.
                if(pItem.equals(class_1802.field_8884)){
                    stack.method_7970(1, player, class_1309.method_56079(hand));
                }
                else{
                    stack.method_57008(1, player);
                }
                world.method_45447(player, pos, class_3417.field_15145, class_3419.field_15245);

                // Recorded only on a server-side class_3218. If SaveData.get returns null, the
                // brazier stays lit but untracked.
                if(!world.field_9236 && world instanceof class_3218)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.addBrazierBlockPos(pos, "terracotta");
                }

                return class_9062.field_47728;
            }
        }
        else if(state.method_11654(LIT) && hand == class_1268.field_5808) {
            if (pItem.equals(class_1802.field_8705)) {
                world.method_8652(pos, state.method_11657(LIT, false), 3);
                // When method_7337() is true, the held stack is left unchanged.
                if(!player.method_7337())
                    player.method_6122(hand, new class_1799(class_1802.field_8550));
                world.method_45447(player, pos, class_3417.field_14834, class_3419.field_15245);

                if(!world.field_9236 && world instanceof class_3218)
                {
                    SaveData locs = SaveData.get(world);

                    if(locs != null)
                        locs.removeBrazierBlockPos(pos, "terracotta");
                }

                return class_9062.field_47728;
            }
        }

        return super.method_55765(stack, state, world, pos, player, hand, hit);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean isMoving) {
        // Nothing here compares newState, so the position is removed for any replacement, even a
        // LIT-only change or an already-unlit brazier.
        if (!world.method_8608() && world instanceof class_3218)
        {
            SaveData locs = SaveData.get(world);

            if(locs != null)
                locs.removeBrazierBlockPos(pos, "terracotta");
        }

        super.method_9536(state, world, pos, newState, isMoving);
    }

    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if(state.method_11654(LIT)) {

            if (random.method_43048(10) == 0) {
                world.method_45446(pos, class_3417.field_17483, class_3419.field_15245, 0.5F + random.method_43057(), random.method_43057() * 0.7F + 0.6F, false);
            }

            if (random.method_43048(8) == 0) {
                // The bound random.method_43048(1) + 1 is drawn again at every loop test, not
                // once.
                for (int i = 0; i < random.method_43048(1) + 1; ++i) {
                    // The int from method_39332 is divided by 10.0D in double arithmetic, so 5
                    // gives 0.5. The height of +0.8 sits above the highest box top of 0.78125.
                    world.method_8406(class_2398.field_11240, (double) pos.method_10263() + random.method_39332(4, 6)/10.0D, (double) pos.method_10264() + 0.8D, (double) pos.method_10260() + random.method_39332(4, 6)/10.0D, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public void method_9591(class_1937 world, class_2338 pos, class_2680 state, class_1297 entity) {
        // Entities with method_5715() true, and entities that are not class_1309, take no damage.
        // Super still runs for all of them.
        if(state.method_11654(LIT) && !entity.method_5715() && entity instanceof class_1309) {
            entity.method_5643(world.method_48963().method_48820(), 1.0F);
        }

        super.method_9591(world, pos, state, entity);
    }
}
