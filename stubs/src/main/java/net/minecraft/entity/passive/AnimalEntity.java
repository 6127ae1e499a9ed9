// Stand-in for the game's AnimalEntity: breeding items and its spawn rule.
package net.minecraft.entity.passive;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
	protected AnimalEntity(EntityType<? extends AnimalEntity> type, World world) {
		super(type, world);
	}

	public boolean func_70877_b(ItemStack stack) {
		return stack.func_77973_b() == Items.field_151015_O;
	}

	/** Animals spawn on dry ground. */
	public static boolean func_223316_b(EntityType<? extends AnimalEntity> type, World world, BlockPos pos) {
		// The game also requires grass below and light.
		return !world.water.contains(pos);
	}
}
