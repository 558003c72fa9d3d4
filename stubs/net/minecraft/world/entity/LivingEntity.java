// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity
{
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health = 20.0F;

    public LivingEntity(EntityType<? extends LivingEntity> type, Level level)
    {
        super(type, level);
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand)
    {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public float getHealth()
    {
        return health;
    }

    /** Lowers the health by the amount, down to 0. */
    @Override
    public boolean hurt(DamageSource source, float amount)
    {
        if (amount <= 0 || health <= 0) {
            return false;
        }
        // Takes off the whole amount with no armour or invulnerability time, and nothing dies at
        // 0, unlike Minecraft.
        health = Math.max(0, health - amount);
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand)
    {
        return equipment.getOrDefault(getSlotForHand(hand), ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack)
    {
        equipment.put(getSlotForHand(hand), stack);
    }
}
