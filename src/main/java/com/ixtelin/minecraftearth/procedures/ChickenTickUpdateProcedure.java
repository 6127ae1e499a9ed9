/*
 * Applies a status effect to the living entity passed under the "entity" key, and prints an error
 * when that key is absent.
 */
package com.ixtelin.minecraftearth.procedures;

import com.ixtelin.minecraftearth.MinecraftEarthModElements;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

@MinecraftEarthModElements.ModElement.Tag
public class ChickenTickUpdateProcedure extends MinecraftEarthModElements.ModElement {
   public ChickenTickUpdateProcedure(MinecraftEarthModElements instance) {
      super(instance, 2);
   }

   /**
    * Reads only the "entity" key; a null map would throw NullPointerException at the first lookup.
    */
   public static void executeProcedure(HashMap<String, Object> dependencies) {
      if (dependencies.get("entity") == null) {
         System.err.println("Failed to load dependency entity for procedure ChickenTickUpdate!");
      } else {
         // A non-null value that is not an Entity makes this cast throw ClassCastException.
         Entity entity = (Entity)dependencies.get("entity");
         // Entities that are not living are skipped without any message, unlike a missing key.
         if(entity instanceof LivingEntity) {
             // One-tick ambient effect without particles, reapplied on every tick update
             ((LivingEntity)entity).func_195064_c(new EffectInstance(Effects.field_204839_B, 1, 1, true, false));
         }

      }
   }
}
