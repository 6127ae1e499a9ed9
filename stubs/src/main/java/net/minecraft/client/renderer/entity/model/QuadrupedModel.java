// Stand-in for the game's QuadrupedModel: a plain one-box body, the base of the vanilla animal models.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class QuadrupedModel<T extends Entity> extends EntityModel<T> {
	protected final ModelRenderer body = new ModelRenderer(this);

	public QuadrupedModel(float width, float height) {
		body.func_228303_a_(-width / 2, 0.0F, -width / 2, width, height, width, 0.0F, false);
	}

	/**
	 * Empty here, so the body never moves; the game's quadruped model turns the head and swings
	 * the legs.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
	}
}
