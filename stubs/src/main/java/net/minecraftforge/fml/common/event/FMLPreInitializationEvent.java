// Stand-in for Forge 1.12.2 (not the real Forge): pre-initialisation: the mod's log and config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent extends FMLStateEvent
{
	private final Logger modLog;
	private final File configDirectory;

	public FMLPreInitializationEvent(Logger modLog, File configDirectory)
	{
		this.modLog = modLog;
		this.configDirectory = configDirectory;
	}

	public Logger getModLog()
	{
		return this.modLog;
	}

	public File getModConfigurationDirectory()
	{
		return this.configDirectory;
	}
}
