// Stand-in for Minecraft 1.12.2 (not the real game): a screen: buttons, mouse and key input (read from the LWJGL event queues as the game does), update, close.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Routes LWJGL mouse and key events to the click, release, drag and key hooks as the game does. It
 * posts none of Forge's GuiScreenEvent events (init, input, button action) and does not pass keys
 * on to the game's own key handling.
 */
public abstract class GuiScreen extends Gui
{
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<GuiButton>();
	protected FontRenderer field_146289_q;
	protected GuiButton field_146290_a;
	private int eventButton;
	private long lastMouseEvent;

	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		for(int i = 0; i < this.field_146292_n.size(); i++)
		{
			this.field_146292_n.get(i).func_191745_a(this.field_146297_k, mouseX, mouseY, partialTicks);
		}
	}

	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Escape only clears the screen; the real screen also gives input focus back to the game
		// when no new screen opened.
		if(keyCode == Keyboard.KEY_ESCAPE)
		{
			this.field_146297_k.func_147108_a(null);
		}
	}

	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException
	{
		if(mouseButton == 0)
		{
			for(int i = 0; i < this.field_146292_n.size(); i++)
			{
				GuiButton button = this.field_146292_n.get(i);
				if(button.func_146116_c(this.field_146297_k, mouseX, mouseY))
				{
					this.field_146290_a = button;
					button.func_146113_a(this.field_146297_k.func_147118_V());
					this.func_146284_a(button);
				}
			}
		}
	}

	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if(this.field_146290_a != null && state == 0)
		{
			this.field_146290_a.func_146118_a(mouseX, mouseY);
			this.field_146290_a = null;
		}
	}

	protected void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick)
	{
	}

	protected void func_146284_a(GuiButton button) throws IOException
	{
	}

	public void func_146280_a(Minecraft mc, int width, int height)
	{
		this.field_146297_k = mc;
		this.field_146289_q = mc.field_71466_p;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		this.func_73866_w_();
	}

	public void func_73866_w_()
	{
	}

	public void func_146269_k() throws IOException
	{
		while(Mouse.next())
		{
			this.func_146274_d();
		}
		while(Keyboard.next())
		{
			this.func_146282_l();
		}
	}

	public void func_146274_d() throws IOException
	{
		int mouseX = Mouse.getEventX() * this.field_146294_l / this.field_146297_k.field_71443_c;
		int mouseY = this.field_146295_m - Mouse.getEventY() * this.field_146295_m / this.field_146297_k.field_71440_d - 1;
		int button = Mouse.getEventButton();
		if(Mouse.getEventButtonState())
		{
			this.eventButton = button;
			this.lastMouseEvent = Minecraft.func_71386_F();
			this.func_73864_a(mouseX, mouseY, this.eventButton);
		}
		else if(button != -1)
		{
			this.eventButton = -1;
			this.func_146286_b(mouseX, mouseY, button);
		}
		else if(this.eventButton != -1 && this.lastMouseEvent > 0L)
		{
			this.func_146273_a(mouseX, mouseY, this.eventButton, Minecraft.func_71386_F() - this.lastMouseEvent);
		}
	}

	public void func_146282_l() throws IOException
	{
		char c = Keyboard.getEventCharacter();
		if(Keyboard.getEventKey() == 0 && c >= ' ' || Keyboard.getEventKeyState())
		{
			this.func_73869_a(c, Keyboard.getEventKey());
		}
	}

	public void func_73876_c()
	{
	}

	public void func_146281_b()
	{
	}

	public void func_146276_q_()
	{
		this.func_146270_b(0);
	}

	public void func_146270_b(int tint)
	{
	}

	public static boolean func_146271_m()
	{
		return Keyboard.isKeyDown(29) || Keyboard.isKeyDown(157);
	}

	public static boolean func_146272_n()
	{
		return Keyboard.isKeyDown(42) || Keyboard.isKeyDown(54);
	}
}
