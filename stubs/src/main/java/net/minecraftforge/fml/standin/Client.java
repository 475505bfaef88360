// Stand-in harness (not part of Forge): one player's client; each action selects it as Minecraft.func_71410_x(), does what the game does on the client, sends what the game sends, then delivers the packets.
package net.minecraftforge.fml.standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Client
{
	private final Game game;
	private final Minecraft mc;
	private final String name;
	Connection connection;
	private int mouseX;
	private int mouseY;

	Client(Game game, Minecraft mc, String name)
	{
		this.game = game;
		this.mc = mc;
		this.name = name;
	}

	public String name()
	{
		return this.name;
	}

	public Minecraft mc()
	{
		return this.mc;
	}

	public EntityPlayerSP player()
	{
		return this.mc.field_71439_g;
	}

	public EntityPlayerMP serverPlayer()
	{
		return this.connection.player;
	}

	public WorldClient world()
	{
		return this.mc.field_71441_e;
	}

	public GuiScreen screen()
	{
		return this.mc.field_71462_r;
	}

	/** The lines shown in this client's chat, as plain text, oldest first. */
	public List<String> chatLines()
	{
		List<String> lines = new ArrayList<String>();
		for(ITextComponent c : this.mc.field_71456_v.func_146158_b().getChatLines())
		{
			lines.add(c.func_150260_c());
		}
		return lines;
	}

	/** Makes this client Minecraft.func_71410_x(). */
	public void select()
	{
		Minecraft.setCurrent(this.mc);
	}

	void tick()
	{
		this.select();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if(this.mc.field_71462_r != null)
		{
			this.mc.field_71462_r.func_73876_c();
		}
		if(this.mc.field_71441_e != null)
		{
			this.mc.field_71441_e.tick();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		this.draw();
	}

	/** A frame: RenderTickEvent START, the screen drawn at the mouse, RenderTickEvent END. */
	public void draw()
	{
		this.select();
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START));
		if(this.mc.field_71462_r != null)
		{
			this.mc.field_71462_r.func_73863_a(this.mouseX, this.mouseY, 1.0F);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END));
	}

	// ---------------------------------------------------------------- world actions

	/** Right click in the air: the item's use on the client, then on the server. */
	public EnumActionResult useItem(EnumHand hand)
	{
		this.select();
		EnumActionResult result = this.mc.field_71442_b.func_187101_a(this.player(), this.world(), hand);
		this.game.flush();
		return result;
	}

	/** Right click on a block face: the block's activation, else the item's use on the block; client, then server. */
	public EnumActionResult useItemOn(BlockPos pos, EnumFacing face, EnumHand hand)
	{
		this.select();
		Vec3d hit = new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
		EnumActionResult result = this.mc.field_71442_b.func_187099_a(this.player(), this.world(), pos, face, hit, hand);
		this.game.flush();
		return result;
	}

	/** Selects a hotbar slot on both sides. */
	public void selectSlot(int hotbar)
	{
		this.select();
		this.player().field_71071_by.field_70461_c = hotbar;
		this.connection.sendHeldItemChange(hotbar);
		this.game.flush();
	}

	/** Puts a copy of the stack into the held hotbar slot on the server; the client gets it by slot sync. */
	public void give(ItemStack stack)
	{
		EntityPlayerMP p = this.serverPlayer();
		p.field_71071_by.func_70299_a(p.field_71071_by.field_70461_c, stack.func_77946_l());
		p.field_71070_bA.func_75142_b();
		p.field_71069_bz.func_75142_b();
		this.game.flush();
	}

	/** A slot click in the open container, as the client's controller does it (windowClick). */
	public ItemStack clickSlot(int slotId, int button, ClickType type)
	{
		this.select();
		ItemStack result = this.mc.field_71442_b.func_187098_a(this.player().field_71070_bA.field_75152_c, slotId, button, type, this.player());
		this.game.flush();
		return result;
	}

	// ---------------------------------------------------------------- screen input

	private void requireScreen()
	{
		if(this.mc.field_71462_r == null)
		{
			throw new IllegalStateException(this.name + " has no screen open");
		}
	}

	/** Escape in the current screen. */
	public void closeScreen()
	{
		this.typeKey((char) 0, Keyboard.KEY_ESCAPE);
	}

	private void mouse(int x, int y, int button, boolean pressed)
	{
		this.requireScreen();
		this.select();
		this.mouseX = x;
		this.mouseY = y;
		this.draw();
		GuiScreen s = this.mc.field_71462_r;
		int displayX = x * this.mc.field_71443_c / s.field_146294_l;
		int displayY = (s.field_146295_m - 1 - y) * this.mc.field_71440_d / s.field_146295_m;
		Mouse.addEvent(displayX, displayY, button, pressed, 0);
		this.handleInput();
	}

	/** The queued input goes to the screen, which is then drawn; packets are delivered. */
	private void handleInput()
	{
		try
		{
			this.mc.handleInput();
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		this.draw();
		this.game.flush();
	}

	/** Presses a mouse button at screen (GUI) coordinates. */
	public void mouseClick(int x, int y, int button)
	{
		this.mouse(x, y, button, true);
	}

	public void mouseRelease(int x, int y, int button)
	{
		this.mouse(x, y, button, false);
	}

	/** Press and release. */
	public void click(int x, int y, int button)
	{
		this.mouseClick(x, y, button);
		if(this.mc.field_71462_r != null)
		{
			this.mouseRelease(x, y, button);
		}
	}

	/** Left click in the middle of the current screen's button with that id. */
	public void pressButton(int id)
	{
		this.requireScreen();
		for(GuiButton b : this.buttons())
		{
			if(b.field_146127_k == id)
			{
				this.click(b.field_146128_h + b.field_146120_f / 2, b.field_146129_i + b.field_146121_g / 2, 0);
				return;
			}
		}
		throw new IllegalStateException("No button " + id + " on " + this.mc.field_71462_r);
	}

	/** The current screen's buttons. */
	@SuppressWarnings("unchecked")
	public List<GuiButton> buttons()
	{
		this.requireScreen();
		try
		{
			java.lang.reflect.Field f = GuiScreen.class.getDeclaredField("field_146292_n");
			f.setAccessible(true);
			return (List<GuiButton>) f.get(this.mc.field_71462_r);
		}
		catch(ReflectiveOperationException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** A key press in the current screen. */
	public void typeKey(char c, int keyCode)
	{
		this.requireScreen();
		this.select();
		Keyboard.addEvent(keyCode, c, true);
		this.handleInput();
	}

	/** Types the characters one by one. */
	public void type(String text)
	{
		for(char c : text.toCharArray())
		{
			this.typeKey(c, 0);
		}
	}

	/** Opens the mod's config screen as the Mods list does (@Mod guiFactory). */
	public GuiScreen openConfigScreen() throws ReflectiveOperationException
	{
		this.select();
		String factory = this.game.modClass().getAnnotation(Mod.class).guiFactory();
		IModGuiFactory f = (IModGuiFactory) Class.forName(factory).newInstance();
		f.initialize(this.mc);
		if(!f.hasConfigGui())
		{
			throw new IllegalStateException(factory + " has no config screen");
		}
		this.mc.func_147108_a(f.createConfigGui(this.mc.field_71462_r));
		this.game.flush();
		return this.mc.field_71462_r;
	}

	// ---------------------------------------------------------------- chat, commands, trading, crafting

	/** Sends a chat line (a "/" line is a command); the server broadcasts chat to every client. */
	public void chat(String message)
	{
		this.select();
		this.player().func_71165_d(message);
		this.game.flush();
	}

	/** Runs a server command as this player. */
	public void command(String command)
	{
		this.chat(command.startsWith("/") ? command : "/" + command);
	}

	/** Buys offer number index from the villager as the merchant screen does: the payment leaves the player's inventory, the item arrives, the villager counts the use. */
	public boolean trade(Entity villager, int index)
	{
		EntityPlayerMP p = this.serverPlayer();
		EntityVillager v = (EntityVillager) p.field_70170_p.func_73045_a(villager.func_145782_y());
		MerchantRecipeList list = v.func_70934_b(p);
		if(list == null || index < 0 || index >= list.size())
		{
			return false;
		}
		MerchantRecipe r = list.get(index);
		if(r.func_82784_g() || !has(p.field_71071_by, r.func_77394_a()) || (r.func_77398_c() && !has(p.field_71071_by, r.func_77396_b())))
		{
			return false;
		}
		v.func_70932_a_(p);
		take(p.field_71071_by, r.func_77394_a());
		if(r.func_77398_c())
		{
			take(p.field_71071_by, r.func_77396_b());
		}
		ItemStack sold = r.func_77397_d().func_77946_l();
		v.func_70933_a(r);
		p.field_71071_by.func_70441_a(sold);
		v.func_70932_a_(null);
		p.field_71070_bA.func_75142_b();
		p.field_71069_bz.func_75142_b();
		this.game.flush();
		return true;
	}

	private static boolean matches(ItemStack have, ItemStack wanted)
	{
		return !have.func_190926_b() && have.func_77973_b() == wanted.func_77973_b() && (!wanted.func_77981_g() || have.func_77960_j() == wanted.func_77960_j()) && (!wanted.func_77942_o() || ItemStack.func_77970_a(have, wanted));
	}

	private static boolean has(InventoryPlayer inv, ItemStack wanted)
	{
		int count = 0;
		for(int i = 0; i < inv.func_70302_i_(); i++)
		{
			if(matches(inv.func_70301_a(i), wanted))
			{
				count += inv.func_70301_a(i).func_190916_E();
			}
		}
		return count >= wanted.func_190916_E();
	}

	private static void take(InventoryPlayer inv, ItemStack wanted)
	{
		int left = wanted.func_190916_E();
		for(int i = 0; i < inv.func_70302_i_() && left > 0; i++)
		{
			if(matches(inv.func_70301_a(i), wanted))
			{
				left -= inv.func_70298_a(i, left).func_190916_E();
			}
		}
	}

	/** Crafts at a 3x3 grid (row by row, null or empty for a free cell): the grid stacks are taken from the player's inventory, the first matching recipe's result goes to the inventory, one item of each cell is used up and the rest returns. Returns the result (empty if no recipe matches; nothing is taken then). */
	public ItemStack craft(ItemStack... grid)
	{
		EntityPlayerMP p = this.serverPlayer();
		Container bench = new Container()
		{
			@Override
			public boolean func_75145_c(net.minecraft.entity.player.EntityPlayer playerIn)
			{
				return true;
			}
		};
		InventoryCrafting inv = new InventoryCrafting(bench, 3, 3);
		for(int i = 0; i < grid.length && i < 9; i++)
		{
			if(grid[i] != null && !grid[i].func_190926_b())
			{
				if(!has(p.field_71071_by, grid[i]))
				{
					throw new IllegalStateException(this.name + " does not have " + grid[i]);
				}
				inv.func_70299_a(i, grid[i].func_77946_l());
			}
		}
		IRecipe recipe = CraftingManager.func_192413_b(inv, p.field_70170_p);
		if(recipe == null)
		{
			return ItemStack.field_190927_a;
		}
		for(int i = 0; i < 9; i++)
		{
			if(!inv.func_70301_a(i).func_190926_b())
			{
				take(p.field_71071_by, inv.func_70301_a(i));
			}
		}
		ItemStack result = recipe.func_77572_b(inv);
		NonNullList<ItemStack> remaining = recipe.func_179532_b(inv);
		p.field_71071_by.func_70441_a(result.func_77946_l());
		for(int i = 0; i < 9; i++)
		{
			ItemStack cell = inv.func_70301_a(i);
			if(!cell.func_190926_b())
			{
				cell.func_190918_g(1);
				if(!cell.func_190926_b())
				{
					p.field_71071_by.func_70441_a(cell);
				}
			}
			if(!remaining.get(i).func_190926_b())
			{
				p.field_71071_by.func_70441_a(remaining.get(i));
			}
		}
		p.field_71070_bA.func_75142_b();
		p.field_71069_bz.func_75142_b();
		this.game.flush();
		return result;
	}
}
