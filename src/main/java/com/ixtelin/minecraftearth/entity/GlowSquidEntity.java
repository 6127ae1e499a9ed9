/*
 * Defines a water mob type built on the vanilla squid. initElements builds and queues the entity
 * type and its spawn egg, init adds it to every biome's spawn list and sets its in-water spawn
 * rule, and registerModels attaches a client renderer. The static entity field is shared by all of
 * these and by CustomEntity's packet constructor, so initElements must run first. CustomEntity
 * replaces the squid's steering with its own movement controller and swimmer navigator. The
 * renderer draws ModelSquid twice: once lit normally and once through GlowingLayer at full
 * brightness.
 */
package com.ixtelin.minecraftearth.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.ixtelin.minecraftearth.MinecraftEarthModElements;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntitySpawnPlacementRegistry;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.pathfinding.SwimmerPathNavigator;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IWorldReader;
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
public class GlowSquidEntity extends MinecraftEarthModElements.ModElement {
	/**
	 * Stays null until initElements runs; init, registerModels and the packet constructor all read
	 * it afterwards.
	 */
	public static EntityType entity = null;
	public GlowSquidEntity(MinecraftEarthModElements instance) {
		super(instance, 10);
		// Registering on the mod event bus is what lets registerModels receive ModelRegistryEvent.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@Override
	public void initElements() {
		// Builds the type with a 0.8 by 0.8 box and gives both the normal factory and the client
		// packet factory a CustomEntity constructor; the build id and the registry name are both
		// glow_squid.
		entity = EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.WATER_CREATURE)
				.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
				.setCustomClientFactory(CustomEntity::new)
				.func_220321_a(0.8f, 0.8f).func_206830_a("glow_squid").setRegistryName("glow_squid");
		elements.entities.add(() -> entity);
		// The egg is made inside a supplier, so it reads entity when the supplier runs rather than
		// now; the two ints are the egg's two colours.
		elements.items.add(() -> new SpawnEggItem(entity, -13369345, -16724788,
				new Item.Properties().func_200916_a(ItemGroup.field_78026_f)).setRegistryName("glow_squid"));
	}

	@Override
	public void init(FMLCommonSetupEvent event) {
		// Every registered biome gets the same entry, not only water ones: weight 20, with minimum
		// and maximum group size both 4, so groups are always exactly 4.
		for (Biome biome : ForgeRegistries.BIOMES.getValues()) {
			biome.func_76747_a(EntityClassification.WATER_CREATURE)
					.add(new Biome.SpawnListEntry(entity, 20, 4, 4));
		}
		// Spawns must be in water, are positioned using the motion-blocking-without-leaves
		// heightmap, and must pass the vanilla squid's own spawn predicate.
		EntitySpawnPlacementRegistry.func_209343_a(entity, EntitySpawnPlacementRegistry.PlacementType.IN_WATER,
				Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, SquidEntity::func_223365_b);
	}
	public static class CustomEntity extends SquidEntity {

