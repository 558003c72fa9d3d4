// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public final class ItemStack
{
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    private final Item item;
    private int count;
    private int damage;

    public ItemStack(Item item)
    {
        this(item, 1);
    }

    public ItemStack(Item item, int count)
    {
        this.item = item;
        this.count = count;
    }

    public Item getItem()
    {
        return isEmpty() ? Items.AIR : item;
    }

    public boolean isEmpty()
    {
        return item == Items.AIR || count <= 0;
    }

    public void shrink(int amount)
    {
        count -= amount;
    }

    /** Adds damage to a damageable item, never for a creative player; at its maximum one breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot)
    {
        if (item.maxDamage <= 0 || entity instanceof Player player && player.isCreative()) {
            return;
        }
        damage += amount;
        if (damage >= item.maxDamage) {
            shrink(1);
        }
    }

    /** Uses up the amount, unless a creative player holds it. */
    public void consume(int amount, LivingEntity entity)
    {
        if (!(entity instanceof Player player && player.isCreative())) {
            shrink(amount);
        }
    }

    @Override
    public String toString()
    {
        return isEmpty() ? "nothing" : count + " " + item + (damage > 0 ? " damage " + damage : "");
    }
}
