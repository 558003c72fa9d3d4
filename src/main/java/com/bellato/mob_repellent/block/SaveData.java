package com.bellato.mob_repellent.block;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_18;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

/**
 * Holds lit brazier positions per type. Because these are HashSets, adding a position twice or
 * removing an absent one changes nothing.
 */
public class SaveData extends class_18 {
    private final Set<class_2338> woodenBrazierLocations = new HashSet<>();
    private final Set<class_2338> stoneBrazierLocations = new HashSet<>();
    private final Set<class_2338> terracottaBrazierLocations = new HashSet<>();

    /**
     * The type must equal "wooden", "stone" or "terracotta" exactly. Any other string changes no
     * set, but method_80 still runs.
     */
    public void addBrazierBlockPos(class_2338 pos, String type) {
        if (type.equals("wooden"))
        woodenBrazierLocations.add(pos);
        if (type.equals("stone"))
        stoneBrazierLocations.add(pos);
        if (type.equals("terracotta"))
        terracottaBrazierLocations.add(pos);
        this.method_80();
    }

    public void removeBrazierBlockPos(class_2338 pos, String type) {
        if (type.equals("wooden"))
        woodenBrazierLocations.remove(pos);
        if (type.equals("stone"))
        stoneBrazierLocations.remove(pos);
        if (type.equals("terracotta"))
        terracottaBrazierLocations.remove(pos);
        this.method_80();
    }

    /**
     * Returns the stored set itself rather than a copy, so changes made through it skip method_80.
     * An unknown type gives null.
     */
    public Set<class_2338> getBrazierLocations(String type) {
        if (type.equals("wooden"))
        return woodenBrazierLocations;
        if (type.equals("stone"))
        return stoneBrazierLocations;
        if (type.equals("terracotta"))
        return terracottaBrazierLocations;

        return null;
    }

    /**
     * Each position is written as a compound of x, y and z. These key names and the list names
     * below must match the ones fromNbt reads.
     */
    @Override
    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registryLookup) {
        class_2487 BrazierLists = new class_2487();

        class_2499 WoodenBrazierList = new class_2499();
        for (class_2338 pos : woodenBrazierLocations) {
            class_2487 posNbt = new class_2487();
            posNbt.method_10569("x", pos.method_10263());
            posNbt.method_10569("y", pos.method_10264());
            posNbt.method_10569("z", pos.method_10260());
            WoodenBrazierList.add(posNbt);
        }

        class_2499 StoneBrazierList = new class_2499();
        for (class_2338 pos : stoneBrazierLocations) {
            class_2487 posNbt = new class_2487();
            posNbt.method_10569("x", pos.method_10263());
            posNbt.method_10569("y", pos.method_10264());
            posNbt.method_10569("z", pos.method_10260());
            StoneBrazierList.add(posNbt);
        }

        class_2499 TerracottaBrazierList = new class_2499();
        for (class_2338 pos : terracottaBrazierLocations) {
            class_2487 posNbt = new class_2487();
            posNbt.method_10569("x", pos.method_10263());
            posNbt.method_10569("y", pos.method_10264());
            posNbt.method_10569("z", pos.method_10260());
            TerracottaBrazierList.add(posNbt);
        }

        BrazierLists.method_10566("Wooden_Brazier_Locations", WoodenBrazierList);
        BrazierLists.method_10566("Stone_Brazier_Locations", StoneBrazierList);
        BrazierLists.method_10566("Terracotta_Brazier_Locations", TerracottaBrazierList);

        // All three lists sit under one "Brazier_Locations" compound.
        nbt.method_10566("Brazier_Locations", BrazierLists);
        return nbt;
    }
    /**
     * Returns null when field_9236 is set, so every caller has to null-check the result.
     * "Mob-Repellent" names the stored data.
     */
    public static SaveData get(class_1937 world) {
        if (world.field_9236) return null;

        class_3218 serverWorld = (class_3218) world;

        return (SaveData) serverWorld.method_17983().method_17924(
                new class_18.class_8645<SaveData>(
                        SaveData::new,
                        SaveData::fromNbt,
                        class_4284.field_19212
                ),
                "Mob-Repellent"
        );
    }
    /**
     * Rebuilds the three sets from the layout method_75 writes. A position listed twice ends up as
     * one entry.
     */
    private static SaveData fromNbt(class_2487 nbtCompound, class_7225.class_7874 wrapperLookup) {
        SaveData locs = new SaveData();
        class_2487 BrazierLists = nbtCompound.method_10562("Brazier_Locations");
        class_2499 WoodenBrazierList = BrazierLists.method_10554("Wooden_Brazier_Locations", 10);
        class_2499 StoneBrazierList = BrazierLists.method_10554("Stone_Brazier_Locations", 10);
        class_2499 TerracottaBrazierList = BrazierLists.method_10554("Terracotta_Brazier_Locations", 10);

        for (int i = 0; i < WoodenBrazierList.size(); i++) {
            class_2487 posTag = WoodenBrazierList.method_10602(i);
            int x = posTag.method_10550("x");
            int y = posTag.method_10550("y");
            int z = posTag.method_10550("z");
            locs.woodenBrazierLocations.add(new class_2338(x, y, z));
        }
        for (int i = 0; i < StoneBrazierList.size(); i++) {
            class_2487 posTag = StoneBrazierList.method_10602(i);
            int x = posTag.method_10550("x");
            int y = posTag.method_10550("y");
            int z = posTag.method_10550("z");
            locs.stoneBrazierLocations.add(new class_2338(x, y, z));
        }
        for (int i = 0; i < TerracottaBrazierList.size(); i++) {
            class_2487 posTag = TerracottaBrazierList.method_10602(i);
            int x = posTag.method_10550("x");
            int y = posTag.method_10550("y");
            int z = posTag.method_10550("z");
            locs.terracottaBrazierLocations.add(new class_2338(x, y, z));
        }
        return locs;
    }
}
