// Stand-in for Minecraft 1.12.2 (not the real game): an item type with its use hooks, stack size, subtypes and creative tab.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
	protected int field_77777_bU = 64;
	private int field_77699_b;
	protected boolean field_77787_bX;
	private CreativeTabs field_77701_a;
	private String field_77774_bZ;

	public Item func_77625_d(int maxStackSize)
	{
		this.field_77777_bU = maxStackSize;
		return this;
	}

	public Item func_77656_e(int maxDamage)
	{
		this.field_77699_b = maxDamage;
		return this;
	}

	public Item func_77627_a(boolean hasSubtypes)
	{
		this.field_77787_bX = hasSubtypes;
		return this;
	}

	public Item func_77655_b(String unlocalizedName)
	{
		this.field_77774_bZ = unlocalizedName;
		return this;
	}

	public Item func_77637_a(CreativeTabs tab)
	{
		this.field_77701_a = tab;
		return this;
	}

	public int func_77639_j()
	{
		return this.field_77777_bU;
	}

	public int getItemStackLimit(ItemStack stack)
	{
		return this.func_77639_j();
	}

	public boolean func_77614_k()
	{
		return this.field_77787_bX;
	}

	/**
	 * Vanilla also counts an item with subtypes as damageable when its maximum stack size is 1;
	 * this stub never does.
	 */
	public boolean func_77645_m()
	{
		return this.field_77699_b > 0 && !this.field_77787_bX;
	}

	public int func_77647_b(int damage)
	{
		return 0;
	}

	public String func_77658_a()
	{
		return "item." + this.field_77774_bZ;
	}

	public String func_77667_c(ItemStack stack)
	{
		return this.func_77658_a();
	}

	/** There are no language files: the name is the translation key. */
	public String func_77653_i(ItemStack stack)
	{
		return this.func_77667_c(stack) + ".name";
	}

	/**
	 * Always common here; vanilla returns rare for an enchanted stack.
	 */
	public EnumRarity func_77613_e(ItemStack stack)
	{
		return EnumRarity.COMMON;
	}

	@Nullable
	public CreativeTabs func_77640_w()
	{
		return this.field_77701_a;
	}

	public boolean func_194125_a(CreativeTabs target)
	{
		CreativeTabs tab = this.func_77640_w();
		return tab != null && (target == CreativeTabs.field_78027_g || target == tab);
	}

	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		if(this.func_194125_a(tab))
		{
			items.add(new ItemStack(this));
		}
	}

	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
	{
		return new ActionResult<ItemStack>(EnumActionResult.PASS, playerIn.func_184586_b(handIn));
	}

	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		return EnumActionResult.PASS;
	}

	public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
	{
	}

	public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn)
	{
	}

	public boolean func_77651_p()
	{
		return true;
	}

	public boolean func_179215_a(net.minecraft.nbt.NBTTagCompound nbt)
	{
		return false;
	}

	public ItemStack getContainerItem(ItemStack stack)
	{
		return ItemStack.field_190927_a;
	}

	@Override
	public String toString()
	{
		return String.valueOf(this.getRegistryName());
	}
}
