// Stand-in for the game's vertex builder: it receives each box a model part draws, with its light.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IVertexBuilder {
	/**
	 * Takes whole boxes here; the game's builder takes vertex data.
	 */
	void addBox(ModelRenderer.ModelBox box, int packedLight, int packedOverlay);
}
