// Stand-in for the game's Effects: the vanilla effect that the mod names.
package net.minecraft.potion;

public class Effects {
	public static final Effect field_204839_B = new Effect("slow_falling");
}
