// Stand-in for the game's CowModel: a plain vanilla model.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class CowModel<T extends Entity> extends QuadrupedModel<T> {
	public CowModel() {
		super(12.0F, 14.0F);
	}
}
