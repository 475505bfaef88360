package de.brineza.dueling;

import de.brineza.dueling.set.EntityVillagerCards;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

/**
 * /forcerotation: every loaded card trader moves on to its next offers, as it does at midnight.
 */
public class CommandForceRotation extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "forcerotation";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/forcerotation";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		int count = 0;
		
		// Only entities already in a world's list are reached, so traders that are not loaded keep
		// their current offers.
		for(World world : server.field_71305_c)
		{
			for(Entity entity : world.field_72996_f)
			{
				if(entity instanceof EntityVillagerCards)
				{
					EntityVillagerCards villager = (EntityVillagerCards) entity;
					// A trader nobody has traded with yet has no offers to move on from.
					if(villager.current == null)
					{
						villager.init();
					}
					else
					{
						villager.setNextOffer();
					}
					// Initialised and rotated traders are counted alike, and the reply shows 0
					// when none is loaded.
					count++;
				}
			}
		}
		
		sender.func_145747_a(new TextComponentString("Rotated the offers of " + count + " card traders."));
	}
}
