/*
 * Defines the server configuration spec for the braziers. The static block builds one Config
 * together with its ModConfigSpec, and each field is an entry read from the config file. Main
 * registers CONFIG_SPEC as a server config and copies these values into its own static fields when
 * the server starts.
 */
package com.bellato.mob_repellent;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class Config
{

    public static final Config CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static
    {

        // configure passes the builder to the private constructor and returns both the filled
        // Config and the built spec, so the fields and the spec describe the same entries.
        final Pair<Config, ModConfigSpec> SPEC = new ModConfigSpec.Builder().configure(Config::new);

        CONFIG = SPEC.getLeft();
        CONFIG_SPEC = SPEC.getRight();

    }

    public final ModConfigSpec.ConfigValue<Integer> WoodenBrazierRange;
    public final ModConfigSpec.ConfigValue<Integer> WoodenBrazierExtinguishChance;
    public final ModConfigSpec.ConfigValue<Integer> StoneBrazierRange;
    public final ModConfigSpec.ConfigValue<Integer> StoneBrazierExtinguishChance;
    public final ModConfigSpec.ConfigValue<Integer> TerracottaBrazierRange;
    public final ModConfigSpec.ConfigValue<Boolean> PreventSpawners;



    private Config(ModConfigSpec.Builder builder)
    {

        // Ranges are radii in blocks and may be 0 or more. Each blank comment call adds an empty
        // comment line before the entry's description.
        WoodenBrazierRange = builder
                .comment("")
                .comment(" Defines the spherical range of action in blocks of the Wooden Brazier.")
                .defineInRange("wooden_brazier_range", 20, 0, Integer.MAX_VALUE);
		// Used as N in a 1-in-N roll after each blocked spawn, so the default of 256 means about
		// one extinguish per 256 blocked spawns. A value of 0 turns it off.
		WoodenBrazierExtinguishChance = builder
                .comment("")
                .comment(" Defines the chance that the Wooden Brazier will extinguish itself after successfully preventing a mob from spawning.")
                .comment(" Disabled: 0")
                .defineInRange("wooden_brazier_extinguish_chance", 256, 0, Integer.MAX_VALUE);
        StoneBrazierRange = builder
                .comment("")
                .comment(" Defines the spherical range of action in blocks of the Stone Brazier.")
                .defineInRange("stone_brazier_range", 40, 0, Integer.MAX_VALUE);
		StoneBrazierExtinguishChance = builder
                .comment("")
                .comment(" Defines the chance that the Stone Brazier will extinguish itself after successfully preventing a mob from spawning.")
                .comment(" Disabled: 0")
                .defineInRange("stone_brazier_extinguish_chance", 1024, 0, Integer.MAX_VALUE);
        TerracottaBrazierRange = builder
                .comment("")
                .comment(" Defines the spherical range of action in blocks of the Terracotta Brazier.")
                .defineInRange("terracotta_brazier_range", 60, 0, Integer.MAX_VALUE);
        // This only affects spawner spawns; MobSpawn checks this flag before it looks at any
        // brazier.
        PreventSpawners = builder
                .comment("")
                .comment(" Defines if the braziers should also prevent spawners from spawning mobs.")
                .define("prevent_spawners", false);
	}

}
