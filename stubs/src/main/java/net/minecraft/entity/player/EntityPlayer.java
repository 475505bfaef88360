// Stand-in for Minecraft 1.12.2 (not the real game): a player: inventory, inventory container and open container, held items, GUIs, per-tick item updates.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class EntityPlayer extends EntityLivingBase
{
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);
	public Container field_71069_bz;
	public Container field_71070_bA;
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
	private final String playerName;

	public EntityPlayer(World worldIn, String name)
	{
		super(worldIn);
		this.playerName = name;
		// Always uses the offline-mode id made from the name, unlike Minecraft, which takes the id
		// from the player's game profile.
		this.func_184221_a(func_175147_b(name));
		this.field_71069_bz = new ContainerPlayer(this.field_71071_by, this);
		this.field_71070_bA = this.field_71069_bz;
	}

	public static UUID func_175147_b(String name)
	{
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public String func_70005_c_()
	{
		return this.playerName;
	}

	@Override
	public ItemStack func_184586_b(EnumHand hand)
	{
		return hand == EnumHand.MAIN_HAND ? this.field_71071_by.func_70448_g() : this.field_71071_by.field_184439_c.get(0);
	}

	@Override
	public void func_184611_a(EnumHand hand, ItemStack stack)
	{
		if(hand == EnumHand.MAIN_HAND)
		{
			this.field_71071_by.field_70462_a.set(this.field_71071_by.field_70461_c, stack);
		}
		else
		{
			this.field_71071_by.field_184439_c.set(0, stack);
		}
	}

	public boolean func_191521_c(ItemStack stack)
	{
		return this.field_71071_by.func_70441_a(stack);
	}

	/** Opens a mod GUI through the mod's registered IGuiHandler (see the subclasses for each side). */
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
	}

	public void func_71053_j()
	{
		this.field_71070_bA = this.field_71069_bz;
	}

	@Override
	public void func_70071_h_()
	{
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START));
		super.func_70071_h_();
		if(!this.field_70170_p.field_72995_K && this.field_71070_bA != null && !this.field_71070_bA.func_75145_c(this))
		{
			this.func_71053_j();
			this.field_71070_bA = this.field_71069_bz;
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END));
	}

	@Override
	public void func_70636_d()
	{
		super.func_70636_d();
		this.field_71071_by.func_70429_k();
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74782_a("Inventory", this.field_71071_by.func_70442_a(new net.minecraft.nbt.NBTTagList()));
		compound.func_74768_a("SelectedItemSlot", this.field_71071_by.field_70461_c);
		// Minecraft has no Creative key: it saves this flag as instabuild inside an abilities
		// compound.
		compound.func_74757_a("Creative", this.field_71075_bZ.field_75098_d);
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.field_71071_by.func_70443_b(compound.func_150295_c("Inventory", 10));
		this.field_71071_by.field_70461_c = compound.func_74762_e("SelectedItemSlot");
		this.field_71075_bZ.field_75098_d = compound.func_74767_n("Creative");
	}
}
