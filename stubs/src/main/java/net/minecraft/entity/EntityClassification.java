// Stand-in for the game's EntityClassification: the spawn list a mob belongs to.
package net.minecraft.entity;

public enum EntityClassification {
	MONSTER, CREATURE, WATER_CREATURE
}
