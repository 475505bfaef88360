package de.brineza.dueling;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * The info item, icon of the mod's creative tab: right click shows the info screen (GUI 2), which
 * exists on the client only.
 */
public class ItemInfo extends Item
{
	public ItemInfo()
	{
		super();
		this.func_77625_d(1);
	}
	
	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		if(worldIn.field_72995_K)
		{
			// The info screen is opened on the client only. No block is involved, so the
			// coordinates are 0, 0, 0.
			playerIn.openGui(Dueling.instance, 2, worldIn, 0, 0, 0);
		}
		
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, playerIn.func_184586_b(handIn));
	}
}
