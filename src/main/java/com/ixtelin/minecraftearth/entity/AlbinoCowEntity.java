/*
 * Registers a cow-shaped animal type with the mod's element lists. It also adds a spawn egg,
 * natural spawning in every biome in the Forge registry and a client renderer, and the nested
 * CustomEntity defines the animal's behavior. initElements builds the EntityType and stores it in
 * the static entity field. init, registerModels, the packet constructor and the offspring factory
 * all read that field, so they depend on initElements having run first, because the field is null
 * until then. Right-clicking the animal hands its entity, truncated position and world to
 * CowMilkedProcedure.
 */
package com.ixtelin.minecraftearth.entity;

import com.ixtelin.minecraftearth.MinecraftEarthModElements;
import com.ixtelin.minecraftearth.procedures.CowMilkedProcedure;

import java.util.HashMap;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.CowModel;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@MinecraftEarthModElements.ModElement.Tag
public class AlbinoCowEntity extends MinecraftEarthModElements.ModElement {

	/**
	 * Shared by the registration methods and the nested class; raw-typed, and null until
	 * initElements assigns it.
	 */
	public static EntityType entity = null;
	public AlbinoCowEntity(MinecraftEarthModElements instance) {
		super(instance, 1);
		// Registering on the mod event bus is what lets the @SubscribeEvent method registerModels
		// receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// CustomEntity::new is passed twice: once as the normal factory and once as the client
		// factory, which resolves to the packet constructor; the same albino_cow name goes to
		// func_206830_a, the registry name and the spawn egg below.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new).func_220321_a(0.9f, 1.4f).func_206830_a("albino_cow").setRegistryName("albino_cow");
		// The lambda reads the static field when the supplier is called, not when it is added, so
		// it returns whatever entity holds at that moment.
		elements.entities.add(() -> entity);
		// The egg is built inside the supplier, so it is created only when the supplier is invoked
		// and reads entity at that point.
		elements.items.add(() -> new SpawnEggItem(entity, -134952, -3626612, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("albino_cow"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Adds one spawn entry to each biome in the Forge registry, with weight 5 and groups of 3
		// to 8.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			biome.func_76747_a(EntityClassification.CREATURE).add(new Biome.SpawnListEntry(entity, 5, 3, 8));
		}
		// Placement is on the ground against the MOTION_BLOCKING_NO_LEAVES heightmap, and the
		// spawn check is delegated to AnimalEntity::func_223316_b.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.ON_GROUND, Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, AnimalEntity::func_223316_b);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {

		// The renderer reuses the stock CowModel with a 0.5 shadow size and overrides
		// func_110775_a to return one fixed texture, ignoring the entity argument.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new CowModel(), 0.5f) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("minecraft_earth:textures/albino_cow.png");
				}
			};
		});
	}
	public static class CustomEntity extends AnimalEntity {

		/**
		 * Used as the client factory: the spawn packet is ignored and the static entity type is
		 * passed on, so this constructor needs initElements to have run.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
	      	this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Both assignments run on every construction, whichever constructor was used.
			field_70728_aV = 0;
			func_94061_f(false);
		}

		@Override
		protected void func_184651_r() {
			// Base goals are kept; the four added here take priorities 1 to 4 in the order walk,
			// look, swim, leap.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 1));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
			this.field_70714_bg.func_75776_a(4, new LeapAtTargetGoal(this, 0.5f));
		}
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			// The extra stack is added after the base drops and does not depend on looting or
			// recentlyHitIn, so each call adds exactly one more item of this kind.
			super.func_213333_a(source, looting, recentlyHitIn);
			this.func_199701_a_(new ItemStack(Items.field_151082_bd, 1));
		}
		@Override
		public SoundEvent func_184639_G() {
			// Each sound method looks its event up in the Forge sound registry by name on every
			// call, without caching.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cow.ambient"));
		}
		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cow.hurt"));
		}
		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.cow.death"));
		}
		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}
		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			// The base interaction runs first, but its return value is discarded: this method
			// returns true for every player and hand.
			super.func_184645_a(sourceentity, hand);
			// The (int) cast truncates toward zero rather than flooring, so 3.7 becomes 3 and -3.7
			// becomes -3, where flooring would give -4.
			int x = (int) this.func_226277_ct_();
			int y = (int) this.func_226278_cu_();
			int z = (int) this.func_226281_cx_();
			sourceentity.func_184586_b(hand);
			// This local shadows the static EntityType field for the rest of the method, so entity
			// here means this animal instance.
			Entity entity = this;
			World world = this.field_70170_p;
			{
				// CowMilkedProcedure receives its inputs by string key in a fresh map: entity, x,
				// y, z and world, with the coordinates boxed as Integer.
				HashMap<String, Object> dependencies = new HashMap<>();
				dependencies.put("entity", entity);
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				CowMilkedProcedure.executeProcedure(dependencies);
			}
			return true;
		}
		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// The first three attributes are set only when the map already holds them; the fourth
			// is registered if absent before the unconditional set that follows.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// Builds the offspring from the static type in the parent's world and casts it to
			// CustomEntity; the ageable argument is not used.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}
		public boolean func_70877_b(ItemStack stack) {
			// A null stack is rejected; otherwise only the values returned by func_77973_b are
			// compared, so stack size and other stack data play no part.
			if (stack == null)
				return false;
			if (new ItemStack(Items.field_151015_O, 1).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}

	}
}
