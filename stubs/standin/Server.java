// Stand-in for the game's server and NeoForge's loader (neither is here): it loads the mod as
// NeoForge does, then runs a server whose players act through lines on standard input.
package standin;

import com.bellato.mob_repellent.Main;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Server
{
    /**
     * NeoForge gives each mod its own event bus. Here one bus serves every mod, so each mod's
     * listeners receive the events posted for all of them.
     */
    private static final IEventBus MOD_BUS = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private static final List<ModContainer> MODS = new ArrayList<>();
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};
    private final Path world;
    // The world's blocks and saved data, which outlive a restart.
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<String, CompoundTag> savedData = new HashMap<>();
    private final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    private ServerLevel level;

    /** A server on the world folder, with the mods loaded. */
    public Server(Path world) throws Exception
    {
        this.world = world;
        loadMods();
    }

    public static void main(String[] args) throws Exception
    {
        if (args.length != 1) {
            System.err.println("usage: Server WORLD_FOLDER");
            System.exit(2);
        }
        Server server = new Server(Path.of(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
    }

    /**
     * Loads the mods of the class path once, as NeoForge does: each @Mod class of a mod that
     * neoforge.mods.toml declares is constructed with the mod bus and its container; then blocks,
     * items and creative tabs are registered, common setup runs and payloads are registered.
     */
    private static synchronized void loadMods() throws Exception
    {
        if (!MODS.isEmpty()) {
            return;
        }
        // The game's own entries are registered before any mod's.
        List.of(Blocks.AIR, Items.AIR, EntityType.PLAYER);
        Path modsToml = Path.of(Server.class.getResource("/META-INF/neoforge.mods.toml").toURI());
        List<String> declared = new TomlParser().parse(modsToml, FileNotFoundAction.THROW_ERROR).<List<Config>>get("mods").stream()
                .map(mod -> mod.<String>get("modId")).toList();
        Path root = modsToml.getParent().getParent();
        List<Class<?>> modClasses;
        try (Stream<Path> files = Files.walk(root)) {
            modClasses = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class")).sorted()
                    .map(name -> load(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')))
                    .<Class<?>>map(type -> type).filter(type -> type.isAnnotationPresent(Mod.class)).toList();
        }
        Map<String, ModContainer> containers = new LinkedHashMap<>();
        for (Class<?> modClass : modClasses) {
            String modId = modClass.getAnnotation(Mod.class).value();
            if (!declared.contains(modId)) {
                throw new IllegalStateException(modClass.getName() + " is of mod " + modId + ", which neoforge.mods.toml doesn't declare");
            }
            ModContainer container = containers.computeIfAbsent(modId, ModContainer::new);
            // NeoForge requires exactly one public constructor and also accepts a Dist parameter.
            // This takes the first constructor and passes the container for any parameter that is
            // not the bus.
            Constructor<?> constructor = modClass.getConstructors()[0];
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(type -> type == IEventBus.class ? MOD_BUS : container).toArray());
        }
        MODS.addAll(containers.values());
        // NeoForge posts RegisterEvent for every registry. This posts it only for blocks, items
        // and creative tabs, so entries in any other registry are never created.
        MOD_BUS.post(new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK));
        MOD_BUS.post(new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM));
        MOD_BUS.post(new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB));
        MOD_BUS.post(new FMLCommonSetupEvent());
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
    }

    private static Class<?> load(String name)
    {
        try {
            return Class.forName(name, false, Server.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs one action and prints what it did; a wrong one prints why, and the server goes on. */
    public void run(String line)
    {
        String[] args = line.trim().split("\\s+");
        try {
            act(args);
        } catch (IndexOutOfBoundsException e) {
            System.out.println(args[0] + ": missing argument");
        } catch (RuntimeException | IOException e) {
            System.out.println(args[0] + ": " + e.getMessage());
        }
    }

    private void act(String[] args) throws IOException
    {
        switch (args[0]) {
            case "" -> {
            }
            case "start" -> {
                if (level != null) {
                    throw new IllegalStateException("the server is running");
                }
                start();
            }
            case "login" -> {
                if (players.containsKey(args[1])) {
                    throw new IllegalStateException(args[1] + " is already here");
                }
                ServerPlayer player = new ServerPlayer(level(), args[1], flag(args, 5, "creative"));
                player.setPos(Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]));
                players.put(args[1], player);
                login(player);
            }
            case "hold" -> {
                // A trailing "offhand" fills the off hand instead, for a use with that hand.
                boolean offhand = args[args.length - 1].equals("offhand");
                ItemStack stack = new ItemStack(lookup(BuiltInRegistries.ITEM, args[2]), args.length > (offhand ? 4 : 3) ? Integer.parseInt(args[3]) : 1);
                player(args[1]).setItemInHand(offhand ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND, stack);
                System.out.println(args[1] + " holds " + stack);
            }
            case "place" -> {
                Block block = lookup(BuiltInRegistries.BLOCK, args[1]);
                BlockPos pos = pos(args, 2);
                level().setBlock(pos, block.getStateForPlacement(new BlockPlaceContext()), Block.UPDATE_ALL);
                System.out.println("placed " + level.getBlockState(pos) + " at " + pos);
            }
            case "break" -> {
                BlockPos pos = pos(args, 1);
                BlockState old = level().getBlockState(pos);
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
                System.out.println("broke " + old + " at " + pos);
            }
            case "use" -> {
                ServerPlayer player = player(args[1]);
                BlockPos pos = pos(args, 2);
                InteractionHand hand = flag(args, 5, "offhand") ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
                System.out.println(level().getBlockState(pos).useItemOn(player.getItemInHand(hand), level, player, hand, new BlockHitResult(pos))
                        + "; " + level.getBlockState(pos) + "; " + args[1] + " holds " + player.getItemInHand(hand));
            }
            case "spawn" -> {
                EntityType<?> type = lookup(BuiltInRegistries.ENTITY_TYPE, args[1]);
                MobSpawnType spawnType = MobSpawnType.valueOf(args[5].toUpperCase(Locale.ROOT));
                // The game's own placement rules are not checked here. The default answer is
                // always true, so only a listener can block the spawn.
                boolean allowed = NeoForge.EVENT_BUS.post(new MobSpawnEvent.SpawnPlacementCheck(type, level(), spawnType, pos(args, 2), true)).getPlacementCheckResult();
                System.out.println(allowed ? "allowed" : "blocked");
            }
            case "step" -> step(args);
            case "tick" -> {
                BlockPos pos = pos(args, 1);
                // The game calls animateTick only on the client, for display effects. Here it runs
                // on the server level, once for each count given.
                for (int tick = Integer.parseInt(args[4]); tick > 0; tick--) {
                    BlockState state = level().getBlockState(pos);
                    state.getBlock().animateTick(state, level, pos, level.getRandom());
                }
                System.out.println("ticked " + args[4] + " times");
            }
            case "tooltip" -> {
                Item item = lookup(BuiltInRegistries.ITEM, args[1]);
                List<Component> lines = new ArrayList<>(List.of(Component.translatable(item.getDescriptionId())));
                item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
                lines.forEach(tooltipLine -> System.out.println(tooltipLine.getString()));
            }
            case "tab" -> {
                for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB.values()) {
                    tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
                    System.out.println(tab.getDisplayName().getString() + ": icon " + tab.getIconItem().getItem() + "; items "
                            + tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).collect(Collectors.joining(", ")));
                }
            }
            case "block" -> {
                BlockPos pos = pos(args, 1);
                BlockState state = level().getBlockState(pos);
                VoxelShape shape = state.getShape(level, pos);
                System.out.println(state + " at " + pos + ": light " + state.getLightEmission() + ", bounds " + (shape.isEmpty() ? "none" : shape.bounds()));
            }
            case "restart" -> {
                // Nothing is written to disk. The blocks map and the savedData tags stay in
                // memory, and the level that start builds reads them back.
                level().getDataStorage().save();
                level = null;
                System.out.println("saved and stopped");
                start();
                // A real server disconnects its players when it stops. Here each player is kept,
                // moved to the new level and sent PlayerLoggedInEvent again.
                for (ServerPlayer player : players.values()) {
                    player.setLevel(level);
                    login(player);
                }
            }
            default -> throw new IllegalArgumentException("unknown action");
        }
    }

    /** Loads each mod's server config from the world, then posts ServerStartingEvent. */
    private void start() throws IOException
    {
        for (ModContainer mod : MODS) {
            for (ModConfig config : mod.getConfigs()) {
                if (config.getType() == ModConfig.Type.SERVER) {
                    config.load(world.resolve("serverconfig"));
                }
            }
        }
        // RandomSource.create(0) fixes the seed, so each start repeats the same rolls, whereas the
        // game seeds a level's random source unpredictably.
        level = new ServerLevel(blocks, new DimensionDataStorage(savedData, REGISTRIES), RandomSource.create(0));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        System.out.println("started: radius terracotta " + Main.TerracottaBrazierRadius + ", stone " + Main.StoneBrazierRadius
                + ", wooden " + Main.WoodenBrazierRadius + "; goes out 1 in " + Main.StoneBrazierMaxRandomInt + " (stone), 1 in "
                + Main.WoodenBrazierMaxRandomInt + " (wooden); prevent spawners " + Main.PreventSpawners);
    }

    private void login(ServerPlayer player)
    {
        level.addFreshEntity(player);
        System.out.println(player.getScoreboardName() + " joined");
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A player, or a new living entity of the type, steps on the block. */
    @SuppressWarnings("unchecked")
    private void step(String[] args)
    {
        LivingEntity entity = players.containsKey(args[1]) ? players.get(args[1])
                : new LivingEntity((EntityType<? extends LivingEntity>) lookup(BuiltInRegistries.ENTITY_TYPE, args[1]), level());
        BlockPos pos = pos(args, 2);
        entity.setShiftKeyDown(flag(args, 5, "sneaking"));
        BlockState state = level().getBlockState(pos);
        state.getBlock().stepOn(level, pos, state, entity);
        System.out.println(args[1] + " health " + entity.getHealth());
    }

    private ServerLevel level()
    {
        if (level == null) {
            throw new IllegalStateException("the server has not started");
        }
        return level;
    }

    private ServerPlayer player(String name)
    {
        if (!players.containsKey(name)) {
            throw new IllegalArgumentException("no player " + name);
        }
        return players.get(name);
    }

    private static <T> T lookup(Registry<T> registry, String id)
    {
        T value = registry.get(ResourceLocation.parse(id));
        if (value == null) {
            throw new IllegalArgumentException("nothing is registered as " + id);
        }
        return value;
    }

    private static BlockPos pos(String[] args, int from)
    {
        return new BlockPos(Integer.parseInt(args[from]), Integer.parseInt(args[from + 1]), Integer.parseInt(args[from + 2]));
    }

    /** Whether the optional word is there; another word throws. */
    private static boolean flag(String[] args, int index, String word)
    {
        if (args.length > index && !args[index].equals(word)) {
            throw new IllegalArgumentException("expected " + word + ", not " + args[index]);
        }
        return args.length > index;
    }
}
