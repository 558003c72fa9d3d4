// Stand-in for NeoForge 21.1 (not NeoForge): only what the mod and the stand-in host use.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.neoforged.bus.api.Event;

public abstract class MobSpawnEvent extends Event
{
    /** Asked before a mob is placed; a listener may set the answer. */
    public static class SpawnPlacementCheck extends Event
    {
        private final EntityType<?> entityType;
        private final ServerLevel level;
        private final MobSpawnType spawnType;
        private final BlockPos pos;
        private final boolean defaultResult;
        private Result result = Result.DEFAULT;

        public SpawnPlacementCheck(EntityType<?> entityType, ServerLevel level, MobSpawnType spawnType, BlockPos pos, boolean defaultResult)
        {
            this.entityType = entityType;
            this.level = level;
            this.spawnType = spawnType;
            this.pos = pos;
            this.defaultResult = defaultResult;
        }

        public EntityType<?> getEntityType()
        {
            return entityType;
        }

        public ServerLevel getLevel()
        {
            return level;
        }

        public MobSpawnType getSpawnType()
        {
            return spawnType;
        }

        public BlockPos getPos()
        {
            return pos;
        }

        public void setResult(Result result)
        {
            this.result = result;
        }

        /** Whether the mob may be placed: the result set, else the game's own answer. */
        public boolean getPlacementCheckResult()
        {
            return result == Result.DEFAULT ? defaultResult : result == Result.SUCCEED;
        }

        public enum Result
        {
            SUCCEED,
            DEFAULT,
            FAIL
        }
    }
}
