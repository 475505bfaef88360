// Stand-in for Minecraft 1.12.2 (not the real game): an entity: id, position, motion, NBT, damage and invulnerability.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.command.ICommandSender;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender
{
	private static int nextEntityID;

	private int field_145783_c;
	public World field_70170_p;
	public double field_70165_t;
	public double field_70163_u;
	public double field_70161_v;
	public double field_70159_w;
	public double field_70181_x;
	public double field_70179_y;
	public float field_70177_z;
	public float field_70125_A;
	public boolean field_70128_L;
	public int field_71093_bK;
	protected UUID field_96093_i = UUID.randomUUID();
	private boolean field_83001_bt;
	private boolean sneaking;
	private String customName = "";

	public Entity(World worldIn)
	{
		synchronized(Entity.class)
		{
			this.field_145783_c = nextEntityID++;
		}
		this.field_70170_p = worldIn;
		if(worldIn != null)
		{
			this.field_71093_bK = worldIn.field_73011_w.getDimension();
		}
		this.func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y()
	{
		return this.field_145783_c;
	}

	public void func_145769_d(int id)
	{
		this.field_145783_c = id;
	}

	public UUID func_110124_au()
	{
		return this.field_96093_i;
	}

	public void func_184221_a(UUID uuid)
	{
		this.field_96093_i = uuid;
	}

	public void func_70106_y()
	{
		this.field_70128_L = true;
	}

	public boolean func_70089_S()
	{
		return !this.field_70128_L;
	}

	public void func_70071_h_()
	{
	}

	/**
	 * Sets only the coordinates; the game also moves the bounding box to them.
	 */
	public void func_70107_b(double x, double y, double z)
	{
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
	}

	/**
	 * Pitch is not clamped here; the game clamps it to between -90 and 90 before storing.
	 */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch)
	{
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
		this.func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch)
	{
		this.func_70080_a(x, y, z, yaw, pitch);
	}

	public void func_70634_a(double x, double y, double z)
	{
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	public boolean func_70097_a(DamageSource source, float amount)
	{
		return false;
	}

	public boolean func_180431_b(DamageSource source)
	{
		return this.field_83001_bt && source != DamageSource.field_76380_i && !source.func_180136_u();
	}

	/**
	 * Never set in this class, so always false; the game reads sneaking from the entity's synced
	 * flags.
	 */
	public boolean func_70093_af()
	{
		return this.sneaking;
	}

	public boolean func_145818_k_()
	{
		return !this.customName.isEmpty();
	}

	@Override
	public String func_70005_c_()
	{
		if(this.func_145818_k_())
		{
			return this.customName;
		}
		// Falls back to the registry path or class name; the game instead translates an entity
		// name key.
		ResourceLocation key = EntityList.func_191301_a(this);
		return key == null ? this.getClass().getSimpleName() : key.func_110623_a();
	}

	@Override
	public ITextComponent func_145748_c_()
	{
		return new TextComponentString(this.func_70005_c_());
	}

	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return true;
	}

	private static NBTTagList doubles(double... values)
	{
		NBTTagList list = new NBTTagList();
		for(double d : values)
		{
			list.func_74742_a(new NBTTagDouble(d));
		}
		return list;
	}

	public NBTTagCompound func_189511_e(NBTTagCompound compound)
	{
		// Saves a subset; the game also saves fall distance, fire, air and other state.
		compound.func_74782_a("Pos", doubles(this.field_70165_t, this.field_70163_u, this.field_70161_v));
		compound.func_74782_a("Motion", doubles(this.field_70159_w, this.field_70181_x, this.field_70179_y));
		NBTTagList rotation = new NBTTagList();
		rotation.func_74742_a(new NBTTagFloat(this.field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(this.field_70125_A));
		compound.func_74782_a("Rotation", rotation);
		compound.func_74768_a("Dimension", this.field_71093_bK);
		compound.func_186854_a("UUID", this.field_96093_i);
		compound.func_74757_a("Invulnerable", this.field_83001_bt);
		if(this.func_145818_k_())
		{
			compound.func_74778_a("CustomName", this.customName);
		}
		this.func_70014_b(compound);
		return compound;
	}

	public void func_70020_e(NBTTagCompound compound)
	{
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		NBTTagList motion = compound.func_150295_c("Motion", 6);
		NBTTagList rotation = compound.func_150295_c("Rotation", 5);
		// Motion is taken as stored; the game zeroes any component above 10 in magnitude.
		this.field_70159_w = motion.func_150309_d(0);
		this.field_70181_x = motion.func_150309_d(1);
		this.field_70179_y = motion.func_150309_d(2);
		this.func_70012_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2), rotation.func_150308_e(0), rotation.func_150308_e(1));
		this.field_71093_bK = compound.func_74762_e("Dimension");
		if(compound.func_186855_b("UUID"))
		{
			this.field_96093_i = compound.func_186857_a("UUID");
		}
		this.field_83001_bt = compound.func_74767_n("Invulnerable");
		this.customName = compound.func_74779_i("CustomName");
		this.func_70037_a(compound);
	}

	/** Writes the entity with its registered id, as saved in a world. */
	public boolean func_70039_c(NBTTagCompound compound)
	{
		ResourceLocation key = EntityList.func_191301_a(this);
		if(this.field_70128_L || key == null)
		{
			return false;
		}
		compound.func_74778_a("id", key.toString());
		this.func_189511_e(compound);
		return true;
	}

	@Override
	public String toString()
	{
		return this.getClass().getSimpleName() + "['" + this.func_70005_c_() + "'/" + this.field_145783_c + ", x=" + this.field_70165_t + ", y=" + this.field_70163_u + ", z=" + this.field_70161_v + "]";
	}
}
