// Stand-in for Minecraft 1.12.2 (not the real game): a villager: profession, trade list, trading hooks, children.
package net.minecraft.entity.passive;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.IMerchant;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

public class EntityVillager extends EntityAgeable implements IMerchant
{
	private int profession;
	@Nullable
	protected MerchantRecipeList field_70963_i;

	public EntityVillager(World worldIn)
	{
		this(worldIn, 0);
	}

	public EntityVillager(World worldIn, int professionId)
	{
		super(worldIn);
		this.func_70938_b(professionId);
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}

	public void func_70938_b(int professionId)
	{
		this.profession = professionId;
	}

	public int func_70946_n()
	{
		return this.profession;
	}

	@Override
	protected boolean func_70692_ba()
	{
		return false;
	}

	/**
	 * Ignores the player, unlike Minecraft, which records who is trading.
	 */
	@Override
	public void func_70932_a_(@Nullable EntityPlayer player)
	{
	}

	@Override
	public MerchantRecipeList func_70934_b(EntityPlayer player)
	{
		if(this.field_70963_i == null)
		{
			// An empty list, unlike Minecraft, which fills it with the profession's trades.
			this.field_70963_i = new MerchantRecipeList();
		}
		return this.field_70963_i;
	}

	@Override
	public void func_70930_a(@Nullable MerchantRecipeList recipeList)
	{
	}

	@Override
	public void func_70933_a(MerchantRecipe recipe)
	{
		// Only counts the use, unlike Minecraft, which also gives experience, plays a sound and
		// may unlock further trades.
		recipe.func_77399_f();
	}

	@Override
	public EntityVillager func_90011_a(EntityAgeable ageable)
	{
		return new EntityVillager(this.field_70170_p);
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Profession", this.profession);
		if(this.field_70963_i != null)
		{
			compound.func_74782_a("Offers", this.field_70963_i.func_77202_a());
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.profession = compound.func_74762_e("Profession");
		if(compound.func_150297_b("Offers", 10))
		{
			this.field_70963_i = new MerchantRecipeList(compound.func_74775_l("Offers"));
		}
	}
}