		/**
		 * Used when the client spawns the entity from a network packet; it ignores the packet and
		 * builds from the static type, which must already be set.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			field_70728_aV = 0;
			func_94061_f(false);
			// Replaces the inherited controller; the goals and navigator set targets, and this
			// turns them into yaw, speed and vertical velocity each tick.
			field_70765_h = new MovementController(this) {
				public void func_75641_c() {
					// Each tick the fluid check holds, 0.005 is added to vertical velocity whether
					// or not the entity is moving, giving a slow upward drift.
					if (CustomEntity.this.func_208600_a(FluidTags.field_206959_a)) {
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, 0.005D, 0.0D));
					}

					// Steering runs only while a MOVE_TO target is set and the navigator check is
					// false; otherwise the else branch zeroes the speed.
					if (this.field_188491_h == MovementController.Action.MOVE_TO && !CustomEntity.this.func_70661_as().func_75500_f()) {
						double dx = this.field_75646_b - CustomEntity.this.func_226277_ct_();
						double dy = this.field_75647_c - CustomEntity.this.func_226278_cu_();
						double dz = this.field_75644_d - CustomEntity.this.func_226281_cx_();
						// Normalises the vertical delta by the full distance, so dy is the sine of
						// the climb angle and lies in [-1, 1]; with deltas (3, 4, 0) it becomes
						// 0.8.
						dy = dy / MathHelper.func_76133_a(dx * dx + dy * dy + dz * dz);
						// Heading is atan2(dz, dx) in degrees minus 90, and the yaw turns toward
						// it by at most 90 degrees per tick; a target straight along +z (dx 0, dz
						// 1) gives 90 - 90 = 0. Body yaw is then copied so body and head face the
						// same way.
						CustomEntity.this.field_70177_z = this.func_75639_a(CustomEntity.this.field_70177_z, (float) (MathHelper.func_181159_b(dz, dx) * (180F / (float) Math.PI)) - 90.0F, 90.0F);
						CustomEntity.this.field_70761_aq = CustomEntity.this.field_70177_z;
						// Speed moves an eighth of the way toward the requested speed times the
						// attribute set to 0.3 below: from rest with a requested 1.0 it becomes
						// 0.125 * 0.3 = 0.0375, and it nears 0.3 over later ticks.
						CustomEntity.this.func_70659_e(MathHelper.func_219799_g(0.125F, CustomEntity.this.func_70689_ay(), (float) (this.field_75645_e * CustomEntity.this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e())));
						// The vertical push is speed times the climb sine times 0.1, so at speed
						// 0.3 with dy 0.8 it adds 0.024 per tick.
						CustomEntity.this.func_213317_d(CustomEntity.this.func_213322_ci().func_72441_c(0.0D, CustomEntity.this.func_70689_ay() * dy * 0.1D, 0.0D));
					} else {
						// With no target the entity stops pushing forward, though the upward drift
						// above still applies.
						CustomEntity.this.func_70659_e(0.0F);
					}
				}
			};
			// A swimmer navigator replaces the inherited one so paths are planned through water.
			this.field_70699_by = new SwimmerPathNavigator(this, world);
		}

		@Override
		protected void func_184651_r() {
			// The squid's own goals go in first; these two sit at priorities 1 and 2, where a
			// lower number wins. Random swimming uses speed 1.0 and interval 40, and panic uses
			// 1.2.
			super.func_184651_r();
			this.field_70714_bg.func_75776_a(1, new RandomSwimmingGoal(this, 1.0D, 40));
			this.field_70714_bg.func_75776_a(2, new PanicGoal(this, 1.2D));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223222_a_;
		}

		@Override
		protected void func_213333_a(DamageSource source, int looting, boolean recentlyHitIn) {
			super.func_213333_a(source, looting, recentlyHitIn);
			// One extra item is dropped on top of whatever the superclass drops, whatever the
			// looting level.
			this.func_199701_a_(new ItemStack(Items.field_196136_br, 1));
		}

		@Override
		public SoundEvent func_184639_G() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.squid.ambient"));
		}

		@Override
		public SoundEvent func_184601_bQ(DamageSource ds) {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.squid.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.squid.death"));
		}

		@Override
		protected float func_70599_aP() {
			return 1.0F;
		}

		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Damage from this one source is refused by returning false; every other source takes
			// the normal path.
			if (source == DamageSource.field_76369_e) {
				return false;
			}
			return super.func_70097_a(source, amount);
		}

		@Override
		protected void func_110147_ax() {
			// Base values are set after the superclass registers its attributes, and each is
			// null-checked because only registered attributes can be set. The first one is the
			// attribute the movement controller multiplies speed by.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(10);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// Registered here if missing, so the unchecked set on the next line cannot hit null.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		public boolean func_70648_aU() {
			return true;
		}

		public boolean func_205019_a(IWorldReader worldreader) {
			// Passes this entity and a shape built from its current bounding box to the world's
			// check, and returns that result.
			return worldreader.func_195585_a(this, VoxelShapes.func_197881_a(this.func_174813_aQ()));
		}

		public boolean func_96092_aw() {
			return false;
		}
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void registerModels(ModelRegistryEvent event) {
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			// Shadow radius is 0.5; the instance initializer adds GlowingLayer as each renderer is
			// built, so every instance gets the full-bright pass.
			return new MobRenderer(renderManager, new ModelSquid(), 0.5f) {
				{
					this.func_177094_a(new GlowingLayer(this));
				}

				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("minecraft_earth:textures/glow_squid.png");
				}
			};
		});
	}

	@OnlyIn(Dist.CLIENT)
	private static class GlowingLayer<T extends Entity, M extends EntityModel<T>> extends LayerRenderer<T, M> {
		public GlowingLayer(IEntityRenderer<T, M> renderer) {
			super(renderer);
		}

		@Override
		public void func_225628_a_(MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn, T entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
			// Binds the same texture as the base renderer through its own render type, so the
			// whole model is drawn a second time.
			IVertexBuilder ivertexbuilder = bufferIn.getBuffer(RenderType.func_228652_i_(new ResourceLocation(
					"minecraft_earth:textures/glow_squid.png")));
			// 15728640 packs sky light 15 with block light 0; with the eyes render type this layer
			// draws at full brightness whatever the real light.
			this.func_215332_c().func_225598_a_(matrixStackIn, ivertexbuilder, 15728640, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
		}
	}

	/**
	 * A fixed nine-part mesh: one body box and eight 2x18x2 tentacles that share texture offset
	 * (48, 0).
	 */
	public static class ModelSquid extends EntityModel<Entity> {
		private final ModelRenderer body;
		private final ModelRenderer tentacle1;
		private final ModelRenderer tentacle2;
		private final ModelRenderer tentacle3;
		private final ModelRenderer tentacle4;
		private final ModelRenderer tentacle5;
		private final ModelRenderer tentacle6;
		private final ModelRenderer tentacle7;
		private final ModelRenderer tentacle8;
		public ModelSquid() {
			// The texture is 64 by 32, and the UV offsets below must fall inside it.
			field_78090_t = 64;
			field_78089_u = 32;
			body = new ModelRenderer(this);
			body.func_78793_a(0.0F, 24.0F, 0.0F);
			// The body is 12 by 16 by 12, centred on x and z and pivoted at y 24; the tentacles
			// hang from pivots at y 31.
			body.func_78784_a(0, 0).func_228303_a_(-6.0F, -8.0F, -6.0F, 12.0F, 16.0F, 12.0F, 0.0F, true);
			tentacle1 = new ModelRenderer(this);
			tentacle1.func_78793_a(5.0F, 31.0F, 0.0F);
			tentacle1.func_78784_a(48, 0).func_228303_a_(-11.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle2 = new ModelRenderer(this);
			tentacle2.func_78793_a(3.5F, 31.0F, -3.5F);
			tentacle2.func_78784_a(48, 0).func_228303_a_(-8.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle3 = new ModelRenderer(this);
			tentacle3.func_78793_a(0.0F, 31.0F, -5.0F);
			tentacle3.func_78784_a(48, 0).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle4 = new ModelRenderer(this);
			tentacle4.func_78793_a(-3.5F, 31.0F, -3.5F);
			tentacle4.func_78784_a(48, 0).func_228303_a_(6.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle5 = new ModelRenderer(this);
			tentacle5.func_78793_a(10.0F, 31.0F, -5.0F);
			// Tentacle 5 turns a quarter turn (1.5708 radians) around y, and tentacle 7 below
			// turns a half turn (3.1416), so their box offsets are in rotated axes.
			setRotationAngle(tentacle5, 0.0F, 1.5708F, 0.0F);
			tentacle5.func_78784_a(48, 0).func_228303_a_(-6.0F, 0.0F, -6.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle6 = new ModelRenderer(this);
			tentacle6.func_78793_a(-3.5F, 31.0F, 3.5F);
			tentacle6.func_78784_a(48, 0).func_228303_a_(6.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle7 = new ModelRenderer(this);
			tentacle7.func_78793_a(0.0F, 31.0F, 1.65F);
			setRotationAngle(tentacle7, 0.0F, 3.1416F, 0.0F);
			tentacle7.func_78784_a(48, 0).func_228303_a_(-1.0F, 0.0F, -4.35F, 2.0F, 18.0F, 2.0F, 0.0F, true);
			tentacle8 = new ModelRenderer(this);
			tentacle8.func_78793_a(3.5F, 31.0F, 3.5F);
			tentacle8.func_78784_a(48, 0).func_228303_a_(-8.0F, 0.0F, -1.0F, 2.0F, 18.0F, 2.0F, 0.0F, true);
		}
		/**
		 * Left empty, so nothing animates and the tentacles keep the pose built in the
		 * constructor.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
			// Each part gets only the light and overlay; the colour and alpha arguments are not
			// passed to the parts.
			body.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle1.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle2.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle3.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle4.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle5.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle6.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle7.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			tentacle8.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}
		/**
		 * Writes the three angles, in radians, straight into the part; it is called only for the
		 * two rotated tentacles.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
