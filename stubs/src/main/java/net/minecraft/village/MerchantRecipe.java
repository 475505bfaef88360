// Stand-in for Minecraft 1.12.2 (not the real game): one trade: what is paid (one or two stacks), what is sold, uses and maximum uses.
package net.minecraft.village;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class MerchantRecipe
{
	private ItemStack itemToBuy;
	private ItemStack secondItemToBuy;
	private ItemStack itemToSell;
	private int toolUses;
	private int maxTradeUses;
	private boolean rewardsExp;

	public MerchantRecipe(NBTTagCompound tag)
	{
		this.func_77390_a(tag);
	}

	public MerchantRecipe(ItemStack buy1, ItemStack buy2, ItemStack sell, int toolUses, int maxTradeUses)
	{
		this.itemToBuy = buy1;
		this.secondItemToBuy = buy2;
		this.itemToSell = sell;
		this.toolUses = toolUses;
		this.maxTradeUses = maxTradeUses;
		this.rewardsExp = true;
	}

	public ItemStack func_77394_a()
	{
		return this.itemToBuy;
	}

	public ItemStack func_77396_b()
	{
		return this.secondItemToBuy;
	}

	public boolean func_77398_c()
	{
		return !this.secondItemToBuy.func_190926_b();
	}

	public ItemStack func_77397_d()
	{
		return this.itemToSell;
	}

	public int func_180321_e()
	{
		return this.toolUses;
	}

	public int func_180320_f()
	{
		return this.maxTradeUses;
	}

	public void func_77399_f()
	{
		this.toolUses++;
	}

	public boolean func_82784_g()
	{
		return this.toolUses >= this.maxTradeUses;
	}

	public void func_77390_a(NBTTagCompound tag)
	{
		this.itemToBuy = new ItemStack(tag.func_74775_l("buy"));
		this.itemToSell = new ItemStack(tag.func_74775_l("sell"));
		this.secondItemToBuy = tag.func_150297_b("buyB", 10) ? new ItemStack(tag.func_74775_l("buyB")) : ItemStack.field_190927_a;
		this.toolUses = tag.func_150297_b("uses", 99) ? tag.func_74762_e("uses") : 0;
		this.maxTradeUses = tag.func_150297_b("maxUses", 99) ? tag.func_74762_e("maxUses") : 7;
		this.rewardsExp = !tag.func_150297_b("rewardExp", 1) || tag.func_74767_n("rewardExp");
	}

	public NBTTagCompound func_77395_g()
	{
		NBTTagCompound tag = new NBTTagCompound();
		tag.func_74782_a("buy", this.itemToBuy.func_77955_b(new NBTTagCompound()));
		tag.func_74782_a("sell", this.itemToSell.func_77955_b(new NBTTagCompound()));
		if(!this.secondItemToBuy.func_190926_b())
		{
			tag.func_74782_a("buyB", this.secondItemToBuy.func_77955_b(new NBTTagCompound()));
		}
		tag.func_74768_a("uses", this.toolUses);
		tag.func_74768_a("maxUses", this.maxTradeUses);
		tag.func_74757_a("rewardExp", this.rewardsExp);
		return tag;
	}
}
