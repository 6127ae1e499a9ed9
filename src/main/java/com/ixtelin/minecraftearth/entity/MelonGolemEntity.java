/*
 * Defines a hostile melee mob and wires it into mod loading. initElements builds and names the
 * EntityType, stores it in the static entity field, and queues suppliers for it and a matching
 * spawn egg. On the client, registerModels binds a MobRenderer that draws ModelSnowGolem with one
 * fixed texture. The constructor registers the element on the mod event bus so that the subscribed
 * model hook runs. CustomEntity's packet constructor and the renderer both read the static entity
 * field, so initElements must run before either is used.
 */
package com.ixtelin.minecraftearth.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.ixtelin.minecraftearth.MinecraftEarthModElements;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@MinecraftEarthModElements.ModElement.Tag
public class MelonGolemEntity extends MinecraftEarthModElements.ModElement {
	/**
	 * Shared by the registration suppliers, the renderer registration and the packet constructor;
	 * it stays null until initElements assigns it.
	 */
	public static EntityType entity = null;
	public MelonGolemEntity(MinecraftEarthModElements instance) {
		super(instance, 15);
		// Without this registration the @SubscribeEvent method below would never receive
		// ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Classified as MONSTER with the size pair 0.6 by 1.8. The same constructor reference
		// serves both normal creation and the client factory. Clients are tracked within a range
		// of 64 and updated every 3 ticks.
		entity = EntityType.Builder.<MelonGolemEntity.CustomEntity>func_220322_a(MelonGolemEntity.CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(MelonGolemEntity.CustomEntity::new)

				.func_220321_a(0.6f, 1.8f).func_206830_a("melon_golem").setRegistryName("melon_golem");
		// Registered as a supplier, so entity is read when the lambda runs, after the assignment
		// above, rather than captured as null.
		elements.entities.add(() -> entity);
		// The two integers are the egg's colors. The egg reuses the entity's registry name, once
		// in the item registry and once in the entity registry.
		elements.items.add(() -> new SpawnEggItem(entity, -1, -13395712, new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("melon_golem"));
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance gets the same texture whatever entity is passed in; 0.5 is the shadow
		// size given to MobRenderer.
		RenderingRegistry.registerEntityRenderingHandler(entity,
				renderManager -> new MobRenderer(renderManager, new ModelSnowGolem(), 0.5f) {
					@Override
					public ResourceLocation func_110775_a(Entity entity) {
						return new ResourceLocation("minecraft_earth:textures/melon_golem.png");
					}
				});
	}
	/**
	 * The runtime mob: a CreatureEntity with its own goals, sounds and attributes.
	 */
	public static class CustomEntity extends CreatureEntity {
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			// Client-side spawn path; it ignores the packet contents and takes the type from the
			// static field.
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);

		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// The target selector and the goal selector keep separate priority lists, where lower
			// numbers win. Any MobEntity can become a target, and whoever hurt it is picked up at
			// priority 3.
			this.field_70715_bh.func_75776_a(1, new NearestAttackableTargetGoal(this, MobEntity.class, false, false));
			// Melee runs at 1.2 times base speed at priority 1, ahead of wandering at 2, so an
			// acquired target pre-empts random walking.
			this.field_70714_bg.func_75776_a(1, new MeleeAttackGoal(this, 1.2, false));
			this.field_70714_bg.func_75776_a(2, new RandomWalkingGoal(this, 1));
			this.field_70715_bh.func_75776_a(3, new HurtByTargetGoal(this));
			this.field_70714_bg.func_75776_a(4, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(5, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
		}

		@Override
		public SoundEvent func_184639_G() {
			// Each sound is looked up by name in the Forge registry on every call rather than
			// cached; the names point at snow golem sounds.
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snow_golem.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snow_golem.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.snow_golem.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1f;
		}

		@Override
		protected void func_110147_ax() {
			super.func_110147_ax();
			// Each base value is set only when the attribute already exists. The exception is the
			// last one, which is added first if missing, so the unconditional set below never
			// meets null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.2);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(4.0);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0.0);
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(0.0);
		}
	}

	/**
	 * Five parts are built once in the constructor and drawn in a fixed order; only the head is
	 * posed per frame.
	 */
	public static class ModelSnowGolem extends EntityModel<Entity> {
		private final ModelRenderer head;
		private final ModelRenderer left_hand;
		private final ModelRenderer right_hand;
		private final ModelRenderer body;
		private final ModelRenderer body_bottom;
		public ModelSnowGolem() {
			field_78090_t = 64;
			field_78089_u = 64;

			head = new ModelRenderer(this);
			head.func_78793_a(0.0F, 4.0F, 0.0F);
			head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, -0.5F, true);
			// A second head box of the same 8x8x8 size, with another texture offset, sits 1.5
			// units higher and has a larger final float (1.1 against -0.5).
			head.func_78784_a(32, 8).func_228303_a_(-4.0F, -9.5F, -4.0F, 8.0F, 8.0F, 8.0F, 1.1F, true);

			left_hand = new ModelRenderer(this);
			left_hand.func_78793_a(-5.0F, 7.0F, 0.0F);
			// The hands mirror each other: pivots at x -5 and 5, third angle -0.7854 and 0.7854
			// (about π/4), and boxes reaching 12 units from the pivot toward opposite sides.
			setRotationAngle(left_hand, 0.0F, 0.0F, -0.7854F);
			left_hand.func_78784_a(32, 0).func_228303_a_(-11.0F, -1.0F, -1.0F, 12.0F, 2.0F, 2.0F, -0.5F, true);

			right_hand = new ModelRenderer(this);
			right_hand.func_78793_a(5.0F, 7.0F, 0.0F);
			setRotationAngle(right_hand, 0.0F, 0.0F, 0.7854F);
			right_hand.func_78784_a(32, 0).func_228303_a_(-1.0F, -1.0F, -1.0F, 12.0F, 2.0F, 2.0F, -0.5F, true);

			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 13.0F, 0.0F);
			body.func_78784_a(0, 16).func_228303_a_(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, -0.5F, true);

			body_bottom = new ModelRenderer(this);
			body_bottom.func_78793_a(0.0F, 24.0F, 0.0F);
			body_bottom.func_78784_a(0, 36).func_228303_a_(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, -0.5F, true);
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder	buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Each part draws with the same matrix, buffer, light and overlay.
			head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			left_hand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			right_hand.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			body_bottom.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * Writes the three angles straight into the part's fields, replacing any earlier values.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}

		@Override
		public void func_225597_a_(Entity e, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch){
			// Divides by 180/π to turn degrees into radians, so 90 becomes about 1.5708. The limb
			// and age arguments are not used, so the arms and body never move.
			this.head.field_78796_g = netHeadYaw / (180F / (float)Math.PI);
			this.head.field_78795_f = headPitch / (180F / (float)Math.PI);
		}
	}
}
