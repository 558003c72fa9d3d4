/*
 * Hooks the start of canSpawn in class_1948 so that listeners on Events.MOB_SPAWN_PLACEMENT can
 * decide the result before the original check runs.
 */
package com.bellato.mob_repellent.mixin;

import com.bellato.mob_repellent.Events;

import net.minecraft.class_1311;
import net.minecraft.class_1948;
import net.minecraft.class_2338;
import net.minecraft.class_2794;
import net.minecraft.class_3218;
import net.minecraft.class_5138;
import net.minecraft.class_5483;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1948.class)
public abstract class MobSpawnPlacementMixin {
    /**
     * Marking the injection cancellable is what allows setReturnValue to end canSpawn early, since
     * Mixin rejects setting a return value on a non-cancellable callback.
     */
    @Inject(
            method = "canSpawn",
            at = @At(value = "HEAD"),
            cancellable = true
    )
    private static void onSpawnCheck(class_3218 world, class_1311 spawnGroup, class_5138 structureAccessor, class_2794 chunkGenerator, class_5483.class_1964 spawnEntry, class_2338.class_2339 pos, double squaredDistance, CallbackInfoReturnable<Boolean> ci) {
        // A listener's non-null answer overrides the vanilla spawn check
        Boolean result = Events.MOB_SPAWN_PLACEMENT.invoker().canSpawn(spawnEntry.field_9389, world, pos, world.method_8409());
        // When the result is null the callback is left untouched, so canSpawn continues with its
        // own logic.
        if (result != null) ci.setReturnValue(result);
    }
}
