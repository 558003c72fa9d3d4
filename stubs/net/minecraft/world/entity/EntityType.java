// Stand-in for Minecraft 1.21.1 (not Minecraft): only what the mod and the stand-in host use.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/**
 * Holds only a category, whereas Minecraft's types also carry an entity factory, size and spawn
 * settings.
 */
public class EntityType<T extends Entity>
{
    public static final EntityType<LivingEntity> PIG = register("pig", MobCategory.CREATURE);
    public static final EntityType<Player> PLAYER = register("player", MobCategory.MISC);
    public static final EntityType<LivingEntity> ZOMBIE = register("zombie", MobCategory.MONSTER);
    private final MobCategory category;

    private EntityType(MobCategory category)
    {
        this.category = category;
    }

    private static <T extends Entity> EntityType<T> register(String name, MobCategory category)
    {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), new EntityType<>(category));
    }

    public MobCategory getCategory()
    {
        return category;
    }

    @Override
    public String toString()
    {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }
}
