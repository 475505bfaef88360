// Stand-in for Forge 1.12.2 (not the real Forge): base of the mod lifecycle events.
package net.minecraftforge.fml.common.event;

public abstract class FMLStateEvent
{
}
