// Stand-in for the game's ChickenModel: a plain vanilla model.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class ChickenModel<T extends Entity> extends QuadrupedModel<T> {
	public ChickenModel() {
		super(4.0F, 6.0F);
	}
}
