// Stand-in for the game's Tag: a named group, compared by identity.
package net.minecraft.tags;

public class Tag {
	public final String name;

	public Tag(String name) {
		this.name = name;
	}
}
