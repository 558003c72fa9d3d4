// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity
{
    private final String name;

    protected Player(Level level, String name)
    {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getScoreboardName()
    {
        return name;
    }

    public abstract boolean isCreative();
}
