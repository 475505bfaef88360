// Stand-in for Minecraft 1.12.2 (not the real game): a container screen: slot under the mouse, clicks turned into slot clicks sent to the server, Escape/E close.
package net.minecraft.client.gui.inventory;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Keyboard;

/**
 * Turns clicks and keys on a container screen into slot clicks sent through the player controller.
 * It draws no slots or items, and drawing only finds the hovered slot.
 */
public abstract class GuiContainer extends GuiScreen
{
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	public Container field_147002_h;
	protected int field_147003_i;
	protected int field_147009_r;
	protected Slot field_147006_u;
	private boolean dragSplitting;
	private int dragSplittingButton;
	private boolean ignoreMouseUp;

	public GuiContainer(Container inventorySlotsIn)
	{
		this.field_147002_h = inventorySlotsIn;
		this.ignoreMouseUp = true;
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_146297_k.field_71439_g.field_71070_bA = this.field_147002_h;
		this.field_147003_i = (this.field_146294_l - this.field_146999_f) / 2;
		this.field_147009_r = (this.field_146295_m - this.field_147000_g) / 2;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		this.func_146976_a(partialTicks, mouseX, mouseY);
		super.func_73863_a(mouseX, mouseY, partialTicks);
		this.field_147006_u = null;
		for(Slot slot : this.field_147002_h.field_75151_b)
		{
			if(slot.func_111238_b() && this.isMouseOverSlot(slot, mouseX, mouseY))
			{
				this.field_147006_u = slot;
			}
		}
		this.func_146979_b(mouseX, mouseY);
	}

	protected void func_191948_b(int mouseX, int mouseY)
	{
	}

	protected void func_146979_b(int mouseX, int mouseY)
	{
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Nullable
	public Slot getSlotUnderMouse()
	{
		return this.field_147006_u;
	}

	public int getGuiLeft()
	{
		return this.field_147003_i;
	}

	public int getGuiTop()
	{
		return this.field_147009_r;
	}

	private Slot getSlotAtPosition(int x, int y)
	{
		for(Slot slot : this.field_147002_h.field_75151_b)
		{
			if(this.isMouseOverSlot(slot, x, y) && slot.func_111238_b())
			{
				return slot;
			}
		}
		return null;
	}

	private boolean isMouseOverSlot(Slot slotIn, int mouseX, int mouseY)
	{
		return this.func_146978_c(slotIn.field_75223_e, slotIn.field_75221_f, 16, 16, mouseX, mouseY);
	}

	protected boolean func_146978_c(int rectX, int rectY, int rectWidth, int rectHeight, int pointX, int pointY)
	{
		pointX = pointX - this.field_147003_i;
		pointY = pointY - this.field_147009_r;
		return pointX >= rectX - 1 && pointX < rectX + rectWidth + 1 && pointY >= rectY - 1 && pointY < rectY + rectHeight + 1;
	}

	protected boolean func_193983_c(int mouseX, int mouseY, int guiLeftIn, int guiTopIn)
	{
		return mouseX < guiLeftIn || mouseY < guiTopIn || mouseX >= guiLeftIn + this.field_146999_f || mouseY >= guiTopIn + this.field_147000_g;
	}

	/** With an empty cursor the click acts at once; with a stack on the cursor it is placed when the button is released. */
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		super.func_73864_a(mouseX, mouseY, mouseButton);
		Slot slot = this.getSlotAtPosition(mouseX, mouseY);
		boolean outside = this.func_193983_c(mouseX, mouseY, this.field_147003_i, this.field_147009_r);
		int id = slot != null ? slot.field_75222_d : outside ? -999 : -1;
		this.ignoreMouseUp = false;
		if(id != -1 && (mouseButton == 0 || mouseButton == 1))
		{
			if(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b())
			{
				ClickType type = ClickType.PICKUP;
				if(id != -999 && func_146272_n())
				{
					type = ClickType.QUICK_MOVE;
				}
				else if(id == -999)
				{
					type = ClickType.THROW;
				}
				this.func_146984_a(slot, id, mouseButton, type);
				this.ignoreMouseUp = true;
			}
			else
			{
				this.dragSplitting = true;
				this.dragSplittingButton = mouseButton;
			}
		}
	}

	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		super.func_146286_b(mouseX, mouseY, state);
		if(this.ignoreMouseUp)
		{
			this.ignoreMouseUp = false;
			return;
		}
		if(this.dragSplitting && state == this.dragSplittingButton)
		{
			this.dragSplitting = false;
			Slot slot = this.getSlotAtPosition(mouseX, mouseY);
			boolean outside = this.func_193983_c(mouseX, mouseY, this.field_147003_i, this.field_147009_r);
			int id = slot != null ? slot.field_75222_d : outside ? -999 : -1;
			if(id != -1 && !this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b())
			{
				this.func_146984_a(slot, id, state, id != -999 && func_146272_n() ? ClickType.QUICK_MOVE : ClickType.PICKUP);
			}
		}
	}

	protected void func_146984_a(Slot slotIn, int slotId, int mouseButton, ClickType type)
	{
		if(slotIn != null)
		{
			slotId = slotIn.field_75222_d;
		}
		this.field_146297_k.field_71442_b.func_187098_a(this.field_147002_h.field_75152_c, slotId, mouseButton, type, this.field_146297_k.field_71439_g);
	}

	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Key 18 (E), the hotbar keys 2 to 10 and the drop key 16 are fixed here, where the game
		// reads the inventory, hotbar and drop key bindings.
		if(keyCode == Keyboard.KEY_ESCAPE || keyCode == 18)
		{
			this.field_146297_k.field_71439_g.func_71053_j();
		}
		this.func_146983_a(keyCode);
		if(this.field_147006_u != null && this.field_147006_u.func_75216_d() && keyCode == 16)
		{
			this.func_146984_a(this.field_147006_u, this.field_147006_u.field_75222_d, func_146271_m() ? 1 : 0, ClickType.THROW);
		}
	}

	protected boolean func_146983_a(int keyCode)
	{
		if(this.field_146297_k.field_71439_g.field_71071_by.func_70445_o().func_190926_b() && this.field_147006_u != null)
		{
			for(int i = 0; i < 9; i++)
			{
				if(keyCode == 2 + i)
				{
					this.func_146984_a(this.field_147006_u, this.field_147006_u.field_75222_d, i, ClickType.SWAP);
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void func_146281_b()
	{
		if(this.field_146297_k.field_71439_g != null)
		{
			this.field_147002_h.func_75134_a(this.field_146297_k.field_71439_g);
		}
	}

	@Override
	public void func_73876_c()
	{
		super.func_73876_c();
		if(!this.field_146297_k.field_71439_g.func_70089_S() || this.field_146297_k.field_71439_g.field_70128_L)
		{
			this.field_146297_k.field_71439_g.func_71053_j();
		}
	}
}
