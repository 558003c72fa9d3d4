// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.entity;

public enum EquipmentSlot
{
    MAINHAND,
    OFFHAND
}
