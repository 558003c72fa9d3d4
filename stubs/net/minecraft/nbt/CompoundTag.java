// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag
{
    private final Map<String, Tag> tags = new HashMap<>();

    @Override
    public byte getId()
    {
        return TAG_COMPOUND;
    }

    public Tag put(String key, Tag tag)
    {
        return tags.put(key, tag);
    }

    public void putInt(String key, int value)
    {
        tags.put(key, new IntTag(value));
    }

    /** 0 when the key is missing or holds no int. */
    public int getInt(String key)
    {
        return tags.get(key) instanceof IntTag tag ? tag.value() : 0;
    }

    /** An empty compound when the key is missing or holds no compound. */
    public CompoundTag getCompound(String key)
    {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    /** The list under the key when its elements are of the type, else an empty list. */
    public ListTag getList(String key, int type)
    {
        return tags.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }
}
