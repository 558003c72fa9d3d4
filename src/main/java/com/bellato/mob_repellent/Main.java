/*
 * Registers the three brazier blocks, their block items and a creative tab, and wires up
 * configuration and networking. The constructor attaches the deferred registers to the mod bus,
 * registers a server config spec and subscribes this instance to the game bus. When the server
 * starts, the config values are copied into static fields that MobSpawn reads during spawn checks.
 * When a player logs in, the three radii are sent in a ConfigSyncPacket, and Client writes them
 * into the same fields on the receiving side. Until then the fields hold zero.
 */
package com.bellato.mob_repellent;

import com.mojang.logging.LogUtils;
import com.bellato.mob_repellent.blocks.StoneBrazierBlock;
import com.bellato.mob_repellent.blocks.TerracottaBrazierBlock;
import com.bellato.mob_repellent.blocks.WoodenBrazierBlock;

import java.util.function.ToIntFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Main.MODID)
public class Main
{

    public static final String MODID = "mob_repellent";

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * Only onServerStarting and Client's sync handler assign these fields. The radii are in
     * blocks, and each MaxRandomInt is the N in a 1-in-N extinguish chance, where 0 disables it.
     */
    public static int TerracottaBrazierRadius = 0;
    public static int StoneBrazierRadius = 0;
    public static int StoneBrazierMaxRandomInt = 0;
    public static int WoodenBrazierRadius = 0;
    public static int WoodenBrazierMaxRandomInt = 0;
    public static boolean PreventSpawners = false;


    /**
     * The deferred register runs the supplier during registration. All three braziers share these
     * properties apart from sound and light: pistons destroy them instead of pushing them, and
     * their light comes from litBlockEmission keyed by their lit property.
     */
    public static final DeferredBlock<Block> WOODEN_BRAZIER_BLOCK = BLOCKS.register("wooden_brazier", () -> new WoodenBrazierBlock(BlockBehaviour.Properties.of()
                .destroyTime(2.0f)
                .explosionResistance(10.0f)
                .sound(SoundType.WOOD)
                .dynamicShape()
                .noOcclusion()
                .lightLevel(Main.litBlockEmission("wooden"))
                .forceSolidOn()
                .pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> STONE_BRAZIER_BLOCK = BLOCKS.register("stone_brazier", () -> new StoneBrazierBlock(BlockBehaviour.Properties.of()
                .destroyTime(2.0f)
                .explosionResistance(10.0f)
                .sound(SoundType.STONE)
                .dynamicShape()
                .noOcclusion()
                .lightLevel(Main.litBlockEmission("stone"))
                .forceSolidOn()
                .pushReaction(PushReaction.DESTROY)));
    public static final DeferredBlock<Block> TERRACOTTA_BRAZIER_BLOCK = BLOCKS.register("terracotta_brazier", () -> new TerracottaBrazierBlock(BlockBehaviour.Properties.of()
                .destroyTime(2.0f)
                .explosionResistance(10.0f)
                .sound(SoundType.DECORATED_POT)
                .dynamicShape()
                .noOcclusion()
				.lightLevel(Main.litBlockEmission("terracotta"))
                .forceSolidOn()
                .pushReaction(PushReaction.DESTROY)));

    /**
     * Maps a brazier name to a light function: the wooden, stone and terracotta braziers give 4, 6
     * and 8 when their lit property is true, and 0 otherwise. The name is matched while the
     * block's properties are built, so an unknown name throws IllegalStateException during block
     * registration.
     */
    private static ToIntFunction<BlockState> litBlockEmission(String block) {
		return switch (block) {
			case "wooden" -> (state) -> state.getValue(WoodenBrazierBlock.LITWooden) ? 4 : 0;
			case "stone" -> (state) -> state.getValue(StoneBrazierBlock.LITStone) ? 6 : 0;
			case "terracotta" -> (state) -> state.getValue(TerracottaBrazierBlock.LIT) ? 8 : 0;
			default -> throw new IllegalStateException("Unexpected value: " + block);
		};
    }

    /**
     * Block items reuse the block names, so each item id matches its block id.
     */
    public static final DeferredItem<BlockItem> WOODEN_BRAZIER_ITEM = ITEMS.registerSimpleBlockItem("wooden_brazier", WOODEN_BRAZIER_BLOCK);
    public static final DeferredItem<BlockItem> STONE_BRAZIER_ITEM = ITEMS.registerSimpleBlockItem("stone_brazier", STONE_BRAZIER_BLOCK);
    public static final DeferredItem<BlockItem> TERRACOTTA_BRAZIER_ITEM = ITEMS.registerSimpleBlockItem("terracotta_brazier", TERRACOTTA_BRAZIER_BLOCK);

    /**
     * The tab sits after the combat tab and lists the braziers in wooden, stone, terracotta order.
     * Its icon is looked up through a supplier because the item holder is only filled after
     * registration.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> MOB_REPELLENT_TAB = CREATIVE_MODE_TABS.register("mob_repellent_tab", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.mob_repellent"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> TERRACOTTA_BRAZIER_ITEM.get().getDefaultInstance())
                    .displayItems((itemDisplayParameters, output) -> {
                        output.accept(WOODEN_BRAZIER_ITEM.get());
                        output.accept(STONE_BRAZIER_ITEM.get());
                        output.accept(TERRACOTTA_BRAZIER_ITEM.get());
                    }).build());


    public Main(IEventBus modEventBus, ModContainer modContainer)
    {
        // Register the commonSetup method for mod loading
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::register);

        // Register the Deferred Register to the mod event bus so blocks get registered
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.CONFIG_SPEC);

        // This subscribes the instance's @SubscribeEvent methods, onServerStarting and
        // sendConfigToClient, to the game bus. register was added to the mod bus above, because
        // payload registration fires there.
        NeoForge.EVENT_BUS.register(this);

    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {

        // Reads each entry once per server start, so MobSpawn reads plain fields instead of
        // querying the config on every spawn check.
        TerracottaBrazierRadius = Config.CONFIG.TerracottaBrazierRange.get();
        StoneBrazierRadius = Config.CONFIG.StoneBrazierRange.get();
        StoneBrazierMaxRandomInt = Config.CONFIG.StoneBrazierExtinguishChance.get();
        WoodenBrazierRadius = Config.CONFIG.WoodenBrazierRange.get();
        WoodenBrazierMaxRandomInt = Config.CONFIG.WoodenBrazierExtinguishChance.get();
        PreventSpawners = Config.CONFIG.PreventSpawners.get();

    }

    public void register(final RegisterPayloadHandlersEvent event) {
        // "1" is the protocol version passed to the registrar for these payloads.
        final PayloadRegistrar registrar = event.registrar("1");
        // Declares a server-to-client payload, decoded with STREAM_CODEC and handled by
        // Client.receiveConfigSyncPacket.
        registrar.commonToClient(ConfigSyncPacket.CONFIG_SYNC_PACKET_TYPE,
                ConfigSyncPacket.STREAM_CODEC,
                Client::receiveConfigSyncPacket);
    }

    @SubscribeEvent
    public void sendConfigToClient(PlayerEvent.PlayerLoggedInEvent event) {
        // The packet goes only to ServerPlayer entities; for any other entity the event is
        // ignored.
        if (event.getEntity() instanceof ServerPlayer player) {
            // Sends the radii copied at server start. The extinguish chances and PreventSpawners
            // stay on the server.
            PacketDistributor.sendToPlayer(player, new ConfigSyncPacket(
                    Main.TerracottaBrazierRadius,
                    Main.StoneBrazierRadius,
                    Main.WoodenBrazierRadius));
        }

    }
}
