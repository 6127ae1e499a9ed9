// Stand-in for the game's MovementController: a mob's move order (target, speed) and its tick.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;

public class MovementController {
	protected final MobEntity mob;
	protected double field_75646_b, field_75647_c, field_75644_d;
	protected double field_75645_e;
	protected Action field_188491_h = Action.WAIT;

	public MovementController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		field_75646_b = x;
		field_75647_c = y;
		field_75644_d = z;
		field_75645_e = speed;
		field_188491_h = Action.MOVE_TO;
	}

	/** Takes up a move order: the mob's speed becomes the ordered share of its movement speed. */
	public void func_75641_c() {
		// The target is ignored here; the game also turns the mob toward it.
		if (field_188491_h == Action.MOVE_TO) {
			field_188491_h = Action.WAIT;
			mob.func_70659_e((float) (field_75645_e * mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
		}
	}

	/** Turns from one angle toward another the shorter way round, by at most the given degrees. */
	protected float func_75639_a(float from, float to, float maxChange) {
		float change = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
		return from + Math.max(-maxChange, Math.min(maxChange, change));
	}

	public enum Action {
		WAIT, MOVE_TO
	}
}
