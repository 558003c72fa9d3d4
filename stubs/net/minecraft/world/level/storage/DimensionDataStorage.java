// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** A level's saved data: what is loaded, over the tags it was last saved to, by name. */
public class DimensionDataStorage
{
    private final Map<String, SavedData> loaded = new HashMap<>();
    private final Map<String, CompoundTag> saved;
    private final HolderLookup.Provider registries;

    public DimensionDataStorage(Map<String, CompoundTag> saved, HolderLookup.Provider registries)
    {
        this.saved = saved;
        this.registries = registries;
    }

    /** The loaded data of that name, else the one read back from its saved tag, else a new one. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name)
    {
        return (T) loaded.computeIfAbsent(name, key -> saved.containsKey(key)
                ? factory.deserializer().apply(saved.get(key).getCompound("data"), registries)
                : factory.constructor().get());
    }

    /** Saves each dirty data into its tag, under "data", and marks it clean. */
    public void save()
    {
        loaded.forEach((name, data) -> {
            if (data.isDirty()) {
                CompoundTag tag = new CompoundTag();
                tag.put("data", data.save(new CompoundTag(), registries));
                saved.put(name, tag);
                data.setDirty(false);
            }
        });
    }
}
