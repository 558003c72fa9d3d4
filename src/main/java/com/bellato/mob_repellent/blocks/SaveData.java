/*
 * Tracks, per server level, the positions of wooden, stone and terracotta braziers in three sets
 * stored as level saved data. Blocks fetch the instance with get, then call addBrazierBlockPos or
 * removeBrazierBlockPos. Each of those calls setDirty so the level storage writes the sets through
 * save. On load, fromNbt rebuilds them from the same layout; with no stored data the instance
 * starts with three empty sets.
 */
package com.bellato.mob_repellent.blocks;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.Level;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.core.HolderLookup;

public class SaveData extends SavedData {
    /**
     * These are sets, so adding a position that is already present changes nothing. BlockPos
     * equality is by coordinates, so a fresh BlockPos with the same x, y and z matches.
     */
    private final Set<BlockPos> woodenBrazierLocations = new HashSet<>();
    private final Set<BlockPos> stoneBrazierLocations = new HashSet<>();
    private final Set<BlockPos> terracottaBrazierLocations = new HashSet<>();

    /**
     * The type must equal "wooden", "stone" or "terracotta" exactly. Any other string changes no
     * set, but setDirty still runs.
     */
    public void addBrazierBlockPos(BlockPos pos, String type) {
        if (type.equals("wooden"))
        woodenBrazierLocations.add(pos);
        if (type.equals("stone"))
        stoneBrazierLocations.add(pos);
        if (type.equals("terracotta"))
        terracottaBrazierLocations.add(pos);
        this.setDirty();
    }

    /**
     * Mirrors addBrazierBlockPos: removing a position that is not in the set, or passing an
     * unknown type, leaves the sets as they were, but setDirty still runs.
     */
    public void removeBrazierBlockPos(BlockPos pos, String type) {
        if (type.equals("wooden"))
        woodenBrazierLocations.remove(pos);
        if (type.equals("stone"))
        stoneBrazierLocations.remove(pos);
        if (type.equals("terracotta"))
        terracottaBrazierLocations.remove(pos);
        this.setDirty();
    }

    /**
     * Returns the stored set itself rather than a copy, so changes made through it skip setDirty.
     * An unknown type gives null.
     */
    public Set<BlockPos> getBrazierLocations(String type) {
        if (type.equals("wooden"))
        return woodenBrazierLocations;
        if (type.equals("stone"))
        return stoneBrazierLocations;
        if (type.equals("terracotta"))
        return terracottaBrazierLocations;

        return null;
    }

    @Override
    public CompoundTag save(CompoundTag nbt, HolderLookup.Provider registryLookup) {
        // Writes one compound under Brazier_Locations holding three lists, one per type, with each
        // entry a compound of int keys x, y and z. A stone brazier at (10, 64, -3) becomes {x:10,
        // y:64, z:-3} in Stone_Brazier_Locations. HashSet order is unspecified, so list order can
        // differ between saves.
        CompoundTag BrazierLists = new CompoundTag();

        ListTag WoodenBrazierList = new ListTag();
        for (BlockPos pos : woodenBrazierLocations) {
            CompoundTag posNbt = new CompoundTag();
            posNbt.putInt("x", pos.getX());
            posNbt.putInt("y", pos.getY());
            posNbt.putInt("z", pos.getZ());
            WoodenBrazierList.add(posNbt);
        }

        ListTag StoneBrazierList = new ListTag();
        for (BlockPos pos : stoneBrazierLocations) {
            CompoundTag posNbt = new CompoundTag();
            posNbt.putInt("x", pos.getX());
            posNbt.putInt("y", pos.getY());
            posNbt.putInt("z", pos.getZ());
            StoneBrazierList.add(posNbt);
        }

        ListTag TerracottaBrazierList = new ListTag();
        for (BlockPos pos : terracottaBrazierLocations) {
            CompoundTag posNbt = new CompoundTag();
            posNbt.putInt("x", pos.getX());
            posNbt.putInt("y", pos.getY());
            posNbt.putInt("z", pos.getZ());
            TerracottaBrazierList.add(posNbt);
        }

        BrazierLists.put("Wooden_Brazier_Locations", WoodenBrazierList);
        BrazierLists.put("Stone_Brazier_Locations", StoneBrazierList);
        BrazierLists.put("Terracotta_Brazier_Locations", TerracottaBrazierList);

        nbt.put("Brazier_Locations", BrazierLists);
        return nbt;
    }
    /**
     * Returns null when isClientSide is set, so every caller has to null-check the result.
     * "Mob-Repellent" names the stored data.
     */
    public static SaveData get(Level world) {
        if (world.isClientSide) return null;

        ServerLevel serverWorld = (ServerLevel) world;

        // computeIfAbsent returns the instance already held for this level under that name, so
        // every call on the same level shares one object. On first use it loads through fromNbt
        // when stored data exists, and otherwise builds an empty one with the constructor.
        return serverWorld.getDataStorage().computeIfAbsent(
                new SavedData.Factory<SaveData>(
                        SaveData::new,
                        SaveData::fromNbt,
                        DataFixTypes.LEVEL
                ),
                "Mob-Repellent"
        );
    }
    /**
     * Rebuilds the three sets from the layout save writes. A position listed twice ends up as
     * one entry.
     */
    private static SaveData fromNbt(CompoundTag nbtCompound, HolderLookup.Provider wrapperLookup) {
        SaveData locs = new SaveData();
        // Missing keys read as an empty compound or an empty list, so absent data leaves every set
        // empty. Passing TAG_COMPOUND to getList accepts only a list of compound entries.
        CompoundTag BrazierLists = nbtCompound.getCompound("Brazier_Locations");
        ListTag WoodenBrazierList = BrazierLists.getList("Wooden_Brazier_Locations", Tag.TAG_COMPOUND);
        ListTag StoneBrazierList = BrazierLists.getList("Stone_Brazier_Locations", Tag.TAG_COMPOUND);
        ListTag TerracottaBrazierList = BrazierLists.getList("Terracotta_Brazier_Locations", Tag.TAG_COMPOUND);

        for (int i = 0; i < WoodenBrazierList.size(); i++) {
            CompoundTag posTag = WoodenBrazierList.getCompound(i);
            // Each coordinate comes back as the int written by save; a missing key reads as 0.
            int x = posTag.getInt("x");
            int y = posTag.getInt("y");
            int z = posTag.getInt("z");
            locs.woodenBrazierLocations.add(new BlockPos(x, y, z));
        }
        for (int i = 0; i < StoneBrazierList.size(); i++) {
            CompoundTag posTag = StoneBrazierList.getCompound(i);
            int x = posTag.getInt("x");
            int y = posTag.getInt("y");
            int z = posTag.getInt("z");
            locs.stoneBrazierLocations.add(new BlockPos(x, y, z));
        }
        for (int i = 0; i < TerracottaBrazierList.size(); i++) {
            CompoundTag posTag = TerracottaBrazierList.getCompound(i);
            int x = posTag.getInt("x");
            int y = posTag.getInt("y");
            int z = posTag.getInt("z");
            locs.terracottaBrazierLocations.add(new BlockPos(x, y, z));
        }
        return locs;
    }
}
