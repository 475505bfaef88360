// Stand-in for Forge 1.12.2 (not the real Forge): mod channels and GUI handlers.
package net.minecraftforge.fml.common.network;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry
{
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new LinkedHashMap<Object, IGuiHandler>();
	private final Map<String, SimpleNetworkWrapper> channels = new LinkedHashMap<String, SimpleNetworkWrapper>();

	public SimpleNetworkWrapper newSimpleChannel(String name)
	{
		if(this.channels.containsKey(name))
		{
			throw new RuntimeException("Channel " + name + " already registered");
		}
		SimpleNetworkWrapper channel = new SimpleNetworkWrapper(name);
		this.channels.put(name, channel);
		return channel;
	}

	public SimpleNetworkWrapper getChannel(String name)
	{
		return this.channels.get(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler)
	{
		// Any object is accepted as the key here, while Forge throws unless it is a loaded mod's
		// instance.
		this.guiHandlers.put(mod, handler);
	}

	public IGuiHandler getGuiHandler(Object mod)
	{
		return this.guiHandlers.get(mod);
	}
}
