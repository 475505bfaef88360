/*
 * Minecraft container holding a PlayField, given either at construction or later through
 * initialize; the initialized flag is false until initialize has run, and playField stays null
 * until then.
 */
package de.brineza.dueling.duel;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

public class ContainerPlayField extends Container
{
	/*
	 * Contains a PlayField
	 */
	
	public PlayField playField;
	public boolean initialized;
	
	public ContainerPlayField(PlayField playField)
	{
		this.initialize(playField);
	}
	
	public ContainerPlayField()
	{
		this.initialized = false;
	}
	
	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}
	
	public void initialize(PlayField playField)
	{
		this.playField = playField;
		this.initialized = true;
	}
}
