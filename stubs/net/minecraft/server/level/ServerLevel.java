// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.server.level;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level
{
    private final DimensionDataStorage dataStorage;

    public ServerLevel(Map<BlockPos, BlockState> blocks, DimensionDataStorage dataStorage, RandomSource random)
    {
        super(false, blocks, random);
        this.dataStorage = dataStorage;
    }

    public ServerLevel getLevel()
    {
        return this;
    }

    public DimensionDataStorage getDataStorage()
    {
        return dataStorage;
    }

    /** Sends particles to one player; prints what, where and to whom. */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean longDistance, double x, double y, double z,
            int count, double xDist, double yDist, double zDist, double speed)
    {
        System.out.println("particle " + type + " x" + count + " at " + at(x, y, z) + " to " + player.getScoreboardName());
        return true;
    }
}
