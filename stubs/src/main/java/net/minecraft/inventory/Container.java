// Stand-in for Minecraft 1.12.2 (not the real game): a screen's slots: slot clicks (pick up, place, shift-click, swap), merging, and sending changed slots to its listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

public abstract class Container
{
	public NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
	public List<Slot> field_75151_b = new ArrayList<Slot>();
	public int field_75152_c;
	protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

	protected Slot func_75146_a(Slot slot)
	{
		slot.field_75222_d = this.field_75151_b.size();
		this.field_75151_b.add(slot);
		this.field_75153_a.add(ItemStack.field_190927_a);
		return slot;
	}

	public void func_75132_a(IContainerListener listener)
	{
		if(this.field_75149_d.contains(listener))
		{
			throw new IllegalArgumentException("This container has that listener already");
		}
		this.field_75149_d.add(listener);
		listener.func_71110_a(this, this.func_75138_a());
		this.func_75142_b();
	}

	public NonNullList<ItemStack> func_75138_a()
	{
		NonNullList<ItemStack> list = NonNullList.func_191196_a();
		for(Slot slot : this.field_75151_b)
		{
			list.add(slot.func_75211_c());
		}
		return list;
	}

	public void func_75142_b()
	{
		for(int i = 0; i < this.field_75151_b.size(); i++)
		{
			ItemStack current = this.field_75151_b.get(i).func_75211_c();
			ItemStack old = this.field_75153_a.get(i);
			if(!ItemStack.func_77989_b(old, current))
			{
				ItemStack copy = current.func_77946_l();
				this.field_75153_a.set(i, copy);
				for(IContainerListener l : new ArrayList<IContainerListener>(this.field_75149_d))
				{
					l.func_71111_a(this, i, copy);
				}
			}
		}
	}

	public Slot func_75139_a(int slotId)
	{
		return this.field_75151_b.get(slotId);
	}

	public ItemStack func_82846_b(EntityPlayer playerIn, int index)
	{
		return ItemStack.field_190927_a;
	}

	private static boolean sameKind(ItemStack a, ItemStack b)
	{
		return a.func_77973_b() == b.func_77973_b() && (!a.func_77981_g() || a.func_77960_j() == b.func_77960_j()) && ItemStack.func_77970_a(a, b);
	}

