// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag
{
    @Override
    public byte getId()
    {
        return 9;
    }

    /** The compound at the index, or an empty one when there is none there. */
    public CompoundTag getCompound(int index)
    {
        return index >= 0 && index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }
}
