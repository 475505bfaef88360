/*
 * Subscribes to Forge's model bake event with a handler that does nothing with the event.
 */
package de.brineza.dueling;

import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class ModelBakeHandler
{
	@SubscribeEvent
	public void onModelBakeEvent(ModelBakeEvent event)
	{
		
	}
}
