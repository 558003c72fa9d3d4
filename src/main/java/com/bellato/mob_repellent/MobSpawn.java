/*
 * Cancels natural monster spawns, and spawner spawns when enabled, near braziers whose positions
 * are recorded in SaveData. onMobSpawn walks the terracotta, then stone, then wooden positions and
 * tests each one with CheckSpawn against that type's radius from Main. The first hit marks the
 * spawn check as FAIL. Stone and wooden braziers may then go out by chance through
 * ExtinguishBrazier, which removes the position from SaveData and clears the block's lit property.
 */
package com.bellato.mob_repellent;

import com.bellato.mob_repellent.blocks.SaveData;
import com.bellato.mob_repellent.blocks.StoneBrazierBlock;
import com.bellato.mob_repellent.blocks.WoodenBrazierBlock;

import java.util.List;
import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSpawnEvent;

@Mod(Main.MODID)
public class MobSpawn
{
	public MobSpawn(IEventBus modBus)
	{
		// Adds onMobSpawn to the game event bus as a static listener.
		NeoForge.EVENT_BUS.addListener(MobSpawn::onMobSpawn);
	}

	@SubscribeEvent
	public static void onMobSpawn(MobSpawnEvent.SpawnPlacementCheck event)
	{
		MobSpawnType SpawnType = event.getSpawnType();
		// Spawner spawns keep their default result unless PreventSpawners was true when the server
		// started.
		if (SpawnType == MobSpawnType.SPAWNER && !Main.PreventSpawners) {
			return;
		}
		// Only natural and spawner spawns of monster-category entities are considered; all others
		// keep their default result.
		if (SpawnType == MobSpawnType.NATURAL || SpawnType == MobSpawnType.SPAWNER) {
			Level level = event.getLevel().getLevel();
			if (event.getEntityType().getCategory() == MobCategory.MONSTER) {
				BlockPos spawnPos = new BlockPos(event.getPos().getX(), event.getPos().getY(), event.getPos().getZ());
				SaveData locs = SaveData.get(level);
				if (locs != null) {
					// Terracotta braziers are checked first and only cancel the spawn; they never
					// go out here. The first brazier in range decides, so at most one brazier can
					// be extinguished per check.
					for (BlockPos pos : locs.getBrazierLocations("terracotta")) {
						if (!Objects.equals(CheckSpawn(Main.TerracottaBrazierRadius, pos, spawnPos), "fail")) continue;
						event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
						return;
					}
					for (BlockPos pos : locs.getBrazierLocations("stone")) {
						// The state is read before the range test so it can be passed to
						// ExtinguishBrazier, which sets lit to false on it.
						BlockState state = level.getBlockState(pos);
						if (!Objects.equals(CheckSpawn(Main.StoneBrazierRadius, pos, spawnPos), "fail")) continue;
						event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
						// A chance of 0 disables extinguishing and also keeps
						// nextIntBetweenInclusive from being called with an upper bound below 1.
						if (Main.StoneBrazierMaxRandomInt == 0) {
							return;
						}
						// With the default stone value of 1024, the brazier goes out when the draw
						// from 1 to 1024 is 1, about once per 1024 blocked spawns.
						if (level.getRandom().nextIntBetweenInclusive(1, Main.StoneBrazierMaxRandomInt) == 1) {
							ExtinguishBrazier(level, pos, state, "stone");
						}
						return;
					}
					// Wooden braziers follow the same steps as stone ones, with their own radius
					// and chance (default 256).
					for (BlockPos pos : locs.getBrazierLocations("wooden")) {
						BlockState state = level.getBlockState(pos);
						if (!Objects.equals(CheckSpawn(Main.WoodenBrazierRadius, pos, spawnPos), "fail")) continue;
						event.setResult(MobSpawnEvent.SpawnPlacementCheck.Result.FAIL);
						if (Main.WoodenBrazierMaxRandomInt == 0) {
							return;
						}
						if (level.getRandom().nextIntBetweenInclusive(1, Main.WoodenBrazierMaxRandomInt) == 1) {
							ExtinguishBrazier(level, pos, state, "wooden");
						}
						return;
					}
				}
			}
		}
	}

