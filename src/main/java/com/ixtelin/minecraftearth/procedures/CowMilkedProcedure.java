package com.ixtelin.minecraftearth.procedures;

import com.ixtelin.minecraftearth.MinecraftEarthModElements;

import java.util.HashMap;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

/**
 * Milking the albino cow: drops a milk bucket where the cow stands. Registered as a mod element
 * with sort order 28.
 */
@MinecraftEarthModElements.ModElement.Tag
public class CowMilkedProcedure extends MinecraftEarthModElements.ModElement {
	public CowMilkedProcedure(MinecraftEarthModElements instance) {
		super(instance, 28);
	}

	/**
	 * Every missing dependency is logged before returning, so one call reports all of them, and
	 * nothing drops.
	 */
	public static void executeProcedure(HashMap<String, Object> dependencies) {
		boolean missing = false;
		for (String name : new String[] {"x", "y", "z", "world"}) {
			if (dependencies.get(name) == null) {
				System.err.println("Failed to load dependency " + name + " for procedure CowMilked!");
				missing = true;
			}
		}
		if (missing)
			return;
		World world = (World) dependencies.get("world");
		// Only the server's world spawns items; a client world leaves that to the server.
		if (!world.field_72995_K) {
			// The casts need Integer values, so the bucket lands at whole coordinates: a cow at
			// 2.5, 64.0, 3.7 drops it at 2.0, 64.0, 3.0.
			world.func_217376_c(new ItemEntity(world, (int) dependencies.get("x"), (int) dependencies.get("y"), (int) dependencies.get("z"),
					new ItemStack(Items.field_151117_aB, 1)));
		}
	}
}
