// Stand-in for Minecraft 1.12.2 (not the real game): the server's player: sends container contents, chat and GUI openings to its client.
package net.minecraft.entity.player;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener
{
	public NetHandlerPlayServer field_71135_a;
	public int field_71139_cq;

	public EntityPlayerMP(World worldIn, String name)
	{
		super(worldIn, name);
	}

	public void func_71117_bO()
	{
		this.field_71139_cq = this.field_71139_cq % 100 + 1;
	}

	/** Server side of Forge's openGui: the server element becomes the open container with a new window id, the client is told to open its element. */
	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Object element = handler == null ? null : handler.getServerGuiElement(modGuiId, this, world, x, y, z);
		if(element instanceof Container)
		{
			Container container = (Container) element;
			this.func_71117_bO();
			this.func_71128_l();
			int windowId = this.field_71139_cq;
			this.field_71135_a.standin.sendOpenGui(mod, modGuiId, x, y, z, windowId);
			this.field_71070_bA = container;
			this.field_71070_bA.field_75152_c = windowId;
			this.field_71070_bA.func_75132_a(this);
		}
	}

	@Override
	public void func_71053_j()
	{
		this.field_71135_a.standin.sendCloseWindow(this.field_71070_bA.field_75152_c);
		this.func_71128_l();
	}

	public void func_71128_l()
	{
		this.field_71070_bA.func_75134_a(this);
		this.field_71070_bA = this.field_71069_bz;
	}

	public void func_71120_a(Container container)
	{
		this.func_71110_a(container, container.func_75138_a());
	}

	public void func_71113_k()
	{
		// Always sends, unlike Minecraft, which skips this while the player is only changing a
		// stack's quantity.
		this.field_71135_a.standin.sendSetSlot(-1, -1, this.field_71071_by.func_70445_o());
	}

	@Override
	public void func_71110_a(Container containerToSend, NonNullList<ItemStack> itemsList)
	{
		this.field_71135_a.standin.sendWindowItems(containerToSend.field_75152_c, itemsList);
		this.func_71113_k();
	}

	@Override
	public void func_71111_a(Container containerToSend, int slotInd, ItemStack stack)
	{
		// Sends every change, unlike Minecraft, which skips crafting-result slots and changes made
		// while only the quantity is changing.
		this.field_71135_a.standin.sendSetSlot(containerToSend.field_75152_c, slotInd, stack);
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		this.func_191513_a(component, ChatType.SYSTEM);
	}

	public void func_191513_a(ITextComponent component, ChatType type)
	{
		this.field_71135_a.standin.sendChat(component, type);
	}

	/** The stand-in knows no operators: a player may use level-0 commands only. */
	@Override
	public boolean func_70003_b(int permLevel, String commandName)
	{
		return permLevel <= 0;
	}

	@Override
	public void func_70071_h_()
	{
		this.field_71070_bA.func_75142_b();
		super.func_70071_h_();
	}
}
