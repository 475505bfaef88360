// Stand-in for Minecraft 1.12.2 (not the real game): a living entity: attributes, health, damage and death, held items.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity
{
	private AbstractAttributeMap field_110155_d;
	private float health;
	private EnumHand activeHand = EnumHand.MAIN_HAND;
	private final ItemStack[] handInventory = {ItemStack.field_190927_a, ItemStack.field_190927_a};

	public EntityLivingBase(World worldIn)
	{
		super(worldIn);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
	}

	@Override
	protected void func_70088_a()
	{
	}

	protected void func_110147_ax()
	{
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		// Armour and armour toughness are not registered here, unlike Minecraft, so looking them
		// up on this map gives null.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
	}

	public AbstractAttributeMap func_110140_aT()
	{
		if(this.field_110155_d == null)
		{
			this.field_110155_d = new AbstractAttributeMap();
		}
		return this.field_110155_d;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute)
	{
		return this.func_110140_aT().func_111151_a(attribute);
	}

	public float func_110143_aJ()
	{
		return this.health;
	}

	public void func_70606_j(float health)
	{
		this.health = Math.max(0.0F, Math.min(health, this.func_110138_aP()));
	}

	public float func_110138_aP()
	{
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	@Override
	public boolean func_70089_S()
	{
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	/** Server side: takes the damage from the health; at zero health the entity dies. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// The full amount comes off health, unlike Minecraft, which also applies armour,
		// hurt-resistance time, potion effects and Forge events.
		if(this.func_180431_b(source) || this.field_70170_p.field_72995_K || this.func_110143_aJ() <= 0.0F)
		{
			return false;
		}
		this.func_70606_j(this.func_110143_aJ() - amount);
		if(this.func_110143_aJ() <= 0.0F)
		{
			this.func_70645_a(source);
		}
		return true;
	}

	public void func_70645_a(DamageSource cause)
	{
		// Removes the entity at once, unlike Minecraft, which drops loot here and removes it only
		// after the death animation.
		this.func_70106_y();
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.func_70636_d();
	}

	public void func_70636_d()
	{
	}

	public ItemStack func_184586_b(EnumHand hand)
	{
		return this.handInventory[hand.ordinal()];
	}

	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		this.handInventory[hand.ordinal()] = stack;
	}

	public ItemStack func_184614_ca()
	{
		return this.func_184586_b(EnumHand.MAIN_HAND);
	}

	public ItemStack func_184592_cb()
	{
		return this.func_184586_b(EnumHand.OFF_HAND);
	}

	public EnumHand func_184600_cs()
	{
		return this.activeHand;
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74776_a("Health", this.func_110143_aJ());
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		if(compound.func_150297_b("Health", 99))
		{
			this.func_70606_j(compound.func_74760_g("Health"));
		}
	}
}
