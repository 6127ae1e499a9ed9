/*
 * Loads the mod once through Main.loadMod, then checks what it registered and how its mobs behave.
 * Tests look up types by bare id with type, spawn mobs into a fresh World with mob, and read
 * results back from world.entities, captured standard error or reflected fields. The registries
 * filled by that single load are shared by every test, while each test builds its own worlds, so
 * no test depends on another's entities. Several tests index parallel arrays by the position of an
 * id in IDS.
 */
package com.ixtelin.minecraftearth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixtelin.minecraftearth.entity.MelonGolemEntity;
import com.ixtelin.minecraftearth.procedures.ChickenTickUpdateProcedure;
import com.ixtelin.minecraftearth.procedures.CowMilkedProcedure;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.BeforeClass;
import org.junit.Test;

/** The jobs of shared/JOBS.md, through the mod as the stand-in host loads it (once for all tests). */
public class MinecraftEarthModTest {
	/**
	 * The order matters: colours, models, textures, stats, extra and vanilla are indexed in step
	 * with it, so adding or moving an id means changing each of those arrays.
	 */
	private static final String[] IDS = {"albino_cow", "amber_chicken", "gold_crested_chicken", "midnight_chicken", "pale_pig", "piebald_pig",
			"mottled_pig", "glow_squid", "melon_golem"};
	/**
	 * The light the glow-squid test expects on the second draw pass, in place of the 100 it passes
	 * to render.
	 */
	private static final int FULL_BRIGHTNESS = 15728640;
	/**
	 * Set once by loadMod and read by the element-order test.
	 */
	private static MinecraftEarthMod mod;

	@BeforeClass
	public static void loadMod() throws Exception {
		// Runs once for the class because loadMod also registers biomes and sound events into the
		// shared registries.
		mod = (MinecraftEarthMod) Main.loadMod();
	}

	private static EntityType<?> type(String id) {
		// Prefixes the mod id from @Mod, so tests pass bare ids such as "glow_squid".
		return ForgeRegistries.ENTITIES.getValue(new ResourceLocation("minecraft_earth:" + id));
	}

	@SuppressWarnings("unchecked")
	private static <T extends MobEntity> T mob(String id, World world, double x, double y, double z) {
		// The unchecked cast trusts the caller's T; a wrong T fails only where the result is used
		// as that type.
		T mob = (T) type(id).func_200721_a(world);
		mob.setPosition(x, y, z);
		// Adding the mob to the world makes it and anything it drops visible in world.entities.
		world.func_217376_c(mob);
		return mob;
	}

	private static String stderrOf(Runnable action) {
		PrintStream stderr = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// Autoflush makes each println reach the buffer before toString reads it.
		System.setErr(new PrintStream(captured, true));
		try {
			action.run();
		} finally {
			// Restored in finally, so a throwing action cannot leave later output going to the
			// buffer.
			System.setErr(stderr);
		}
		return captured.toString();
	}

