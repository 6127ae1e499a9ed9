// Stand-in for the game's start: it loads the mod as the game and Forge do, then shows what the mod
// added and runs its mobs for a few ticks in a plain world. It is not the game.
package net.minecraft.client.main;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import org.objectweb.asm.Type;

public class Main {
	/**
	 * Unlike the game's Main.main, which parses its command-line options and launches the client,
	 * this one ignores args and starts no game. It only loads the mod, prints the registered
	 * entity types, items and one biome's spawn entries, then ticks every spawned entity twenty
	 * times in a plain server-side world.
	 */
	public static void main(String[] args) throws Exception {
		Object mod = loadMod();
		System.out.println("Loaded " + mod.getClass().getName() + " as " + FMLJavaModLoadingContext.get().modId);
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
			System.out.println("Entity type " + type.getRegistryName() + " (" + type.classification + ")");
		for (Item item : ForgeRegistries.ITEMS.getValues())
			System.out.println("Item " + item.getRegistryName() + " (" + item.getClass().getSimpleName() + ")");
		Biome biome = ForgeRegistries.BIOMES.getValues().iterator().next();
		for (EntityClassification classification : EntityClassification.values())
			for (Biome.SpawnListEntry entry : biome.func_76747_a(classification))
				System.out.println("Spawns in " + biome.getRegistryName() + ": " + classification + " " + entry.type.getRegistryName()
						+ " weight " + entry.weight + ", groups of " + entry.minGroupCount + " to " + entry.maxGroupCount);

		World world = new World(false);
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			Entity entity = type.func_200721_a(world);
			entity.setPosition(world.entities.size() * 4 + 0.5, 64.0, 0.5);
			if (type.classification == EntityClassification.WATER_CREATURE)
				world.water.add(new BlockPos(entity.func_226277_ct_(), 64.0, 0.5));
			world.func_217376_c(entity);
			ResourceLocation texture = textureOf(RenderingRegistry.createRenderer(type, new EntityRendererManager()), entity);
			System.out.println("Renderer of " + type.getRegistryName() + ": " + texture + (Main.class.getResource(
					"/assets/" + texture.getNamespace() + "/" + texture.getPath()) != null ? " (found)" : " (missing)"));
		}
		for (int tick = 0; tick < 20; tick++)
			for (Entity entity : world.entities.toArray(new Entity[0]))
				entity.tick();
		for (Entity entity : world.entities)
			if (entity instanceof LivingEntity)
				System.out.printf("%s after 20 ticks: health %.1f at (%.2f, %.2f, %.2f), effects %s%n", entity.getType().getRegistryName(),
						((LivingEntity) entity).getHealth(), entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
						((LivingEntity) entity).effects.keySet().stream().map(effect -> effect.name).collect(Collectors.toList()));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Entity> ResourceLocation textureOf(EntityRenderer<T> renderer, Entity entity) {
		return renderer.func_110775_a((T) entity);
	}

	/**
	 * The game's loading of the mod: registers the host's vanilla content, reads the mod id from
	 * META-INF/mods.toml, scans the mod's classes, constructs its @Mod class and posts its events.
	 */
	public static Object loadMod() throws Exception {
		for (String name : new String[] {"plains", "ocean", "desert"})
			ForgeRegistries.BIOMES.register(new Biome().setRegistryName(new ResourceLocation(name)));
		for (String mob : new String[] {"cow", "chicken", "pig", "squid", "snow_golem"})
			for (String sound : new String[] {"ambient", "hurt", "death"}) {
				ResourceLocation name = new ResourceLocation("entity." + mob + "." + sound);
				ForgeRegistries.SOUND_EVENTS.register(new SoundEvent(name).setRegistryName(name));
			}

		URI modsToml = Main.class.getResource("/META-INF/mods.toml").toURI();
		if ("jar".equals(modsToml.getScheme()))
			FileSystems.newFileSystem(modsToml, Collections.<String, Object>emptyMap());
		Path modsTomlPath = Paths.get(modsToml);
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(Files.readAllBytes(modsTomlPath), StandardCharsets.UTF_8));
		if (!modId.find())
			throw new IllegalStateException("No modId in " + modsToml);
		ModList modList = ModList.scan(modsTomlPath.getParent().getParent());
		EventBus bus = FMLJavaModLoadingContext.begin(modId.group(1)).getModEventBus();

		Object mod = null;
		for (ModFileScanData.AnnotationData annotation : modList.getAllScanData().get(0).getAnnotations()) {
			if (annotation.getAnnotationType().equals(Type.getType(Mod.class))) {
				Class<?> modClass = Class.forName(annotation.getClassType().getClassName());
				if (modClass.getAnnotation(Mod.class).value().equals(modId.group(1)))
					mod = modClass.getConstructor().newInstance();
			}
		}
		if (mod == null)
			throw new IllegalStateException("No @Mod(\"" + modId.group(1) + "\") class");
		bus.post(new RegistryEvent.Register<>(ForgeRegistries.ENTITIES));
		bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		bus.post(new FMLCommonSetupEvent());
		bus.post(new ModelRegistryEvent());
		return mod;
	}
}
