// Stand-in for the game's DamageSource: a named cause of damage.
package net.minecraft.util;

public class DamageSource {
	public static final DamageSource field_76379_h = new DamageSource("fall");
	public static final DamageSource field_76369_e = new DamageSource("drown");
	public final String name;

	public DamageSource(String name) {
		this.name = name;
	}
}
