// Stand-in for Minecraft 1.12.2 (not the real game): a stack: item, count, damage/meta and NBT; the empty stack is field_190927_a.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class ItemStack
{
	public static final ItemStack field_190927_a = new ItemStack((Item) null);

	private final Item item;
	private int stackSize;
	private int itemDamage;
	private NBTTagCompound stackTagCompound;

	public ItemStack(Item item)
	{
		this(item, 1);
	}

	public ItemStack(Item item, int amount)
	{
		this(item, amount, 0);
	}

	public ItemStack(Item item, int amount, int meta)
	{
		this(item, amount, meta, null);
	}

	/**
	 * The capNBT argument is ignored here, whereas in Forge it seeds the new stack's capabilities.
	 */
	public ItemStack(Item item, int amount, int meta, @Nullable NBTTagCompound capNBT)
	{
		this.item = item;
		this.stackSize = amount;
		this.itemDamage = Math.max(0, meta);
	}

	/**
	 * Any "ForgeCaps" entry is ignored here, whereas Forge reads it back into the stack's
	 * capabilities.
	 */
	public ItemStack(NBTTagCompound compound)
	{
		this.item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("id")));
		this.stackSize = compound.func_74771_c("Count");
		this.itemDamage = Math.max(0, compound.func_74765_d("Damage"));
		if(compound.func_150297_b("tag", 10))
		{
			this.stackTagCompound = compound.func_74775_l("tag").func_74737_b();
		}
	}

	public boolean func_190926_b()
	{
		return this == field_190927_a || this.item == null || this.item == Items.field_190931_a || this.stackSize <= 0 || this.itemDamage < -32768 || this.itemDamage > 65535;
	}

	public Item func_77973_b()
	{
		return this.func_190926_b() ? Items.field_190931_a : this.item;
	}

	public int func_190916_E()
	{
		return this.func_190926_b() ? 0 : this.stackSize;
	}

	public void func_190920_e(int size)
	{
		this.stackSize = size;
	}

	public void func_190917_f(int n)
	{
		this.func_190920_e(this.stackSize + n);
	}

	public void func_190918_g(int n)
	{
		this.func_190917_f(-n);
	}

	public ItemStack func_77979_a(int amount)
	{
		int count = Math.min(amount, this.stackSize);
		ItemStack split = this.func_77946_l();
		split.func_190920_e(count);
		this.func_190918_g(count);
		return split;
	}

	/**
	 * Returns the raw field, whereas Forge asks the item through its getDamage hook, so an item
	 * that overrides that hook can report another value there.
	 */
	public int func_77952_i()
	{
		return this.itemDamage;
	}

	/**
	 * Returns the same raw field, whereas Forge asks the item through its getMetadata hook.
	 */
	public int func_77960_j()
	{
		return this.itemDamage;
	}

	public void func_77964_b(int meta)
	{
		this.itemDamage = Math.max(0, meta);
	}

	public int func_77976_d()
	{
		return this.func_77973_b().getItemStackLimit(this);
	}

	public boolean func_77985_e()
	{
		return this.func_77976_d() > 1 && (!this.func_77984_f() || this.itemDamage == 0);
	}

	/**
	 * An "Unbreakable" flag in the stack's tag does not stop the stack counting as damageable
	 * here, unlike in the game.
	 */
	public boolean func_77984_f()
	{
		return !this.func_190926_b() && this.item.func_77645_m();
	}

	public boolean func_77981_g()
	{
		return this.func_77973_b().func_77614_k();
	}

	public boolean func_77942_o()
	{
		return !this.func_190926_b() && this.stackTagCompound != null;
	}

	@Nullable
	public NBTTagCompound func_77978_p()
	{
		return this.stackTagCompound;
	}

	public void func_77982_d(@Nullable NBTTagCompound nbt)
	{
		this.stackTagCompound = nbt;
	}

	public NBTTagCompound func_190925_c(String key)
	{
		if(this.stackTagCompound != null && this.stackTagCompound.func_150297_b(key, 10))
		{
			return this.stackTagCompound.func_74775_l(key);
		}
		NBTTagCompound sub = new NBTTagCompound();
		this.func_77983_a(key, sub);
		return sub;
	}

	@Nullable
	public NBTTagCompound func_179543_a(String key)
	{
		return this.stackTagCompound != null && this.stackTagCompound.func_150297_b(key, 10) ? this.stackTagCompound.func_74775_l(key) : null;
	}

	public void func_77983_a(String key, NBTBase value)
	{
		if(this.stackTagCompound == null)
		{
			this.stackTagCompound = new NBTTagCompound();
		}
		this.stackTagCompound.func_74782_a(key, value);
	}

	public ItemStack func_151001_c(String displayName)
	{
		this.func_190925_c("display").func_74778_a("Name", displayName);
		return this;
	}

	public boolean func_82837_s()
	{
		NBTTagCompound display = this.func_179543_a("display");
		return display != null && display.func_150297_b("Name", 8);
	}

	public String func_82833_r()
	{
		// Only "Name" is read from the display compound here, whereas the game also tries a
		// translated "LocName" entry before asking the item.
		return this.func_82837_s() ? this.func_179543_a("display").func_74779_i("Name") : this.func_77973_b().func_77653_i(this);
	}

	public ActionResult<ItemStack> func_77957_a(World worldIn, EntityPlayer playerIn, EnumHand hand)
	{
		return this.func_77973_b().func_77659_a(worldIn, playerIn, hand);
	}

	public EnumActionResult func_179546_a(EntityPlayer playerIn, World worldIn, BlockPos pos, EnumHand hand, EnumFacing side, float hitX, float hitY, float hitZ)
	{
		return this.func_77973_b().func_180614_a(playerIn, worldIn, pos, hand, side, hitX, hitY, hitZ);
	}

	public void func_77945_a(World worldIn, Entity entityIn, int inventorySlot, boolean isCurrentItem)
	{
		if(!this.func_190926_b())
		{
			this.item.func_77663_a(this, worldIn, entityIn, inventorySlot, isCurrentItem);
		}
	}

	/**
	 * Forge also writes the stack's capabilities under "ForgeCaps", but this stub never writes
	 * that entry.
	 */
	public NBTTagCompound func_77955_b(NBTTagCompound nbt)
	{
		ResourceLocation name = this.func_77973_b().getRegistryName();
		nbt.func_74778_a("id", name == null ? "minecraft:air" : name.toString());
		nbt.func_74774_a("Count", (byte) this.stackSize);
		nbt.func_74777_a("Damage", (short) this.itemDamage);
		if(this.stackTagCompound != null)
		{
			nbt.func_74782_a("tag", this.stackTagCompound.func_74737_b());
		}
		return nbt;
	}

	public NBTTagCompound serializeNBT()
	{
		return this.func_77955_b(new NBTTagCompound());
	}

	public ItemStack func_77946_l()
	{
		if(this.func_190926_b())
		{
			return field_190927_a;
		}
		ItemStack copy = new ItemStack(this.item, this.stackSize, this.itemDamage);
		if(this.stackTagCompound != null)
		{
			copy.stackTagCompound = this.stackTagCompound.func_74737_b();
		}
		return copy;
	}

	public boolean func_77969_a(ItemStack other)
	{
		return !other.func_190926_b() && this.func_77973_b() == other.func_77973_b() && this.itemDamage == other.itemDamage;
	}

	public static boolean func_179545_c(ItemStack a, ItemStack b)
	{
		return a == b || (!a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b));
	}

	public static boolean func_77970_a(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
		{
			return true;
		}
		if(a.func_190926_b() || b.func_190926_b())
		{
			return false;
		}
		// The tags alone decide here, whereas Forge also requires the two stacks' capabilities to
		// be compatible.
		return a.stackTagCompound == null ? b.stackTagCompound == null : a.stackTagCompound.equals(b.stackTagCompound);
	}

	public static boolean func_77989_b(ItemStack a, ItemStack b)
	{
		if(a.func_190926_b() && b.func_190926_b())
		{
			return true;
		}
		return !a.func_190926_b() && !b.func_190926_b() && a.stackSize == b.stackSize && a.func_77969_a(b) && func_77970_a(a, b);
	}

	@Override
	public String toString()
	{
		return this.stackSize + "x" + this.func_77973_b().func_77658_a() + "@" + this.itemDamage;
	}
}
