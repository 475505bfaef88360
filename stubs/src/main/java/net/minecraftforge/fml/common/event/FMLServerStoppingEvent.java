// Stand-in for Forge 1.12.2 (not the real Forge): the server is stopping.
package net.minecraftforge.fml.common.event;

public class FMLServerStoppingEvent extends FMLStateEvent
{
}