	private static List<ItemEntity> drops(World world) {
		// Every ItemEntity in the world; tests use fresh worlds, so these are only what the test
		// caused.
		return world.entities.stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity) e).collect(Collectors.toList());
	}

	@Test
	public void loadingBuildsTheElementsInSortOrderAndRegistersTypesAndEggs() {
		List<MinecraftEarthModElements.ModElement> elements = mod.elements.getElements();
		assertEquals(11, elements.size());
		// Checked pairwise with <=, so equal sort ids may appear in either order.
		for (int i = 1; i < elements.size(); i++)
			assertTrue(elements.get(i - 1).sortid <= elements.get(i).sortid);
		assertTrue(elements.stream().anyMatch(e -> e instanceof CowMilkedProcedure));
		assertTrue(elements.stream().anyMatch(e -> e instanceof ChickenTickUpdateProcedure));
		// Primary then secondary colour per id: IDS[i] uses entries 2*i and 2*i+1, so albino_cow
		// takes the first two and melon_golem the last two.
		int[] colours = {-134952, -3626612, -3112448, -65536, -13312, -6710887, -14603463, -15394264, -13108, -26215, -2373709, -6667226,
				-8361368, -12372430, -13369345, -16724788, -1, -13395712};
		for (int i = 0; i < IDS.length; i++) {
			assertNotNull(IDS[i], type(IDS[i]));
			SpawnEggItem egg = (SpawnEggItem) ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft_earth:" + IDS[i]));
			// The egg must hold the very type instance in the registry.
			assertSame(type(IDS[i]), egg.type);
			assertEquals(colours[2 * i], egg.primaryColor);
			assertEquals(colours[2 * i + 1], egg.secondaryColor);
			assertSame(ItemGroup.field_78026_f, egg.group);
		}
		// Nine of each means the mobs are the only entity types and their eggs the only items;
		// loadMod itself adds only biomes and sound events.
		assertEquals(9, ForgeRegistries.ENTITIES.getValues().size());
		assertEquals(9, ForgeRegistries.ITEMS.getValues().size());
	}

	@Test
	public void commonSetupAddsSpawnEntriesAndPlacementRules() {
		// Each entry is "id classification weight min max"; for example "albino_cow CREATURE 5 3
		// 8" means weight 5 and groups of 3 to 8.
		String[] spawns = {"albino_cow CREATURE 5 3 8", "amber_chicken CREATURE 20 2 4", "gold_crested_chicken CREATURE 20 2 4",
				"midnight_chicken CREATURE 20 2 4", "pale_pig MONSTER 10 1 3", "piebald_pig MONSTER 10 1 3", "mottled_pig MONSTER 10 1 3",
				"glow_squid WATER_CREATURE 20 4 4"};
		World world = new World(false);
		// Only the wet position is added to the world's water; the dry one is any other block.
		BlockPos dry = new BlockPos(0, 64, 0), wet = new BlockPos(5, 60, 5);
		world.water.add(wet);
		for (String spawn : spawns) {
			String[] s = spawn.split(" ");
			EntityType<?> type = type(s[0]);
			// Every registered biome must hold exactly one entry for the type in that
			// classification.
			for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
				List<Biome.SpawnListEntry> entries = biome.func_76747_a(EntityClassification.valueOf(s[1])).stream()
						.filter(e -> e.type == type).collect(Collectors.toList());
				assertEquals(spawn, 1, entries.size());
				// Joined into one string so that a failure shows weight and both group counts
				// together.
				assertEquals(spawn, s[2] + " " + s[3] + " " + s[4], entries.get(0).weight + " " + entries.get(0).minGroupCount + " " + entries.get(0).maxGroupCount);
			}
			EntitySpawnPlacementRegistry.Entry placement = EntitySpawnPlacementRegistry.placementOf(type);
			assertEquals(Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, placement.heightmapType);
			@SuppressWarnings({"unchecked", "rawtypes"})
			EntitySpawnPlacementRegistry.IPlacementPredicate<Entity> rule = (EntitySpawnPlacementRegistry.IPlacementPredicate) placement.predicate;
			@SuppressWarnings("unchecked")
			EntityType<Entity> entityType = (EntityType<Entity>) type;
			boolean squid = s[0].equals("glow_squid");
			assertEquals(squid ? EntitySpawnPlacementRegistry.PlacementType.IN_WATER : EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, placement.placementType);
			// The glow squid's rule accepts only the wet block, and every other mob's rule accepts
			// only the dry one.
			assertEquals(spawn, !squid, rule.test(entityType, world, dry));
			assertEquals(spawn, squid, rule.test(entityType, world, wet));
			world.peaceful = true;
			// The pigs take the monsters' rule, which refuses a peaceful world; the animals' does not.
			assertEquals(spawn, !squid && !s[1].equals("MONSTER"), rule.test(entityType, world, dry));
			// Reset before the next spawn entry so its first checks see a world that is not
			// peaceful.
			world.peaceful = false;
		}
		// The melon golem gets no natural spawns in any biome or classification and no placement
		// rule.
		for (Biome biome : ForgeRegistries.BIOMES.getValues())
			for (EntityClassification classification : EntityClassification.values())
				assertTrue(biome.func_76747_a(classification).stream().noneMatch(e -> e.type == type("melon_golem")));
		assertNull(EntitySpawnPlacementRegistry.placementOf(type("melon_golem")));
	}

	@Test
	public void eachMobGetsARendererWithItsModelShadowAndTexture() throws Exception {
		String[] models = {"CowModel", "ChickenModel", "ChickenModel", "ChickenModel", "PigModel", "PigModel", "PigModel", "ModelSquid", "ModelSnowGolem"};
		// Parallel to IDS; the mottled pig's texture is named pig_mottled rather than after its
		// id.
		String[] textures = {"albino_cow", "amber_chicken", "gold_crested_chicken", "midnight_chicken", "pale_pig", "piebald_pig", "pig_mottled",
				"glow_squid", "melon_golem"};
		World world = new World(true);
		for (int i = 0; i < IDS.length; i++) {
			@SuppressWarnings("unchecked")
			MobRenderer<MobEntity, ?> renderer = (MobRenderer<MobEntity, ?>) RenderingRegistry.createRenderer(type(IDS[i]), new EntityRendererManager());
			assertEquals(models[i], renderer.func_217764_d().getClass().getSimpleName());
			assertEquals(0.5F, renderer.shadowSize, 0.0F);
			ResourceLocation texture = renderer.func_110775_a(mob(IDS[i], world, 0, 64, 0));
			assertEquals(new ResourceLocation("minecraft_earth:textures/" + textures[i] + ".png"), texture);
			// The texture must exist on the classpath and decode: ImageIO.read throws
			// IllegalArgumentException when getResource gives null, and returns null for an
			// unreadable format, which fails this assertion.
			assertNotNull(texture.toString(), ImageIO.read(getClass().getResource("/assets/minecraft_earth/" + texture.getPath())));
		}
	}

	@Test
	public void glowSquidDrawsItsModelAgainInTheEyesTypeAtFullBrightness() {
		@SuppressWarnings("unchecked")
		MobRenderer<MobEntity, ?> renderer = (MobRenderer<MobEntity, ?>) RenderingRegistry.createRenderer(type("glow_squid"), new EntityRendererManager());
		ResourceLocation texture = new ResourceLocation("minecraft_earth:textures/glow_squid.png");
		Map<RenderType, List<String>> drawn = new HashMap<>();
		List<RenderType> order = new ArrayList<>();
		// The buffer records each render type in the order it is requested and, per type, each
		// box's identity with the light it was drawn at; 100 is the packed light passed in.
		renderer.render(mob("glow_squid", new World(true), 0, 64, 0), null, type -> {
			order.add(type);
			return (box, light, overlay) -> drawn.computeIfAbsent(type, t -> new ArrayList<>()).add(System.identityHashCode(box) + "@" + light);
		}, 100);
		// Exactly two passes are made: the model's own type first, then the eyes type for the same
		// texture.
		assertEquals(2, order.size());
		assertEquals(RenderType.func_228652_i_(texture), order.get(1));
		List<String> model = drawn.get(order.get(0)), glow = drawn.get(order.get(1));
		assertEquals(9, model.size());
		// The glow pass must draw the same nine boxes in the same order, with the light changed:
		// replacing "@100" by "@15728640" in each first-pass entry must give the second list.
		assertEquals(model.stream().map(b -> b.replace("@100", "@" + FULL_BRIGHTNESS)).collect(Collectors.toList()), glow);
	}

	@Test
	public void mobsHaveTheirAttributesExperienceAndGoals() {
		// Each stats entry is five numbers read from the mob, then its goals as "priority Class",
		// and after " / " its target goals if it has any. For example, albino_cow's "0.2 10 0 3 0"
		// begins the string.
		String walker = "1 RandomWalkingGoal, 2 LookRandomlyGoal, 3 SwimGoal, 4 LeapAtTargetGoal";
		String[] stats = {"0.2 10 0 3 0 " + walker, "0.25 4 0 0 2 " + walker, "0.25 4 0 0 2 " + walker, "0.25 4 0 0 2 " + walker,
				"0.25 10 0 3 0 " + walker, "0.25 10 0 3 0 " + walker, "0.25 10 0 3 0 " + walker, "0.3 10 0 3 0 1 RandomSwimmingGoal, 2 PanicGoal",
				"0.2 4 0 0 0 1 MeleeAttackGoal, 2 RandomWalkingGoal, 4 LookRandomlyGoal, 5 SwimGoal / 1 NearestAttackableTargetGoal, 3 HurtByTargetGoal"};
		for (int i = 0; i < IDS.length; i++) {
			MobEntity mob = mob(IDS[i], new World(false), 0, 64, 0);
			String targets = goals(mob.field_70715_bh);
			// The second, third and fourth numbers are cast to int before joining, so a value such
			// as 3.5 would print as 3.
			assertEquals(IDS[i], stats[i], mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() + " "
					+ (int) mob.func_110138_aP() + " " + (int) mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e() + " "
					+ (int) mob.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e() + " " + mob.field_70728_aV + " "
					+ goals(mob.field_70714_bg) + (targets.isEmpty() ? "" : " / " + targets));
			// A fresh mob's health equals the value the second number came from.
			assertEquals(IDS[i], mob.func_110138_aP(), mob.getHealth(), 0.0F);
		}
	}

	private static String goals(GoalSelector selector) {
		// Entries follow the map's iteration order, and the expected strings list goals by rising
		// priority.
		return selector.goals.entrySet().stream().flatMap(e -> e.getValue().stream().map(g -> e.getKey() + " " + g.getClass().getSimpleName()))
				.collect(Collectors.joining(", "));
	}

	@Test
	public void killedMobsDropTheirExtraItem() {
		// Each mob's one extra drop, parallel to IDS; null means the melon golem drops nothing.
		Item[] extra = {Items.field_151082_bd, Items.field_151076_bf, Items.field_151076_bf, Items.field_151076_bf, Items.field_151147_al,
				Items.field_151147_al, Items.field_151147_al, Items.field_196136_br, null};
		for (int i = 0; i < IDS.length; i++) {
			World world = new World(false);
			// The hit must be accepted, and 100 points is well above the highest health in the
			// stats, which is 10.
			assertTrue(mob(IDS[i], world, 0, 64, 0).func_70097_a(new DamageSource("generic"), 100.0F));
			List<ItemEntity> drops = drops(world);
			// Exactly one drop: the extra item and nothing else.
			assertEquals(IDS[i], extra[i] == null ? 0 : 1, drops.size());
			if (extra[i] != null)
				assertSame(IDS[i], extra[i], drops.get(0).stack.func_77973_b());
		}
	}

	@Test
	public void soundsAreTheRegisteredVanillaEventsAtVolumeOne() throws Exception {
		// The vanilla mob whose sound events each id reuses, parallel to IDS.
		String[] vanilla = {"cow", "chicken", "chicken", "chicken", "pig", "pig", "pig", "squid", "snow_golem"};
		for (int i = 0; i < IDS.length; i++) {
			MobEntity mob = mob(IDS[i], new World(false), 0, 64, 0);
			String prefix = "entity." + vanilla[i] + ".";
			// assertSame requires the very event instance that loadMod registered under
			// "entity.<mob>.ambient", and likewise for hurt and death below.
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(prefix + "ambient")), mob.func_184639_G());
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(prefix + "hurt")), mob.func_184601_bQ(DamageSource.field_76379_h));
			assertSame(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(prefix + "death")), mob.func_184615_bR());
			// Without this check, a null from the registry and a null from the mob would pass the
			// death assertion above.
			assertNotNull(mob.func_184615_bR());
			// getDeclaredMethod only finds the method if the mob's own class declares it;
			// otherwise it throws NoSuchMethodException.
			Method volume = mob.getClass().getDeclaredMethod("func_70599_aP");
			volume.setAccessible(true);
			assertEquals(IDS[i], 1.0F, (float) volume.invoke(mob), 0.0F);
		}
	}

	@Test
	public void chickensIgnoreFallingAndTheGlowSquidDrowningButNotOtherDamage() {
		// Chickens refuse field_76379_h and the squid refuses field_76369_e; each must still take
		// the other source.
		for (String id : new String[] {"amber_chicken", "gold_crested_chicken", "midnight_chicken", "glow_squid"}) {
			MobEntity mob = mob(id, new World(false), 0, 64, 0);
			boolean squid = id.equals("glow_squid");
			float health = mob.getHealth();
			// A refused hit returns false and leaves health unchanged even at 2 points, while the
			// accepted hit below costs exactly its 1 point.
			assertFalse(id, mob.func_70097_a(squid ? DamageSource.field_76369_e : DamageSource.field_76379_h, 2.0F));
			assertEquals(id, health, mob.getHealth(), 0.0F);
			assertTrue(id, mob.func_70097_a(squid ? DamageSource.field_76379_h : DamageSource.field_76369_e, 1.0F));
			assertEquals(id, health - 1.0F, mob.getHealth(), 0.0F);
		}
	}

	/**
	 * Each row is an id followed by every item that animal must accept: one for the cow, four per
	 * chicken and three per pig. The squid and golem have no rows.
	 */
	private static final Object[][] BREEDING = {{"albino_cow", Items.field_151015_O}, {"amber_chicken", Items.field_151014_N, Items.field_151080_bb,
			Items.field_151081_bc, Items.field_185163_cU}, {"gold_crested_chicken", Items.field_151014_N, Items.field_151080_bb, Items.field_151081_bc,
			Items.field_185163_cU}, {"midnight_chicken", Items.field_151014_N, Items.field_151080_bb, Items.field_151081_bc, Items.field_185163_cU},
			{"pale_pig", Items.field_151172_bF, Items.field_151174_bG, Items.field_185164_cV}, {"piebald_pig", Items.field_151172_bF,
			Items.field_151174_bG, Items.field_185164_cV}, {"mottled_pig", Items.field_151172_bF, Items.field_151174_bG, Items.field_185164_cV}};

	@Test
	public void animalsAcceptTheirBreedingItemsAndBreedTheirOwnKind() {
		for (Object[] breeding : BREEDING) {
			World world = new World(false);
			AnimalEntity animal = mob((String) breeding[0], world, 0, 64, 0);
			for (int i = 1; i < breeding.length; i++)
				assertTrue(breeding[0] + " " + i, animal.func_70877_b(new ItemStack((Item) breeding[i], 1)));
			// Breeding the animal with itself must give a child of the same class and registered
			// type, in the parent's world.
			Entity child = animal.func_90011_a(animal);
			assertSame(animal.getClass(), child.getClass());
			assertSame(type((String) breeding[0]), child.getType());
			assertSame(world, child.field_70170_p);
		}
	}

	@Test
	public void animalsRefuseOtherItemsAndAnAbsentStack() {
		for (Object[] breeding : BREEDING) {
			AnimalEntity animal = mob((String) breeding[0], new World(false), 0, 64, 0);
			// An absent stack is refused rather than throwing.
			assertFalse(animal.func_70877_b(null));
			// The milk bucket appears in no row. In the next check, a pig row (first item
			// field_151172_bF) is offered the cow's field_151015_O, and every other row is offered
			// field_151172_bF.
			assertFalse(animal.func_70877_b(new ItemStack(Items.field_151117_aB, 1)));
			// Another animal's breeding item is refused too.
			assertFalse(animal.func_70877_b(new ItemStack(breeding[1] == Items.field_151172_bF ? Items.field_151015_O : Items.field_151172_bF, 1)));
		}
	}

	@Test
	public void chickensGetSlowFallingOnEachBaseTick() {
		for (String chicken : new String[] {"amber_chicken", "gold_crested_chicken", "midnight_chicken"}) {
			MobEntity mob = mob(chicken, new World(false), 0, 64, 0);
			// A single base tick must add effect field_204839_B with duration 1, amplifier 1,
			// ambient set and no particles.
			mob.func_70030_z();
			EffectInstance effect = mob.effects.get(Effects.field_204839_B);
			assertEquals(chicken, "1 1 true false", effect.duration + " " + effect.amplifier + " " + effect.ambient + " " + effect.showParticles);
		}
		// The cow is only spawned, not ticked, and must have no effects.
		assertTrue(mob("albino_cow", new World(false), 0, 64, 0).effects.isEmpty());
	}

	@Test
	public void chickenProcedureLogsAMissingEntityAndPassesANonLivingOne() {
		// An empty map yields only the missing-entity line; trim drops its line break.
		assertEquals("Failed to load dependency entity for procedure ChickenTickUpdate!", stderrOf(() -> ChickenTickUpdateProcedure.executeProcedure(new HashMap<>())).trim());
		HashMap<String, Object> dependencies = new HashMap<>();
		// An ItemEntity is an entity but not a living one; the procedure must print nothing for
		// it.
		dependencies.put("entity", new ItemEntity(new World(false), 0, 64, 0, new ItemStack(Items.field_151015_O, 1)));
		assertEquals("", stderrOf(() -> ChickenTickUpdateProcedure.executeProcedure(dependencies)));
	}

	@Test
	public void rightClickingTheAlbinoCowDropsMilkAtItsBlock() {
		World world = new World(false);
		// The milk must land at the block corner: 2.5 and 3.7 truncate to 2 and 3, as
		// CowMilkedProcedure casts x, y and z to int before building the drop.
		MobEntity cow = mob("albino_cow", world, 2.5, 64.0, 3.7);
		PlayerEntity player = new PlayerEntity(world);
		assertTrue(cow.func_184645_a(player, Hand.MAIN_HAND));
		player.setHeldItem(Hand.OFF_HAND, new ItemStack(Items.field_151015_O, 1));
		// Both an empty main hand and an off hand holding an item must milk, giving two drops in
		// total.
		assertTrue(cow.func_184645_a(player, Hand.OFF_HAND));
		List<ItemEntity> drops = drops(world);
		assertEquals(2, drops.size());
		for (ItemEntity milk : drops) {
			assertSame(Items.field_151117_aB, milk.stack.func_77973_b());
			assertEquals("2.0 64.0 3.0", milk.func_226277_ct_() + " " + milk.func_226278_cu_() + " " + milk.func_226281_cx_());
		}
	}

	@Test
	public void cowMilkedDropsNothingWithoutAWorldOrInAClientWorld() {
		HashMap<String, Object> dependencies = new HashMap<>();
		dependencies.put("x", 1);
		dependencies.put("y", 64);
		dependencies.put("z", 1);
		// With x, y and z present but no world, only the world line is printed and nothing spawns.
		assertEquals("Failed to load dependency world for procedure CowMilked!", stderrOf(() -> CowMilkedProcedure.executeProcedure(dependencies)).trim());
		World client = new World(true);
		dependencies.put("world", client);
		CowMilkedProcedure.executeProcedure(dependencies);
		// CowMilkedProcedure spawns only when field_72995_K is false, so the world built with true
		// must stay empty.
		assertTrue(client.entities.isEmpty());
	}

	@Test
	public void glowSquidSwimsTowardItsTargetWithAGradualTurnAndSpeed() {
		MobEntity squid = mob("glow_squid", new World(false), 0, 64, 0);
		assertTrue(squid.func_70661_as() instanceof SwimmerPathNavigator);
		squid.field_70177_z = 100.0F;
		squid.field_70699_by.func_75492_a(3, 68, 0, 1.0);
		// The target (3, 68, 0) from (0, 64, 0) is 3 across and 4 up, 5 away, which gives the
		// climb's sine of 4/5 used below. From yaw 100, the wrapped difference to -90 is +170,
		// capped at +90, so the yaw ends at 190.
		squid.field_70765_h.func_75642_a(3, 68, 0, 1.0);
		squid.field_70765_h.func_75641_c();
		// The wanted heading is -90 degrees; the turn stops at 90 degrees a tick, the short way round.
		assertEquals(190.0F, squid.field_70177_z, 1e-4F);
		// The body yaw must follow the head yaw exactly.
		assertEquals(squid.field_70177_z, squid.field_70761_aq, 0.0F);
		// 0.3 is the squid's speed stat from the attribute test, scaled by the controller's factor
		// 0.125.
		assertEquals(0.125F * 0.3F, squid.func_70689_ay(), 1e-6F);
		// Out of water only the climb counts: speed times the climb's sine (4/5) times 0.1.
		assertEquals(0.125 * 0.3 * 0.8 * 0.1, squid.func_213322_ci().y, 1e-6);
	}

	@Test
	public void glowSquidWithoutAPathStopsAndInWaterIsPushedUp() {
		World world = new World(false);
		MobEntity squid = mob("glow_squid", world, 0.5, 64, 0.5);
		// Water is added at the squid's own spot, unlike in the previous test.
		world.water.add(new BlockPos(0.5, 64.5, 0.5));
		squid.func_70659_e(0.2F);
		squid.field_70765_h.func_75642_a(3, 68, 0, 1.0);
		// No navigator path is set here, unlike in the previous test, so the update must zero the
		// 0.2 speed set above while the water pushes y motion to 0.005.
		squid.field_70765_h.func_75641_c();
		assertEquals(0.0F, squid.func_70689_ay(), 0.0F);
		assertEquals(0.005, squid.func_213322_ci().y, 1e-9);
	}

	@Test
	public void glowSquidSpawnCheckFailsOnlyWhenAnotherEntityOverlaps() {
		World world = new World(false);
		MobEntity squid = mob("glow_squid", world, 0, 64, 0);
		// A cow 3 blocks away does not overlap, so the check passes; the second cow at x 0.5
		// overlaps and fails it.
		mob("albino_cow", world, 3, 64, 0);
		assertTrue(squid.func_205019_a(world));
		mob("albino_cow", world, 0.5, 64, 0);
		assertFalse(squid.func_205019_a(world));
		// These two flags are fixed for the squid: func_70648_aU gives true and func_96092_aw
		// gives false.
		assertTrue(squid.func_70648_aU());
		assertFalse(squid.func_96092_aw());
	}

	@Test
	public void melonGolemTurnsOnlyItsHead() throws Exception {
		MelonGolemEntity.ModelSnowGolem model = new MelonGolemEntity.ModelSnowGolem();
		// 90 and 45 degrees become π/2 and π/4 radians on the head, while the hands keep their
		// fixed ±0.7854 roll, which is compared exactly, and the right hand gets no y rotation.
		model.func_225597_a_(null, 0, 0, 0, 90.0F, 45.0F);
		assertEquals(Math.PI / 2, part(model, "head").field_78796_g, 1e-6);
		assertEquals(Math.PI / 4, part(model, "head").field_78795_f, 1e-6);
		assertEquals(-0.7854F, part(model, "left_hand").field_78808_h, 0.0F);
		assertEquals(0.7854F, part(model, "right_hand").field_78808_h, 0.0F);
		assertEquals(0.0F, part(model, "right_hand").field_78796_g, 0.0F);
	}

	private static ModelRenderer part(Object model, String name) throws Exception {
		// Reads a private field by name; renaming a part makes this throw NoSuchFieldException.
		Field field = model.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (ModelRenderer) field.get(model);
	}

	@Test
	public void spawnPacketsBuildTheRegisteredTypeOnTheClient() {
		World client = new World(true);
		for (String id : IDS) {
			// A spawn packet must build, on a client world, an entity of the registered type and
			// of the same class the type's own factory creates.
			Entity entity = new FMLPlayMessages.SpawnEntity(type(id)).spawnOnClient(client);
			assertSame(id, type(id), entity.getType());
			assertSame(id, type(id).func_200721_a(client).getClass(), entity.getClass());
		}
	}
}
