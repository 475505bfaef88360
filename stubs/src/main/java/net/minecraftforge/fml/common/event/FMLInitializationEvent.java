// Stand-in for Forge 1.12.2 (not the real Forge): initialisation.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent extends FMLStateEvent
{
}
