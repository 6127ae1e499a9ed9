/*
 * Finds every class tagged with ModElement.Tag in the scan data of all loaded mod files,
 * constructs each one reflectively with this instance, sorts them by sortid and then calls
 * initElements on each in that order. MinecraftEarthMod later reads the public entities and items
 * lists in its registry handlers and calls init on each element at common setup.
 */
package com.ixtelin.minecraftearth;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;

/**
 * The mod's elements: every class tagged {@link ModElement.Tag} in the mod's scan data, built with
 * this instance and ordered by sort id. The elements fill the entity and item lists.
 */
public class MinecraftEarthModElements {
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();

	public MinecraftEarthModElements() {
		// ASM descriptor of Tag, compared with each scanned annotation's type.
		Type tag = Type.getType(ModElement.Tag.class);
		for (ModFileScanData scanData : ModList.get().getAllScanData()) {
			for (ModFileScanData.AnnotationData annotation : scanData.getAnnotations()) {
				if (annotation.getAnnotationType().equals(tag)) {
					try {
						// Each tagged class needs a public constructor taking exactly one
						// MinecraftEarthModElements and must extend ModElement; a failed cast
						// throws ClassCastException, which the catch below does not cover.
						elements.add((ModElement) Class.forName(annotation.getClassType().getClassName())
								.getConstructor(MinecraftEarthModElements.class).newInstance(this));
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException("Cannot build mod element " + annotation.getClassType().getClassName(), e);
					}
				}
			}
		}
		// Collections.sort is stable, so elements with equal sortid keep their scan order.
		Collections.sort(elements);
		// initElements runs only after every element is built and sorted, so it runs in ascending
		// sortid order.
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final MinecraftEarthModElements elements;
		protected final int sortid;

		public ModElement(MinecraftEarthModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending sortid; Integer.compare avoids the overflow that subtracting large ids
			// could cause.
			return Integer.compare(sortid, other.sortid);
		}
	}
}
