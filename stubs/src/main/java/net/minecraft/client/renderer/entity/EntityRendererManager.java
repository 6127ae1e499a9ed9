// Stand-in for the game's EntityRendererManager: the host hands it to each render factory.
package net.minecraft.client.renderer.entity;

public class EntityRendererManager {
}
