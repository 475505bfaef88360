// Stand-in for Forge 1.12.2 (not the real Forge): post-initialisation.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent extends FMLStateEvent
{
}
