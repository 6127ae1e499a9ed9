// Stand-in for the game's Items: the vanilla items that the mod names.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Items {
	public static final Item field_151082_bd = item("beef");
	public static final Item field_151076_bf = item("chicken");
	public static final Item field_151147_al = item("porkchop");
	public static final Item field_196136_br = item("ink_sac");
	public static final Item field_151117_aB = item("milk_bucket");
	public static final Item field_151015_O = item("wheat");
	public static final Item field_151014_N = item("wheat_seeds");
	public static final Item field_151080_bb = item("pumpkin_seeds");
	public static final Item field_151081_bc = item("melon_seeds");
	public static final Item field_185163_cU = item("beetroot_seeds");
	public static final Item field_151172_bF = item("carrot");
	public static final Item field_151174_bG = item("potato");
	public static final Item field_185164_cV = item("beetroot");

	private static Item item(String name) {
		// Built and named in the minecraft namespace but never registered, unlike the game's
		// vanilla items.
		return new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
	}
}
