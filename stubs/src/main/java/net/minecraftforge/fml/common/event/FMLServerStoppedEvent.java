// Stand-in for Forge 1.12.2 (not the real Forge): the server has stopped.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppedEvent extends FMLStateEvent
{
}
