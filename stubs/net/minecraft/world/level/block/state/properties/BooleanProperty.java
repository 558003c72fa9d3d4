// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean>
{
    private BooleanProperty(String name)
    {
        super(name);
    }

    public static BooleanProperty create(String name)
    {
        return new BooleanProperty(name);
    }

    @Override
    public List<Boolean> getPossibleValues()
    {
        return List.of(true, false);
    }
}
