// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>>
{
    private final String name;

    protected Property(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /** The values a state may hold, the first being a new block's. */
    public abstract List<T> getPossibleValues();
}
