/*
 * Declares a single-method callback that lets a listener rule on whether an entityType may spawn
 * at a world position.
 */
package com.bellato.mob_repellent.event;

import net.minecraft.class_1299;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

@FunctionalInterface
public interface MobSpawnPlacementEvent {
    /**
     * Returning null leaves the decision to the caller, while a non-null value becomes the spawn
     * result.
     */
    @Nullable Boolean canSpawn(class_1299<?> entityType, class_3218 world, class_2338 pos, class_5819 random);
}
