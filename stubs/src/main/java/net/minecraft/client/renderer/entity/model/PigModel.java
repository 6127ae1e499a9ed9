// Stand-in for the game's PigModel: a plain vanilla model.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class PigModel<T extends Entity> extends QuadrupedModel<T> {
	public PigModel() {
		super(10.0F, 8.0F);
	}
}
