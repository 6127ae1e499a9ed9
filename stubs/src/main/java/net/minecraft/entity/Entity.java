// Stand-in for the game's Entity: a position, motion, yaw and a box in a world.
package net.minecraft.entity;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.Tag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity {
	public final World field_70170_p;
	private final EntityType<?> type;
	private final float width, height;
	private double x, y, z;
	private Vec3d motion = Vec3d.ZERO;
	public float field_70177_z;

	public Entity(EntityType<?> type, World world) {
		this.type = type;
		this.field_70170_p = world;
		width = type == null ? 0.0F : type.width;
		height = type == null ? 0.0F : type.height;
	}

	public EntityType<?> getType() {
		return type;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public Vec3d func_213322_ci() {
		return motion;
	}

	public void func_213317_d(Vec3d motion) {
		this.motion = motion;
	}

	public AxisAlignedBB func_174813_aQ() {
		return new AxisAlignedBB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
	}

	/** Whether the block at eye height holds the tag's fluid. */
	public boolean func_208600_a(Tag tag) {
		// Any tag but water gives false here, unlike the game, which checks the eye position for
		// any fluid tag.
		return tag == FluidTags.field_206959_a && field_70170_p.water.contains(new BlockPos(x, y + height * 0.85, z));
	}

	public boolean func_96092_aw() {
		return true;
	}

	public boolean func_70097_a(DamageSource source, float amount) {
		return false;
	}

	public void tick() {
		func_70030_z();
	}

	public void func_70030_z() {
	}

	/**
	 * No empty-stack or client-side check here; the game returns null in those cases and also sets
	 * a pickup delay on the drop.
	 */
	public ItemEntity func_199701_a_(ItemStack stack) {
		ItemEntity item = new ItemEntity(field_70170_p, x, y, z, stack);
		field_70170_p.func_217376_c(item);
		return item;
	}
}
