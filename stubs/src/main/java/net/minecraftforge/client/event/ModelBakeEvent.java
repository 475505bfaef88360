// Stand-in for Forge 1.12.2 (not the real Forge): models were baked; the registry may be changed.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Forge's event also gives the model manager and model loader.
 */
public class ModelBakeEvent extends Event
{
	private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

	public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry)
	{
		this.modelRegistry = modelRegistry;
	}

	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry()
	{
		return this.modelRegistry;
	}
}
