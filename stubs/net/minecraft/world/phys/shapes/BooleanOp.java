// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.phys.shapes;

public enum BooleanOp
{
    /** In either shape. */
    OR
}
