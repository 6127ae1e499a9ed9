// Stand-in for the game's ModifiableAttributeInstance: an attribute's value on one mob.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
	private double baseValue;

	public ModifiableAttributeInstance(RangedAttribute attribute) {
		baseValue = attribute.defaultValue;
	}

	public void func_111128_a(double value) {
		baseValue = value;
	}

	/**
	 * No modifiers or clamping here.
	 */
	public double func_111126_e() {
		return baseValue;
	}
}
