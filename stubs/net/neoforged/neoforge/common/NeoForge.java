// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;

public class NeoForge
{
    /** The game bus: server, player and spawn events. */
    public static final IEventBus EVENT_BUS = BusBuilder.builder().build();
}
