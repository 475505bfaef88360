// Stand-in for Minecraft 1.12.2 (not the real game): the client's own player: chat, closing screens, opening mod GUIs locally.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

/**
 * The client's own player sends chat and window closes to the server through its connection, and
 * it opens mod GUIs on the client from the mod's registered handler.
 */
public class EntityPlayerSP extends EntityPlayer
{
	public final NetHandlerPlayClient field_71174_a;
	protected final Minecraft field_71159_c;

	public EntityPlayerSP(Minecraft mcIn, World worldIn, NetHandlerPlayClient netHandler, String name)
	{
		super(worldIn, name);
		this.field_71174_a = netHandler;
		this.field_71159_c = mcIn;
	}

	public void func_71165_d(String message)
	{
		this.field_71174_a.standin.sendChatToServer(message);
	}

	@Override
	public void func_71053_j()
	{
		this.field_71174_a.standin.sendCloseWindowToServer(this.field_71070_bA.field_75152_c);
		this.func_175159_q();
	}

	public void func_175159_q()
	{
		this.field_71071_by.func_70437_b(ItemStack.field_190927_a);
		super.func_71053_j();
		this.field_71159_c.func_147108_a(null);
	}

	@Override
	public void func_145747_a(ITextComponent component)
	{
		this.field_71159_c.field_71456_v.func_146158_b().func_146227_a(component);
	}

	/** Client side of Forge's openGui: the client element is shown at once. */
	@Override
	public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
	{
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		Object gui = handler == null ? null : handler.getClientGuiElement(modGuiId, this, world, x, y, z);
		this.field_71159_c.func_147108_a((GuiScreen) gui);
	}
}
