/*
 * Defines one array-backed event whose invoker asks each registered spawn-placement listener in
 * turn whether a mob may spawn.
 */
package com.bellato.mob_repellent;

import com.bellato.mob_repellent.event.MobSpawnPlacementEvent;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;

public class Events {

    public static final Event<MobSpawnPlacementEvent> MOB_SPAWN_PLACEMENT = EventFactory.createArrayBacked(
            MobSpawnPlacementEvent.class,
            (listeners) -> (type, world, pos, random) -> {
                for (MobSpawnPlacementEvent listener : listeners) {
                    Boolean result = listener.canSpawn(type, world, pos, random);

                    // The first non-null answer wins and later listeners are skipped; null means
                    // no listener decided.
                    if (result != null) return result;
                }
                return null;
            });
}
