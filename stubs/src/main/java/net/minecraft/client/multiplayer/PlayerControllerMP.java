// Stand-in for Minecraft 1.12.2 (not the real game): what the client does for slot clicks and item/block use: acts locally and sends the action to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PlayerControllerMP
{
	private final NetHandlerPlayClient connection;

	public PlayerControllerMP(NetHandlerPlayClient netHandler)
	{
		this.connection = netHandler;
	}

	public ItemStack func_187098_a(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player)
	{
		ItemStack stack = player.field_71070_bA.func_75144_a(slotId, mouseButton, type, player);
		// Unlike the game's packet, this sends neither the resulting stack nor a transaction
		// number.
		this.connection.standin.sendClickWindow(windowId, slotId, mouseButton, type);
		return stack;
	}

	public EnumActionResult func_187101_a(EntityPlayer player, World worldIn, EnumHand hand)
	{
		// The game first returns PASS for a spectator, and for an item on cooldown.
		this.connection.standin.sendUseItem(hand);
		ItemStack stack = player.func_184586_b(hand);
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.func_77957_a(worldIn, player, hand);
		ItemStack after = result.func_188398_b();
		if(after != stack || after.func_190916_E() != count)
		{
			player.func_184611_a(hand, after);
		}
		return result.func_188397_a();
	}

	public EnumActionResult func_187099_a(EntityPlayerSP player, WorldClient worldIn, BlockPos pos, EnumFacing direction, Vec3d vec, EnumHand hand)
	{
		float hitX = (float) (vec.field_72450_a - pos.func_177958_n());
		float hitY = (float) (vec.field_72448_b - pos.func_177956_o());
		float hitZ = (float) (vec.field_72449_c - pos.func_177952_p());
		EnumActionResult result = EnumActionResult.PASS;
		boolean activated = false;
		// Sneaking always skips the block here; the game still activates it if both hands are
		// empty.
		if(!player.func_70093_af())
		{
			IBlockState state = worldIn.func_180495_p(pos);
			activated = state.func_177230_c().func_180639_a(worldIn, pos, state, player, hand, direction, hitX, hitY, hitZ);
			if(activated)
			{
				result = EnumActionResult.SUCCESS;
			}
		}
		this.connection.standin.sendUseItemOn(pos, direction, hand, hitX, hitY, hitZ);
		if(!activated)
		{
			ItemStack stack = player.func_184586_b(hand);
			if(!stack.func_190926_b())
			{
				int meta = stack.func_77960_j();
				int count = stack.func_190916_E();
				result = stack.func_179546_a(player, worldIn, pos, hand, direction, hitX, hitY, hitZ);
				if(player.field_71075_bZ.field_75098_d)
				{
					stack.func_77964_b(meta);
					stack.func_190920_e(count);
				}
			}
		}
		return result;
	}
}
