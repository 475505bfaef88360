// Stand-in for Forge 1.12.2 (not the real Forge): base of the mod lifecycle events.
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public abstract class FMLStateEvent
{
	public Side getSide()
	{
		return FMLCommonHandler.instance().getSide();
	}
}
