// Stand-in for the game's PathNavigator: holds a straight path to a target until the mob reaches it.
package net.minecraft.pathfinding;

import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class PathNavigator {
	protected final MobEntity mob;
	private Vec3d target;

	public PathNavigator(MobEntity mob, World world) {
		this.mob = mob;
	}

	public boolean func_75492_a(double x, double y, double z, double speed) {
		// Always true, unlike the game's, which can fail.
		target = new Vec3d(x, y, z);
		return true;
	}

	/** No path: none was asked for, or the mob is within a block of its target. */
	public boolean func_75500_f() {
		if (target != null && target.distanceSq(mob.func_226277_ct_(), mob.func_226278_cu_(), mob.func_226281_cx_()) < 1.0D)
			target = null;
		return target == null;
	}
}
