/*
 * Copies the three radii from a received ConfigSyncPacket into Main's static fields, overwriting
 * whatever values they held.
 */
package com.bellato.mob_repellent;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class Client {

    public static void receiveConfigSyncPacket(ConfigSyncPacket data, IPayloadContext context) {
        Main.TerracottaBrazierRadius = data.TBR();
        Main.StoneBrazierRadius = data.SBR();
        Main.WoodenBrazierRadius = data.WBR();
    }
}
