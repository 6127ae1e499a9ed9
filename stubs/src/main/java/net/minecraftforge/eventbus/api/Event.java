// Stand-in for Forge's Event: an event, with the type argument of a generic one.
package net.minecraftforge.eventbus.api;

public class Event {
	/** The type a generic event is for; null for other events. */
	public Class<?> getGenericType() {
		return null;
	}
}
