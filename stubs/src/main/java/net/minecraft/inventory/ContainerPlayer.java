// Stand-in for Minecraft 1.12.2 (not the real game): the player's own inventory screen: 0 craft result, 1-4 2x2 grid, 5-8 armour, 9-35 main, 36-44 hotbar, 45 off hand.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.util.NonNullList;

public class ContainerPlayer extends Container
{
	public InventoryCrafting field_75181_e = new InventoryCrafting(this, 2, 2);
	public InventoryBasic field_75179_f = new InventoryBasic("Result", false, 1);
	private final EntityPlayer field_82862_h;

	public ContainerPlayer(InventoryPlayer playerInventory, EntityPlayer player)
	{
		this.field_82862_h = player;
		this.func_75146_a(new SlotCrafting(player, this.field_75181_e, this.field_75179_f, 0, 154, 28));
		for(int i = 0; i < 2; i++)
		{
			for(int j = 0; j < 2; j++)
			{
				this.func_75146_a(new Slot(this.field_75181_e, j + i * 2, 98 + j * 18, 18 + i * 18));
			}
		}
		for(int k = 0; k < 4; k++)
		{
			// These are plain slots, so any item and stacks up to 64 fit; vanilla armour slots
			// accept only matching armour, one at a time.
			this.func_75146_a(new Slot(playerInventory, 39 - k, 8, 8 + k * 18));
		}
		for(int l = 0; l < 3; l++)
		{
			for(int j1 = 0; j1 < 9; j1++)
			{
				this.func_75146_a(new Slot(playerInventory, j1 + (l + 1) * 9, 8 + j1 * 18, 84 + l * 18));
			}
		}
		for(int i1 = 0; i1 < 9; i1++)
		{
			this.func_75146_a(new Slot(playerInventory, i1, 8 + i1 * 18, 142));
		}
		this.func_75146_a(new Slot(playerInventory, 40, 77, 62));
	}

	@Override
	public void func_75130_a(IInventory inventoryIn)
	{
		if(!this.field_82862_h.field_70170_p.field_72995_K)
		{
			this.field_75179_f.func_70299_a(0, CraftingManager.func_82787_a(this.field_75181_e, this.field_82862_h.field_70170_p));
		}
		super.func_75130_a(inventoryIn);
	}

	@Override
	public void func_75134_a(EntityPlayer playerIn)
	{
		super.func_75134_a(playerIn);
		this.field_75179_f.func_174888_l();
		if(!playerIn.field_70170_p.field_72995_K)
		{
			for(int i = 0; i < this.field_75181_e.func_70302_i_(); i++)
			{
				ItemStack stack = this.field_75181_e.func_70304_b(i);
				if(!stack.func_190926_b())
				{
					playerIn.field_71071_by.func_70441_a(stack);
				}
			}
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer playerIn)
	{
		return true;
	}

	@Override
	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		ItemStack ret = ItemStack.field_190927_a;
		Slot slot = this.field_75151_b.get(index);
		if(slot != null && slot.func_75216_d())
		{
			ItemStack stack = slot.func_75211_c();
			ret = stack.func_77946_l();
			boolean ok;
			// Unlike vanilla, shift-clicked armour and shields are never routed to a free armour
			// or off-hand slot first.
			if(index == 0)
			{
				ok = this.func_75135_a(stack, 9, 45, true);
			}
			else if(index < 9)
			{
				ok = this.func_75135_a(stack, 9, 45, false);
			}
			else if(index < 36)
			{
				ok = this.func_75135_a(stack, 36, 45, false);
			}
			else if(index < 45)
			{
				ok = this.func_75135_a(stack, 9, 36, false);
			}
			else
			{
				ok = this.func_75135_a(stack, 9, 45, false);
			}
			if(!ok)
			{
				return ItemStack.field_190927_a;
			}
			if(stack.func_190926_b())
			{
				slot.func_75215_d(ItemStack.field_190927_a);
			}
			else
			{
				slot.func_75218_e();
			}
			if(stack.func_190916_E() == ret.func_190916_E())
			{
				return ItemStack.field_190927_a;
			}
			ItemStack taken = slot.func_190901_a(playerIn, ret);
			if(index == 0)
			{
				return taken;
			}
		}
		return ret;
	}

	/** The result slot: taking the result uses up one of each grid stack. */
	public static class SlotCrafting extends Slot
	{
		private final InventoryCrafting craftMatrix;
		private final EntityPlayer player;

		public SlotCrafting(EntityPlayer player, InventoryCrafting craftingInventory, IInventory inventoryIn, int slotIndex, int xPosition, int yPosition)
		{
			super(inventoryIn, slotIndex, xPosition, yPosition);
			this.player = player;
			this.craftMatrix = craftingInventory;
		}

		@Override
		public boolean func_75214_a(ItemStack stack)
		{
			return false;
		}

		@Override
		public ItemStack func_190901_a(EntityPlayer thePlayer, ItemStack stack)
		{
			NonNullList<ItemStack> remaining = CraftingManager.func_180303_b(this.craftMatrix, thePlayer.field_70170_p);
			for(int i = 0; i < remaining.size(); i++)
			{
				ItemStack inGrid = this.craftMatrix.func_70301_a(i);
				ItemStack rest = remaining.get(i);
				if(!inGrid.func_190926_b())
				{
					this.craftMatrix.func_70298_a(i, 1);
					inGrid = this.craftMatrix.func_70301_a(i);
				}
				if(!rest.func_190926_b())
				{
					if(inGrid.func_190926_b())
					{
						this.craftMatrix.func_70299_a(i, rest);
					}
					else
					{
						// Vanilla first grows a matching grid stack with the remainder and drops
						// it when the inventory is full; this stub always adds it to the
						// inventory.
						this.player.field_71071_by.func_70441_a(rest);
					}
				}
			}
			return stack;
		}
	}
}
