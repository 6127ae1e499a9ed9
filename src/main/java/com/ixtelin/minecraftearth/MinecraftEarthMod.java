/*
 * Builds the mod's element list when the game constructs the mod, then subscribes itself to the
 * mod event bus. The handlers register every entity-type and item supplier the elements collected,
 * and at common setup they call init on each element in sort order.
 */
package com.ixtelin.minecraftearth;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/** The class the game constructs to load the mod: it registers what the mod's elements supply. */
@Mod("minecraft_earth")
public class MinecraftEarthMod {
	public final MinecraftEarthModElements elements;

	public MinecraftEarthMod() {
		elements = new MinecraftEarthModElements();
		// Registering the instance subscribes its @SubscribeEvent methods; without this, none of
		// the three handlers below would run.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		// Each supplier is called here, during the registry event, and not when it was added to
		// the list.
		for (Supplier<EntityType<?>> entity : elements.entities)
			event.getRegistry().register(entity.get());
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		for (Supplier<Item> item : elements.items)
			event.getRegistry().register(item.get());
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		for (MinecraftEarthModElements.ModElement element : elements.getElements())
			element.init(event);
	}
}
