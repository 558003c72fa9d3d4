// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;

public abstract class Entity
{
    private final EntityType<?> type;
    private Level level;
    private double x;
    private double y;
    private double z;
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level)
    {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType()
    {
        return type;
    }

    public Level level()
    {
        return level;
    }

    public void setLevel(Level level)
    {
        this.level = level;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    public void setPos(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public boolean isShiftKeyDown()
    {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown)
    {
        this.shiftKeyDown = shiftKeyDown;
    }

    /** Whether the entity took the damage; one with no health takes none. */
    public boolean hurt(DamageSource source, float amount)
    {
        return false;
    }
}
