// Stand-in for the game's FluidTags.
package net.minecraft.tags;

public class FluidTags {
	public static final Tag field_206959_a = new Tag("water");
}
