// Stand-in for the game's SquidEntity: a water creature and its spawn rule.
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SquidEntity extends CreatureEntity {
	public SquidEntity(EntityType<? extends SquidEntity> type, World world) {
		super(type, world);
	}

	/** Squids spawn in water. */
	public static boolean func_223365_b(EntityType<? extends SquidEntity> type, World world, BlockPos pos) {
		return world.water.contains(pos);
	}
}