	/**
	 * Reports whether spawnPos lies in the sphere of currentRadius around pos. It returns "fail"
	 * when inside, "continue" when outside the cube of that half-width, and null when inside the
	 * cube but outside the sphere. Callers only compare to "fail", so both other results mean not
	 * covered. Example: radius 20 with offset (15, 15, 0) passes the cube test, but 225 + 225 =
	 * 450 exceeds 400, so it gives null.
	 */
	public static String CheckSpawn(int currentRadius, BlockPos pos, BlockPos spawnPos) {
		int radiusSquared = currentRadius * currentRadius;

		int distX = pos.getX() - spawnPos.getX();
		int distY = pos.getY() - spawnPos.getY();
		int distZ = pos.getZ() - spawnPos.getZ();

		if (Math.abs(distX) <= currentRadius && Math.abs(distY) <= currentRadius && Math.abs(distZ) <= currentRadius) {
			int totalDistSquared = distX * distX + distY * distY + distZ * distZ;
			// The check is inclusive, so a spawn exactly at the radius is blocked: radius 20 with
			// offset (20, 0, 0) gives 400 <= 400.
			if (totalDistSquared <= radiusSquared) {
				return "fail";
			}
		} else {
			return "continue";
		}
		return null;
	}

	/**
	 * Drops the brazier from SaveData on the server and sets LIT to false. UPDATE_ALL sends a block
	 * update and notifies clients. Then, if any player is within 20 blocks on every axis, plays
	 * the extinguish sound once and sends smoke to each of them.
	 */
	public static void ExtinguishBrazier(Level level, BlockPos pos, BlockState state, String type) {
		// Only the server updates SaveData; the block change below runs on either side.
		if (!level.isClientSide() && level instanceof ServerLevel) {
			SaveData locs = SaveData.get(level);
			if (locs != null) {
				if (type.equals("wooden")) {
					locs.removeBrazierBlockPos(pos, "wooden");
				}

				if (type.equals("stone")) {
					locs.removeBrazierBlockPos(pos, "stone");
				}
			}
		}
		if (type.equals("wooden")) {
			level.setBlock(pos, state.setValue(WoodenBrazierBlock.LITWooden, false), Block.UPDATE_ALL);
		}
		if (type.equals("stone")) {
			level.setBlock(pos, state.setValue(StoneBrazierBlock.LITStone, false), Block.UPDATE_ALL);
		}

		// A box reaching 20 blocks from the brazier on each axis selects the players who get
		// smoke.
		AABB area = new AABB(pos.getX() - 20.0, pos.getY() - 20.0, pos.getZ() - 20.0, pos.getX() + 20.0, pos.getY() + 20.0, pos.getZ() + 20.0);
		List<ServerPlayer> entities = level.getEntitiesOfClass(ServerPlayer.class, area, p -> true);

		// The null player makes the call audible to everyone nearby, so it is made once, when
		// anyone is in the box.
		if (!entities.isEmpty()) {
			level.playSound(null, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 2.0F, 1.0F);
		}
		for (ServerPlayer player : entities) {
			if (level instanceof ServerLevel serverLevel) {
				// Each player gets one large smoke particle at half block height, randomly offset
				// between 0.42 and 0.58 in x and z, with zero spread and speed.
				serverLevel.sendParticles(player, ParticleTypes.LARGE_SMOKE, false, pos.getX() + level.getRandom().nextIntBetweenInclusive(42, 58) / 100.0, pos.getY() + 0.5, pos.getZ() + level.getRandom().nextIntBetweenInclusive(42, 58) / 100.0, 1, 0.0, 0.0, 0.0, 0.0);
			}
		}

	}

}
