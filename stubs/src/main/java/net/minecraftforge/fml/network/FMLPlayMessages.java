// Stand-in for Forge's FMLPlayMessages: the packet that spawns an entity on the client.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class FMLPlayMessages {
	public static class SpawnEntity {
		public final EntityType<?> type;

		public SpawnEntity(EntityType<?> type) {
			this.type = type;
		}

		/** What the client does on receiving it: builds the entity through its type's client factory. */
		public Entity spawnOnClient(World world) {
			return type.customClientFactory.apply(this, world);
		}
	}
}
