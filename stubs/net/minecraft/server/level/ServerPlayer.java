// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player
{
    private final boolean creative;

    public ServerPlayer(ServerLevel level, String name, boolean creative)
    {
        super(level, name);
        this.creative = creative;
    }

    @Override
    public boolean isCreative()
    {
        return creative;
    }
}
