// Stand-in for Minecraft 1.12.2 (not the real game): data attached to a block position, saved as NBT under its registered id.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity
{
	private static final Map<ResourceLocation, Class<? extends TileEntity>> REGISTRY = new HashMap<ResourceLocation, Class<? extends TileEntity>>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> NAMES = new HashMap<Class<? extends TileEntity>, ResourceLocation>();

	protected BlockPos field_174879_c = BlockPos.field_177992_a;
	protected boolean field_145846_f;

	public static void func_190560_a(String id, Class<? extends TileEntity> clazz)
	{
		REGISTRY.put(new ResourceLocation(id), clazz);
		NAMES.put(clazz, new ResourceLocation(id));
	}

	@Nullable
	public static TileEntity func_190200_a(World worldIn, NBTTagCompound compound)
	{
		Class<? extends TileEntity> clazz = REGISTRY.get(new ResourceLocation(compound.func_74779_i("id")));
		if(clazz == null)
		{
			return null;
		}
		try
		{
			TileEntity te = clazz.newInstance();
			te.func_145839_a(compound);
			return te;
		}
		catch(ReflectiveOperationException e)
		{
			// A tile entity class that cannot be instantiated throws here, and errors from reading
			// the tag pass up to the caller; the game logs both and returns null.
			throw new RuntimeException(e);
		}
	}

	public void func_174878_a(BlockPos pos)
	{
		this.field_174879_c = pos;
	}

	public void func_145839_a(NBTTagCompound compound)
	{
		this.field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
	}

	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		ResourceLocation id = NAMES.get(this.getClass());
		if(id == null)
		{
			throw new RuntimeException("Tile entity " + this.getClass().getName() + " was never registered");
		}
		compound.func_74778_a("id", id.toString());
		compound.func_74768_a("x", this.field_174879_c.func_177958_n());
		compound.func_74768_a("y", this.field_174879_c.func_177956_o());
		compound.func_74768_a("z", this.field_174879_c.func_177952_p());
		return compound;
	}

	public NBTTagCompound func_189517_E_()
	{
		// Here the tag holds whatever a subclass writes when saving; the game's default update tag
		// holds only the id and position.
		return this.func_189515_b(new NBTTagCompound());
	}

	public void handleUpdateTag(NBTTagCompound tag)
	{
		this.func_145839_a(tag);
	}

	public void onLoad()
	{
	}

	public boolean func_145837_r()
	{
		return this.field_145846_f;
	}

	public void func_145843_s()
	{
		this.field_145846_f = true;
	}

	public void func_145829_t()
	{
		this.field_145846_f = false;
	}
}
