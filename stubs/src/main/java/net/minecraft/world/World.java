// Stand-in for the game's World: its entities, its water blocks, and whether it is a client's.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;

public class World implements IWorldReader {
	public final boolean field_72995_K;
	public final List<Entity> entities = new ArrayList<>();
	public final Set<BlockPos> water = new HashSet<>();
	public boolean peaceful;

	public World(boolean client) {
		field_72995_K = client;
	}

	public boolean func_217376_c(Entity entity) {
		return entities.add(entity);
	}

	@Override
	public boolean func_195585_a(Entity entity, VoxelShape shape) {
		// Every other listed entity blocks here; the game ignores removed entities and those that
		// don't block spawning.
		for (Entity other : entities)
			if (other != entity && other.func_174813_aQ().intersects(shape.box))
				return false;
		return true;
	}
}