	/** slotId -999 is outside the screen (the cursor stack is thrown away, there are no item entities). */
	public ItemStack func_75144_a(int slotId, int dragType, ClickType clickTypeIn, EntityPlayer player)
	{
		ItemStack ret = ItemStack.field_190927_a;
		InventoryPlayer inv = player.field_71071_by;
		// Vanilla also handles drag-spreading and double-click gathering in this method; this stub
		// has neither click kind, and a PICKUP or QUICK_MOVE with any other drag type changes
		// nothing.
		if((clickTypeIn == ClickType.PICKUP || clickTypeIn == ClickType.QUICK_MOVE) && (dragType == 0 || dragType == 1))
		{
			if(slotId == -999)
			{
				if(!inv.func_70445_o().func_190926_b())
				{
					if(dragType == 0)
					{
						inv.func_70437_b(ItemStack.field_190927_a);
					}
					else
					{
						inv.func_70445_o().func_190918_g(1);
					}
				}
			}
			else if(clickTypeIn == ClickType.QUICK_MOVE)
			{
				if(slotId < 0)
				{
					return ItemStack.field_190927_a;
				}
				Slot slot = this.field_75151_b.get(slotId);
				if(slot == null || !slot.func_82869_a(player))
				{
					return ItemStack.field_190927_a;
				}
				for(ItemStack moved = this.func_82846_b(player, slotId); !moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved); moved = this.func_82846_b(player, slotId))
				{
					ret = moved.func_77946_l();
				}
			}
			else
			{
				if(slotId < 0)
				{
					return ItemStack.field_190927_a;
				}
				Slot slot = this.field_75151_b.get(slotId);
				if(slot != null)
				{
					ItemStack inSlot = slot.func_75211_c();
					ItemStack cursor = inv.func_70445_o();
					if(!inSlot.func_190926_b())
					{
						ret = inSlot.func_77946_l();
					}
					if(inSlot.func_190926_b())
					{
						if(!cursor.func_190926_b() && slot.func_75214_a(cursor))
						{
							int n = dragType == 0 ? cursor.func_190916_E() : 1;
							n = Math.min(n, slot.func_178170_b(cursor));
							slot.func_75215_d(cursor.func_77979_a(n));
						}
					}
					else if(slot.func_82869_a(player))
					{
						if(cursor.func_190926_b())
						{
							int n = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
							inv.func_70437_b(slot.func_75209_a(n));
							if(inSlot.func_190926_b())
							{
								slot.func_75215_d(ItemStack.field_190927_a);
							}
							slot.func_190901_a(player, inv.func_70445_o());
						}
						else if(slot.func_75214_a(cursor))
						{
							if(sameKind(inSlot, cursor))
							{
								int n = dragType == 0 ? cursor.func_190916_E() : 1;
								n = Math.min(n, slot.func_178170_b(cursor) - inSlot.func_190916_E());
								n = Math.min(n, cursor.func_77976_d() - inSlot.func_190916_E());
								if(n > 0)
								{
									cursor.func_190918_g(n);
									inSlot.func_190917_f(n);
								}
							}
							else if(cursor.func_190916_E() <= slot.func_178170_b(cursor))
							{
								slot.func_75215_d(cursor);
								inv.func_70437_b(inSlot);
							}
						}
						else if(cursor.func_77976_d() > 1 && sameKind(inSlot, cursor))
						{
							int n = inSlot.func_190916_E();
							if(n + cursor.func_190916_E() <= cursor.func_77976_d())
							{
								cursor.func_190917_f(n);
								slot.func_75209_a(n);
								if(slot.func_75211_c().func_190926_b())
								{
									slot.func_75215_d(ItemStack.field_190927_a);
								}
								slot.func_190901_a(player, inv.func_70445_o());
							}
						}
					}
					slot.func_75218_e();
				}
			}
		}
		else if(clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9 && slotId >= 0)
		{
			Slot slot = this.field_75151_b.get(slotId);
			ItemStack hotbar = inv.func_70301_a(dragType);
			ItemStack inSlot = slot.func_75211_c();
			if(!hotbar.func_190926_b() || !inSlot.func_190926_b())
			{
				if(hotbar.func_190926_b())
				{
					if(slot.func_82869_a(player))
					{
						inv.func_70299_a(dragType, inSlot);
						slot.func_75215_d(ItemStack.field_190927_a);
						slot.func_190901_a(player, inSlot);
					}
				}
				else if(inSlot.func_190926_b())
				{
					if(slot.func_75214_a(hotbar))
					{
						int limit = slot.func_178170_b(hotbar);
						if(hotbar.func_190916_E() > limit)
						{
							slot.func_75215_d(hotbar.func_77979_a(limit));
						}
						else
						{
							slot.func_75215_d(hotbar);
							inv.func_70299_a(dragType, ItemStack.field_190927_a);
						}
					}
				}
				else if(slot.func_82869_a(player) && slot.func_75214_a(hotbar))
				{
					int limit = slot.func_178170_b(hotbar);
					if(hotbar.func_190916_E() > limit)
					{
						slot.func_75215_d(hotbar.func_77979_a(limit));
						slot.func_190901_a(player, inSlot);
						// Vanilla drops the old slot stack at the player when the inventory has no
						// room for it; no such drop happens here.
						inv.func_70441_a(inSlot);
					}
					else
					{
						slot.func_75215_d(hotbar);
						inv.func_70299_a(dragType, inSlot);
						slot.func_190901_a(player, inSlot);
					}
				}
			}
		}
		else if(clickTypeIn == ClickType.CLONE && player.field_71075_bZ.field_75098_d && inv.func_70445_o().func_190926_b() && slotId >= 0)
		{
			Slot slot = this.field_75151_b.get(slotId);
			if(slot != null && slot.func_75216_d())
			{
				ItemStack copy = slot.func_75211_c().func_77946_l();
				copy.func_190920_e(copy.func_77976_d());
				inv.func_70437_b(copy);
			}
		}
		else if(clickTypeIn == ClickType.THROW && inv.func_70445_o().func_190926_b() && slotId >= 0)
		{
			Slot slot = this.field_75151_b.get(slotId);
			if(slot != null && slot.func_75216_d() && slot.func_82869_a(player))
			{
				// The taken stack only goes to onTake and is then discarded; vanilla drops it into
				// the world as an item entity.
				ItemStack thrown = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
				slot.func_190901_a(player, thrown);
			}
		}
		return ret;
	}

	/** Puts the cursor stack back into the player's inventory. */
	public void func_75134_a(EntityPlayer playerIn)
	{
		InventoryPlayer inv = playerIn.field_71071_by;
		if(!inv.func_70445_o().func_190926_b())
		{
			// Vanilla drops the cursor stack at the player instead of adding it to the inventory.
			inv.func_70441_a(inv.func_70445_o());
			inv.func_70437_b(ItemStack.field_190927_a);
		}
	}

	public void func_75130_a(IInventory inventoryIn)
	{
		this.func_75142_b();
	}

	public void func_75141_a(int slotID, ItemStack stack)
	{
		this.func_75139_a(slotID).func_75215_d(stack);
	}

	public void func_190896_a(List<ItemStack> stacks)
	{
		for(int i = 0; i < stacks.size() && i < this.field_75151_b.size(); i++)
		{
			this.func_75139_a(i).func_75215_d(stacks.get(i));
		}
	}

	public abstract boolean func_75145_c(EntityPlayer playerIn);

	protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection)
	{
		boolean moved = false;
		int i = reverseDirection ? endIndex - 1 : startIndex;
		if(stack.func_77985_e())
		{
			while(!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex))
			{
				Slot slot = this.field_75151_b.get(i);
				ItemStack inSlot = slot.func_75211_c();
				if(!inSlot.func_190926_b() && sameKind(inSlot, stack))
				{
					int total = inSlot.func_190916_E() + stack.func_190916_E();
					int max = Math.min(slot.func_75219_a(), stack.func_77976_d());
					if(total <= max)
					{
						stack.func_190920_e(0);
						inSlot.func_190920_e(total);
						slot.func_75218_e();
						moved = true;
					}
					else if(inSlot.func_190916_E() < max)
					{
						stack.func_190918_g(max - inSlot.func_190916_E());
						inSlot.func_190920_e(max);
						slot.func_75218_e();
						moved = true;
					}
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		if(!stack.func_190926_b())
		{
			i = reverseDirection ? endIndex - 1 : startIndex;
			while(reverseDirection ? i >= startIndex : i < endIndex)
			{
				Slot slot = this.field_75151_b.get(i);
				if(slot.func_75211_c().func_190926_b() && slot.func_75214_a(stack))
				{
					slot.func_75215_d(stack.func_77979_a(Math.min(stack.func_190916_E(), slot.func_75219_a())));
					slot.func_75218_e();
					moved = true;
					break;
				}
				i += reverseDirection ? -1 : 1;
			}
		}
		return moved;
	}

	/** Comparator strength of an inventory tile entity (0 for anything else). */
	public static int func_178144_a(@Nullable TileEntity te)
	{
		return te instanceof IInventory ? func_94526_b((IInventory) te) : 0;
	}

	public static int func_94526_b(@Nullable IInventory inv)
	{
		if(inv == null)
		{
			return 0;
		}
		int used = 0;
		float fill = 0.0F;
		for(int j = 0; j < inv.func_70302_i_(); j++)
		{
			ItemStack stack = inv.func_70301_a(j);
			if(!stack.func_190926_b())
			{
				fill += (float) stack.func_190916_E() / (float) Math.min(inv.func_70297_j_(), stack.func_77976_d());
				used++;
			}
		}
		fill = fill / (float) inv.func_70302_i_();
		return (int) Math.floor(fill * 14.0F) + (used > 0 ? 1 : 0);
	}
}
