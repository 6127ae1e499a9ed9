// Stand-in for the game's IWorldReader: what a spawn check may ask of a world.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.shapes.VoxelShape;

public interface IWorldReader {
	/** True when no entity but the given one overlaps the shape. */
	boolean func_195585_a(Entity entity, VoxelShape shape);
}
