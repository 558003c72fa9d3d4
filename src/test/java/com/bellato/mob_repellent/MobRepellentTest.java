/*
 * Drives the mod through text commands: play starts a Server over the test's temporary world,
 * feeds it command lines one by one and captures what each printed, so the entry at index i of the
 * result always comes from the i-th line given. Config goes in as the text of
 * serverconfig/mob_repellent-server.toml, written before the server is made. Results such as radii
 * are read back from static fields of Main, which keep their values between calls. Tests that call
 * play more than once reuse the same world folder, and a config file written earlier stays there
 * unless a later call replaces it.
 */
package com.bellato.mob_repellent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellato.mob_repellent.blocks.StoneBrazierBlock;
import com.bellato.mob_repellent.blocks.TerracottaBrazierBlock;
import com.bellato.mob_repellent.blocks.WoodenBrazierBlock;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Each job of the mod, played on the stand-in server that loads it as NeoForge does. */
class MobRepellentTest
{
    /**
     * Brazier names, in the order the light test pairs them with its expected levels 4, 6 and 8.
     */
    private static final List<String> BRAZIERS = List.of("wooden", "stone", "terracotta");

    /**
     * JUnit gives each test method a fresh empty folder, so a test starts with no config file and
     * no saved data.
     */
    @TempDir
    Path world;

