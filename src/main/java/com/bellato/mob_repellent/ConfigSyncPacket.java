/*
 * Carries the terracotta, stone and wooden brazier radii from the server to a client as a custom
 * payload.
 */
package com.bellato.mob_repellent;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record ConfigSyncPacket(int TBR, int SBR, int WBR) implements CustomPacketPayload {
	public static final Type<ConfigSyncPacket> CONFIG_SYNC_PACKET_TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(Main.MODID,"config_sync"));
	/**
	 * Writes and reads the three ints in TBR, SBR, WBR order and rebuilds the record with its
	 * constructor; both sides must use this order.
	 */
	public static final StreamCodec<ByteBuf, ConfigSyncPacket> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.INT,
			ConfigSyncPacket::TBR,
			ByteBufCodecs.INT,
			ConfigSyncPacket::SBR,
			ByteBufCodecs.INT,
			ConfigSyncPacket::WBR,
			ConfigSyncPacket::new);
	public @NotNull Type<? extends CustomPacketPayload> type() {
		return CONFIG_SYNC_PACKET_TYPE;
	}
}
