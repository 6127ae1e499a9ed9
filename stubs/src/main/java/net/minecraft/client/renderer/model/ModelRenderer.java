// Stand-in for the game's ModelRenderer: a model part with boxes, a rotation point and angles.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {
	public final List<ModelBox> boxes = new ArrayList<>();
	public float rotationPointX, rotationPointY, rotationPointZ;
	public float field_78795_f, field_78796_g, field_78808_h;
	private int textureOffsetU, textureOffsetV;

	public ModelRenderer(Model model) {
	}

	public void func_78793_a(float x, float y, float z) {
		rotationPointX = x;
		rotationPointY = y;
		rotationPointZ = z;
	}

	public ModelRenderer func_78784_a(int u, int v) {
		textureOffsetU = u;
		textureOffsetV = v;
		return this;
	}

	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float grow, boolean mirror) {
		boxes.add(new ModelBox(textureOffsetU, textureOffsetV, new float[] {x, y, z, width, height, depth, grow}, mirror));
		return this;
	}

	/**
	 * The matrix stack, rotation point and angles are ignored here; the game's part translates and
	 * rotates by them before drawing its boxes.
	 */
	public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
		for (ModelBox box : boxes)
			buffer.addBox(box, packedLight, packedOverlay);
	}

	public static class ModelBox {
		public final int u, v;
		public final float[] bounds;
		public final boolean mirror;

		ModelBox(int u, int v, float[] bounds, boolean mirror) {
			this.u = u;
			this.v = v;
			this.bounds = bounds;
			this.mirror = mirror;
		}
	}
}