    /** Runs the lines on a new server over the world, with that server config if one is given; returns what each printed. */
    private List<String> play(String config, String... lines) throws Exception
    {
        // With null, no file is written, so the server sees no config or the one an earlier call
        // in the same test left.
        if (config != null) {
            Files.createDirectories(world.resolve("serverconfig"));
            Files.writeString(world.resolve("serverconfig/mob_repellent-server.toml"), config);
        }
        Server server = new Server(world);
        PrintStream console = System.out;
        List<String> printed = new ArrayList<>();
        try {
            for (String line : lines) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Out is swapped for each line so each entry holds only that line's output; the
                // finally restores the real console even when run throws.
                System.setOut(new PrintStream(out, true));
                server.run(line);
                // Trimming drops the trailing newline, so single-line output compares exactly.
                printed.add(out.toString().trim());
            }
        } finally {
            System.setOut(console);
        }
        return printed;
    }

    private static String last(String printed)
    {
        // With no newline, lastIndexOf gives -1 and the +1 makes it 0, so the whole string comes
        // back; "a\nb" gives "b".
        return printed.substring(printed.lastIndexOf('\n') + 1);
    }

    @Test
    void blocksItemsAndTabAreRegistered() throws Exception
    {
        List<String> out = play(null, "tab");
        Map<String, Class<?>> blocks = Map.of("wooden", WoodenBrazierBlock.class, "stone", StoneBrazierBlock.class, "terracotta", TerracottaBrazierBlock.class);
        // Map order is unspecified, but each entry is checked on its own.
        blocks.forEach((name, type) -> {
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(Main.MODID, name + "_brazier");
            assertInstanceOf(type, BuiltInRegistries.BLOCK.get(id));
            // The item's block must be the very instance registered as the block, checked by
            // identity.
            assertSame(BuiltInRegistries.BLOCK.get(id), ((BlockItem) BuiltInRegistries.ITEM.get(id)).getBlock());
        });
        assertSame(Main.MOB_REPELLENT_TAB.get(), BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath(Main.MODID, "mob_repellent_tab")));
        // Items are listed in the order wooden, stone, terracotta, with terracotta as the icon.
        assertEquals("Mob Repellent: icon mob_repellent:terracotta_brazier; items mob_repellent:wooden_brazier, mob_repellent:stone_brazier, mob_repellent:terracotta_brazier", out.get(0));
    }

    @Test
    void serverConfigReachesMainAtStart() throws Exception
    {
        play(null, "start");
        // With no config file these are the values Main ends up with; the last assertion compares
        // against them.
        assertEquals(List.of(60, 40, 1024, 20, 256, false), List.of(Main.TerracottaBrazierRadius, Main.StoneBrazierRadius,
                Main.StoneBrazierMaxRandomInt, Main.WoodenBrazierRadius, Main.WoodenBrazierMaxRandomInt, Main.PreventSpawners));
        play("terracotta_brazier_range = 5\nstone_brazier_range = 6\nstone_brazier_extinguish_chance = 7\nwooden_brazier_range = 8\n"
                + "wooden_brazier_extinguish_chance = 9\nprevent_spawners = true\n", "start");
        assertEquals(List.of(5, 6, 7, 8, 9, true), List.of(Main.TerracottaBrazierRadius, Main.StoneBrazierRadius,
                Main.StoneBrazierMaxRandomInt, Main.WoodenBrazierRadius, Main.WoodenBrazierMaxRandomInt, Main.PreventSpawners));
        // Only this key is in the rewritten file; 40 is the no-config value, so the negative range
        // is expected not to be taken, and the 6 set by the previous call must not linger in the
        // static field.
        play("stone_brazier_range = -1\n", "start");
        assertEquals(40, Main.StoneBrazierRadius);
    }

    @Test
    void loginSendsTheRadiiToTheClient() throws Exception
    {
        List<String> out = play("terracotta_brazier_range = 11\nstone_brazier_range = 22\nwooden_brazier_range = 33\n", "start", "login Steve 0 64 0");
        // Entry 1 is the login line's output; last keeps its final line, the packet, whose fields
        // carry the terracotta, stone and wooden radii in that order.
        assertEquals("Steve's client received ConfigSyncPacket[TBR=11, SBR=22, WBR=33]", last(out.get(1)));
        assertEquals(List.of(11, 22, 33), List.of(Main.TerracottaBrazierRadius, Main.StoneBrazierRadius, Main.WoodenBrazierRadius));
    }

    @Test
    void igniteAndPutOut() throws Exception
    {
        for (String name : BRAZIERS) {
            String block = "mob_repellent:" + name + "_brazier";
            List<String> out = play(null, "start", "login Steve 0 64 0", "login Alex 0 64 0 creative", "place " + block + " 0 64 0",
                    "hold Steve minecraft:flint_and_steel offhand", "use Steve 0 64 0 offhand",
                    "hold Steve " + block, "use Steve 0 64 0",
                    "hold Steve minecraft:flint_and_steel", "use Steve 0 64 0",
                    "hold Steve minecraft:water_bucket", "use Steve 0 64 0",
                    "hold Steve minecraft:fire_charge", "use Steve 0 64 0",
                    "hold Alex minecraft:water_bucket", "use Alex 0 64 0");
            // Flint and steel in the off hand does not light it: the result passes on and the item
            // is unchanged.
            assertEquals("PASS_TO_DEFAULT_BLOCK_INTERACTION; " + block + "[lit=false]; Steve holds 1 minecraft:flint_and_steel", out.get(5));
            // Holding the brazier item itself also passes without lighting.
            assertEquals("PASS_TO_DEFAULT_BLOCK_INTERACTION; " + block + "[lit=false]; Steve holds 1 " + block, out.get(7));
            // Lighting with flint and steel costs it 1 damage; last is used because the use may
            // print other lines before the result.
            assertEquals("SUCCESS; " + block + "[lit=true]; Steve holds 1 minecraft:flint_and_steel damage 1", last(out.get(9)));
            // Water puts it out and leaves an empty bucket.
            assertEquals("SUCCESS; " + block + "[lit=false]; Steve holds 1 minecraft:bucket", last(out.get(11)));
            // A fire charge lights it and is used up.
            assertEquals("SUCCESS; " + block + "[lit=true]; Steve holds nothing", last(out.get(13)));
            // In creative the water bucket is kept after putting it out.
            assertEquals("SUCCESS; " + block + "[lit=false]; Alex holds 1 minecraft:water_bucket", last(out.get(15)));
        }
    }

    @Test
    void litBraziersBlockNaturalMonsterSpawnsInTheirRadius() throws Exception
    {
        List<String> out = play(null, "start", "place mob_repellent:terracotta_brazier 0 64 0", "spawn minecraft:zombie 10 64 10 natural",
                "login Steve 0 64 0", "hold Steve minecraft:flint_and_steel", "use Steve 0 64 0",
                "spawn minecraft:zombie 10 64 10 natural", "spawn minecraft:zombie 61 64 0 natural",
                "spawn minecraft:pig 10 64 10 natural", "spawn minecraft:zombie 10 64 10 spawner",
                "break 0 64 0", "spawn minecraft:zombie 10 64 10 natural");
        // Entry 2 is before lighting; 6 is at (10,64,10), about 14.1 blocks away, inside the
        // default terracotta radius 60; 7 at (61,64,0) is 61 away, just outside; 8 is a pig, not a
        // monster; 9 comes from a spawner while prevent_spawners is off; 11 follows breaking the
        // brazier.
        assertEquals(List.of("allowed", "blocked", "allowed", "allowed", "allowed", "allowed"),
                List.of(out.get(2), out.get(6), out.get(7), out.get(8), out.get(9), out.get(11)));
        out = play("prevent_spawners = true\n", "start", "place mob_repellent:terracotta_brazier 0 64 0", "login Steve 0 64 0",
                "hold Steve minecraft:flint_and_steel", "use Steve 0 64 0", "spawn minecraft:zombie 10 64 10 spawner");
        // With prevent_spawners true, the same spawner zombie is blocked.
        assertEquals("blocked", out.get(5));
    }

    @Test
    void stoneAndWoodenBraziersGoOutByTheirChance() throws Exception
    {
        for (String name : List.of("stone", "wooden")) {
            String[] lines = {"start", "login Steve 0 64 0", "place mob_repellent:" + name + "_brazier 0 64 0", "hold Steve minecraft:flint_and_steel",
                    "use Steve 0 64 0", "spawn minecraft:zombie 5 64 5 natural", "block 0 64 0", "spawn minecraft:zombie 5 64 5 natural"};
            // With chance value 1 the brazier reads unlit right after blocking one spawn (entry
            // 6), so the next spawn is allowed; with 0 it stays lit and both are blocked.
            List<String> out = play(name + "_brazier_extinguish_chance = 1\n", lines);
            assertEquals("blocked", last(out.get(5)));
            assertTrue(out.get(6).startsWith("mob_repellent:" + name + "_brazier[lit=false]"), out.get(6));
            assertEquals("allowed", out.get(7));
            out = play(name + "_brazier_extinguish_chance = 0\n", lines);
            assertEquals(List.of("blocked", "blocked"), List.of(out.get(5), out.get(7)));
        }
    }

    @Test
    void checkSpawnAtTheSphereEdge()
    {
        BlockPos brazier = new BlockPos(0, 64, 0);
        // Radius 20 from (0,64,0): exactly 20 straight up is expected to give "fail", 21 along z
        // "continue".
        assertEquals("fail", MobSpawn.CheckSpawn(20, brazier, new BlockPos(0, 84, 0)));
        assertEquals("continue", MobSpawn.CheckSpawn(20, brazier, new BlockPos(0, 64, -21)));
        // (15,79,0) is within 20 on each axis but sqrt(15²+15²) ≈ 21.2 from the centre, and is
        // expected to give null.
        assertNull(MobSpawn.CheckSpawn(20, brazier, new BlockPos(15, 79, 0)));
    }

    @Test
    void litPositionsSurviveARestartUntilPutOutOrBroken() throws Exception
    {
        // Chance 0 keeps the stone brazier lit while it blocks; at 500 blocks apart each zombie is
        // near only one brazier. Entries 8 and 9 follow the first restart, 14 and 15 the second,
        // after one was put out and the other broken.
        List<String> out = play("stone_brazier_extinguish_chance = 0\n", "start", "login Steve 0 64 0",
                "place mob_repellent:terracotta_brazier 0 64 0", "place mob_repellent:stone_brazier 500 64 0",
                "hold Steve minecraft:flint_and_steel", "use Steve 0 64 0", "use Steve 500 64 0", "restart",
                "spawn minecraft:zombie 5 64 5 natural", "spawn minecraft:zombie 505 64 5 natural",
                "hold Steve minecraft:water_bucket", "use Steve 0 64 0", "break 500 64 0", "restart",
                "spawn minecraft:zombie 5 64 5 natural", "spawn minecraft:zombie 505 64 5 natural");
        assertEquals(List.of("blocked", "blocked", "allowed", "allowed"), List.of(out.get(8), out.get(9), out.get(14), out.get(15)));
    }

    @Test
    void tooltipsShowTheRadius() throws Exception
    {
        // Entry 0 is start; each tooltip's radius follows the config, and only terracotta says it
        // never goes out.
        List<String> out = play("terracotta_brazier_range = 11\nstone_brazier_range = 22\nwooden_brazier_range = 33\n", "start",
                "tooltip mob_repellent:wooden_brazier", "tooltip mob_repellent:stone_brazier", "tooltip mob_repellent:terracotta_brazier");
        assertEquals("Wooden Brazier\nWhile lit, stops hostile mobs spawning nearby. It may go out.\nRadius: 33 blocks", out.get(1));
        assertEquals("Stone Brazier\nWhile lit, stops hostile mobs spawning nearby. It may go out.\nRadius: 22 blocks", out.get(2));
        assertEquals("Terracotta Brazier\nWhile lit, stops hostile mobs spawning nearby. It never goes out.\nRadius: 11 blocks", out.get(3));
    }

    @Test
    void litBraziersGiveLightBurnAndFlicker() throws Exception
    {
        // Expected light for wooden, stone and terracotta, matched to BRAZIERS by index.
        List<Integer> light = List.of(4, 6, 8);
        for (int i = 0; i < BRAZIERS.size(); i++) {
            List<String> out = play(null, "start", "login Steve 0 64 0", "place mob_repellent:" + BRAZIERS.get(i) + "_brazier 0 64 0",
                    "block 0 64 0", "step minecraft:zombie 0 64 0", "tick 0 64 0 100",
                    "hold Steve minecraft:flint_and_steel", "use Steve 0 64 0",
                    "block 0 64 0", "step minecraft:zombie 0 64 0", "step minecraft:zombie 0 64 0 sneaking", "tick 0 64 0 100");
            assertTrue(out.get(3).contains(": light 0,"), out.get(3));
            assertTrue(out.get(8).contains(": light " + light.get(i) + ","), out.get(8));
            // Unlit, a zombie stepping on it keeps 20 health; lit, it loses 1, and a sneaking one
            // loses none.
            assertEquals(List.of("minecraft:zombie health 20.0", "minecraft:zombie health 19.0", "minecraft:zombie health 20.0"),
                    List.of(out.get(4), out.get(9), out.get(10)));
            // Unlit, the 100 ticks print nothing but the count; lit, they print a crackle sound
            // and a flame particle.
            assertEquals("ticked 100 times", out.get(5));
            assertTrue(out.get(11).contains("sound minecraft:block.campfire.crackle") && out.get(11).contains("particle minecraft:flame"), out.get(11));
        }
    }

    @Test
    void shapesHaveTheBoundsOfTheirBoxes() throws Exception
    {
        List<String> out = play(null, "start", "place mob_repellent:wooden_brazier 0 64 0", "place mob_repellent:stone_brazier 1 64 0",
                "place mob_repellent:terracotta_brazier 2 64 0", "block 0 64 0", "block 1 64 0", "block 2 64 0");
        // Bounds are fractions of a block: wooden is 8/16 wide and 6/16 high, stone 8/16 wide and
        // 8/16 high, terracotta 10/16 wide and 12.5/16 high.
        assertTrue(out.get(4).endsWith("bounds [0.25, 0.0, 0.25] -> [0.75, 0.375, 0.75]"), out.get(4));
        assertTrue(out.get(5).endsWith("bounds [0.25, 0.0, 0.25] -> [0.75, 0.5, 0.75]"), out.get(5));
        assertTrue(out.get(6).endsWith("bounds [0.1875, 0.0, 0.1875] -> [0.8125, 0.78125, 0.8125]"), out.get(6));
    }
}
