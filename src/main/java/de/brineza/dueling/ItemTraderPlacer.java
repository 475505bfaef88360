/*
 * Spawns a card trader in the block next to the clicked face when the item is used on a block,
 * with the librarian look and the configured freeze flag, and uses up one item unless the player
 * is in creative mode.
 */
package de.brineza.dueling;

import de.brineza.dueling.set.EntityVillagerCards;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Trader egg: places a card trader on the clicked face, frozen when villagersFreeze is set.
 */
public class ItemTraderPlacer extends Item
{
	/**
	 * The trader wears the librarian's look.
	 */
	public static final int PROFESSION = 1;
	
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		// The entity is spawned only on the server, so no client-only copy appears; both sides
		// still return SUCCESS.
		if(!worldIn.field_72995_K)
		{
			BlockPos spawn = pos.func_177972_a(facing);
			EntityVillagerCards villager = new EntityVillagerCards(worldIn, PROFESSION, Dueling.villagersFreeze);
			// Adding 0.5 to x and z stands the trader in the middle of the block, with its feet on
			// the block's floor.
			villager.func_70012_b(spawn.func_177958_n() + 0.5D, spawn.func_177956_o(), spawn.func_177952_p() + 0.5D, 0.0F, 0.0F);
			worldIn.func_72838_d(villager);
			
			if(!player.field_71075_bZ.field_75098_d)
			{
				player.func_184586_b(hand).func_190918_g(1);
			}
		}
		
		return EnumActionResult.SUCCESS;
	}
}
