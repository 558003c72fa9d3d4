// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** A map of block states and the entities in it. Sounds and particles are printed, a line each. */
public class Level implements BlockGetter
{
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks;
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random;
    private final DamageSources damageSources = new DamageSources();

    /** The blocks are the world's, kept by the host from one start to the next. */
    protected Level(boolean isClientSide, Map<BlockPos, BlockState> blocks, RandomSource random)
    {
        this.isClientSide = isClientSide;
        this.blocks = blocks;
        this.random = random;
    }

    public boolean isClientSide()
    {
        return isClientSide;
    }

    public RandomSource getRandom()
    {
        return random;
    }

    public DamageSources damageSources()
    {
        return damageSources;
    }

    @Override
    public BlockState getBlockState(BlockPos pos)
    {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Sets the state and says whether it changed; on a server the old state's onRemove then runs. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags)
    {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        blocks.put(pos, state);
        if (!isClientSide) {
            old.onRemove(this, pos, state, false);
        }
        return true;
    }

    public boolean addFreshEntity(Entity entity)
    {
        return entities.add(entity);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate)
    {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> area.contains(entity.getX(), entity.getY(), entity.getZ()) && predicate.test(entity)).toList();
    }

    /** Plays the sound at the block's centre for everyone but the player. */
    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source)
    {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, 1.0F, 1.0F);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch)
    {
        System.out.println("sound " + sound + " at " + at(x, y, z) + " to " + (except == null ? "everyone" : "everyone but " + except.getScoreboardName()));
    }

    /** A sound only this side hears. */
    public void playLocalSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay)
    {
        System.out.println("sound " + sound + " at " + at(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) + " here");
    }

    /** A particle only this side shows. */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        System.out.println("particle " + particle + " at " + at(x, y, z) + " here");
    }

    protected static String at(double x, double y, double z)
    {
        return String.format(Locale.ROOT, "%.2f %.2f %.2f", x, y, z);
    }
}
