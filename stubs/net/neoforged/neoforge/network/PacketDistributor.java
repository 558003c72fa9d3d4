// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor
{
    /**
     * Sends the payloads to the player's client: each is encoded with its registered codec, decoded
     * again, and that copy handed to its handler. An unregistered type throws.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads)
    {
        deliver(player, payload);
        for (CustomPacketPayload other : payloads) {
            deliver(player, other);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(ServerPlayer player, T payload)
    {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_CLIENT.get(payload.type());
        if (registration == null) {
            throw new IllegalArgumentException("Payload " + payload.type().id() + " is not registered");
        }
        ByteBuf buffer = Unpooled.buffer();
        registration.codec().encode(buffer, payload);
        T received = registration.codec().decode(buffer);
        System.out.println(player.getScoreboardName() + "'s client received " + received);
        registration.handler().handle(received, () -> player);
    }
}
