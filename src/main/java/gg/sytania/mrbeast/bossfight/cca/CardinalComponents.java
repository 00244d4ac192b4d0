/*
 * Declares the keys for the mod's four components and tells the component library how to build
 * them. The keys are created once, when the class loads. The library then calls the two register
 * methods, which attach the objective component to each class_1937 and the other three to
 * entities.
 */
package gg.sytania.mrbeast.bossfight.cca;

import dev.onyxstudios.cca.api.v3.component.ComponentKey;
import dev.onyxstudios.cca.api.v3.component.ComponentRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.entity.EntityComponentInitializer;
import dev.onyxstudios.cca.api.v3.entity.RespawnCopyStrategy;
import dev.onyxstudios.cca.api.v3.world.WorldComponentFactoryRegistry;
import dev.onyxstudios.cca.api.v3.world.WorldComponentInitializer;

import gg.sytania.mrbeast.bossfight.MrBeastBossFight50kMod;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class CardinalComponents implements EntityComponentInitializer, WorldComponentInitializer {

	public static final ComponentKey<CurrentObjectiveWorldComponent> OBJECTIVE = ComponentRegistry.getOrCreate(new class_2960("mrbeastbossfight50k", "objective"), CurrentObjectiveWorldComponent.class);
	public static final ComponentKey<BackPartComponent> BACK_PART_COMPONENT = ComponentRegistry.getOrCreate(MrBeastBossFight50kMod.id("backpart"), BackPartComponent.class);
	public static final ComponentKey<ManCannonComponent> MAN_CANNON_COMPONENT = ComponentRegistry.getOrCreate(MrBeastBossFight50kMod.id("mancannon"), ManCannonComponent.class);
	public static final ComponentKey<SlowFallComponent> SLOW_FALL_COMPONENT = ComponentRegistry.getOrCreate(MrBeastBossFight50kMod.id("slowfall"), SlowFallComponent.class);

	@Override
	public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
		registry.register(OBJECTIVE, CurrentObjectiveWorldComponent::new);
	}

	@Override
	public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {
		// Back part and slow fall attach only to class_1657. The back part uses CHARACTER, so the
		// choice carries over to the respawned player, while slow fall uses NEVER_COPY and starts
		// false again.
		registry.beginRegistration(class_1657.class, BACK_PART_COMPONENT)
				.respawnStrategy(RespawnCopyStrategy.CHARACTER)
				.end(BackPartComponent::new);
		// Registered on class_1297 rather than class_1657, so any entity of that class or a
		// subclass gets its own arc state, and that state is dropped on respawn.
		registry.beginRegistration(class_1297.class, MAN_CANNON_COMPONENT)
				.respawnStrategy(RespawnCopyStrategy.NEVER_COPY)
				.end(ManCannonComponent::new);
		registry.beginRegistration(class_1657.class, SLOW_FALL_COMPONENT)
				.respawnStrategy(RespawnCopyStrategy.NEVER_COPY)
				.end(SlowFallComponent::new);
	}
}
