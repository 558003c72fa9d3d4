// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.phys.shapes;

import java.util.List;

import net.minecraft.world.phys.AABB;

/** A shape made of boxes, in block units. */
public class VoxelShape
{
    private final List<AABB> boxes;

    VoxelShape(List<AABB> boxes)
    {
        this.boxes = boxes;
    }

    public boolean isEmpty()
    {
        return boxes.isEmpty();
    }

    /** The box around all of the shape; an empty shape has none and throws. */
    public AABB bounds()
    {
        return boxes.stream().reduce(AABB::minmax).orElseThrow(() -> new UnsupportedOperationException("No bounds for empty shape."));
    }

    public List<AABB> toAabbs()
    {
        return boxes;
    }
}
