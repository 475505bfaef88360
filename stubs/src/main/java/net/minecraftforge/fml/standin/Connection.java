// Stand-in harness (not part of Forge): one player's connection, an ordered queue of packets each way; a packet is what the game would send, applied on delivery.
package net.minecraftforge.fml.standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.entity.EntityOtherPlayerMP;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

public class Connection
{
	private final Game game;
	final Client client;
	final EntityPlayerMP player;
	final NetHandlerPlayServer serverHandler;
	final NetHandlerPlayClient clientHandler;
	private final Queue<Runnable> toServer = new ConcurrentLinkedQueue<Runnable>();
	private final Queue<Runnable> toClient = new ConcurrentLinkedQueue<Runnable>();
	volatile boolean open = true;

	Connection(Game game, Client client, EntityPlayerMP player)
	{
		this.game = game;
		this.client = client;
		this.player = player;
		this.serverHandler = new NetHandlerPlayServer(this, player);
		this.clientHandler = new NetHandlerPlayClient(this);
	}

	private void toClient(Runnable packet)
	{
		if(this.open)
		{
			this.toClient.add(packet);
		}
	}

	private void toServer(Runnable packet)
	{
		if(this.open)
		{
			this.toServer.add(packet);
		}
	}

	boolean deliverToServer()
	{
		boolean any = false;
		Runnable packet;
		while(this.open && (packet = this.toServer.poll()) != null)
		{
			any = true;
			packet.run();
		}
		return any;
	}

	boolean deliverToClient()
	{
		boolean any = false;
		Runnable packet;
		while(this.open && (packet = this.toClient.poll()) != null)
		{
			any = true;
			this.client.select();
			packet.run();
		}
		return any;
	}

	private static List<ItemStack> copies(List<ItemStack> stacks)
	{
		List<ItemStack> list = new ArrayList<ItemStack>();
		for(ItemStack s : stacks)
		{
			list.add(s.func_77946_l());
		}
		return list;
	}

	// ---------------------------------------------------------------- server to client

	public void sendOpenGui(final Object mod, final int guiId, final int x, final int y, final int z, final int windowId)
	{
		this.toClient(() ->
		{
			EntityPlayerSP p = this.client.player();
			p.openGui(mod, guiId, p.field_70170_p, x, y, z);
			p.field_71070_bA.field_75152_c = windowId;
		});
	}

	public void sendWindowItems(final int windowId, List<ItemStack> stacks)
	{
		final List<ItemStack> items = copies(stacks);
		this.toClient(() ->
		{
			EntityPlayerSP p = this.client.player();
			if(windowId == 0)
			{
				p.field_71069_bz.func_190896_a(items);
			}
			else if(windowId == p.field_71070_bA.field_75152_c)
			{
				p.field_71070_bA.func_190896_a(items);
			}
		});
	}

	public void sendSetSlot(final int windowId, final int slot, ItemStack stack)
	{
		final ItemStack item = stack.func_77946_l();
		this.toClient(() ->
		{
			EntityPlayerSP p = this.client.player();
			if(windowId == -1)
			{
				p.field_71071_by.func_70437_b(item);
			}
			else if(windowId == -2)
			{
				p.field_71071_by.func_70299_a(slot, item);
			}
			else if(windowId == 0 && slot >= 36 && slot < 45)
			{
				p.field_71069_bz.func_75141_a(slot, item);
			}
			else if(windowId == p.field_71070_bA.field_75152_c)
			{
				p.field_71070_bA.func_75141_a(slot, item);
			}
		});
	}

	public void sendCloseWindow(int windowId)
	{
		this.toClient(() -> this.client.player().func_175159_q());
	}

	public void sendChat(ITextComponent component, final ChatType type)
	{
		final ITextComponent message = component.func_150259_f();
		this.toClient(() ->
		{
			ClientChatReceivedEvent event = new ClientChatReceivedEvent(type, message);
			if(!MinecraftForge.EVENT_BUS.post(event) && event.getMessage() != null)
			{
				this.client.mc().field_71456_v.func_146158_b().func_146227_a(event.getMessage());
			}
		});
	}

	public void sendModMessage(final SimpleNetworkWrapper channel, final byte[] data)
	{
		this.toClient(() ->
		{
			IMessage reply = channel.deliver(data, Side.CLIENT, this.clientHandler);
			if(reply != null)
			{
				this.sendModMessageToServer(channel, channel.encode(reply));
			}
		});
	}

	public void sendBlock(final BlockPos pos, final IBlockState state, NBTTagCompound tileEntityTag)
	{
		final NBTTagCompound tag = tileEntityTag == null ? null : tileEntityTag.func_74737_b();
		this.toClient(() ->
		{
			World w = this.client.world();
			w.func_180501_a(pos, state, 3);
			TileEntity te = w.func_175625_s(pos);
			if(tag != null && te != null)
			{
				te.handleUpdateTag(tag);
			}
		});
	}

	/** The client makes an entity of the same class (through its World constructor) with the same id. */
	public void sendSpawn(final Entity entity)
	{
		final Class<? extends Entity> cls = entity.getClass();
		final int id = entity.func_145782_y();
		final String name = entity.func_70005_c_();
		final java.util.UUID uuid = entity.func_110124_au();
		final double x = entity.field_70165_t;
		final double y = entity.field_70163_u;
		final double z = entity.field_70161_v;
		final float yaw = entity.field_70177_z;
		final float pitch = entity.field_70125_A;
		this.toClient(() ->
		{
			World w = this.client.world();
			Entity copy;
			if(EntityPlayer.class.isAssignableFrom(cls))
			{
				copy = new EntityOtherPlayerMP(w, name);
			}
			else
			{
				try
				{
					copy = cls.getConstructor(World.class).newInstance(w);
				}
				catch(ReflectiveOperationException e)
				{
					return;
				}
			}
			copy.func_145769_d(id);
			copy.func_184221_a(uuid);
			copy.func_70012_b(x, y, z, yaw, pitch);
			w.func_72838_d(copy);
		});
	}

	public void sendDestroy(final int id)
	{
		this.toClient(() ->
		{
			World w = this.client.world();
			Entity e = w.func_73045_a(id);
			if(e != null)
			{
				w.func_72973_f(e);
			}
		});
	}

	public void sendMove(Entity entity)
	{
		final int id = entity.func_145782_y();
		final double x = entity.field_70165_t;
		final double y = entity.field_70163_u;
		final double z = entity.field_70161_v;
		final float yaw = entity.field_70177_z;
		final float pitch = entity.field_70125_A;
		this.toClient(() ->
		{
			Entity e = this.client.world().func_73045_a(id);
			if(e != null)
			{
				e.func_70080_a(x, y, z, yaw, pitch);
			}
		});
	}

	// ---------------------------------------------------------------- client to server

	public void sendUseItem(final EnumHand hand)
	{
		this.toServer(() ->
		{
			EntityPlayerMP p = this.player;
			ItemStack stack = p.func_184586_b(hand);
			if(!stack.func_190926_b())
			{
				int count = stack.func_190916_E();
				int meta = stack.func_77960_j();
				// The item is used with no check of spectator mode or item cooldown and without
				// posting Forge's RightClickItem event, all of which the game's processRightClick
				// does first.
				ActionResult<ItemStack> result = stack.func_77957_a(p.field_70170_p, p, hand);
				ItemStack after = result.func_188398_b();
				if(after != stack || after.func_190916_E() != count || after.func_77960_j() != meta)
				{
					p.func_184611_a(hand, after);
					if(p.field_71075_bZ.field_75098_d)
					{
						after.func_190920_e(count);
					}
					if(after.func_190926_b())
					{
						p.func_184611_a(hand, ItemStack.field_190927_a);
					}
					p.func_71120_a(p.field_71069_bz);
				}
			}
			p.field_71070_bA.func_75142_b();
		});
	}

	public void sendUseItemOn(final BlockPos pos, final EnumFacing facing, final EnumHand hand, final float hitX, final float hitY, final float hitZ)
	{
		this.toServer(() ->
		{
			EntityPlayerMP p = this.player;
			World w = p.field_70170_p;
			EnumActionResult result = EnumActionResult.PASS;
			// Only sneaking decides whether the block is activated here, while the game also lets
			// a sneaking player activate it when the held items bypass sneaking, and Forge first
			// posts RightClickBlock and calls the item's onItemUseFirst.
			if(!p.func_70093_af())
			{
				IBlockState state = w.func_180495_p(pos);
				if(state.func_177230_c().func_180639_a(w, pos, state, p, hand, facing, hitX, hitY, hitZ))
				{
					result = EnumActionResult.SUCCESS;
				}
			}
			ItemStack stack = p.func_184586_b(hand);
			if(result != EnumActionResult.SUCCESS && !stack.func_190926_b())
			{
				int meta = stack.func_77960_j();
				int count = stack.func_190916_E();
				stack.func_179546_a(p, w, pos, hand, facing, hitX, hitY, hitZ);
				if(p.field_71075_bZ.field_75098_d)
				{
					stack.func_77964_b(meta);
					stack.func_190920_e(count);
				}
			}
			p.field_71070_bA.func_75142_b();
		});
	}

	/** The server runs the click on its open container (same window id) and sends the whole container and the cursor back. */
	public void sendClickWindow(final int windowId, final int slotId, final int button, final ClickType type)
	{
		this.toServer(() ->
		{
			EntityPlayerMP p = this.player;
			Container c = p.field_71070_bA;
			if(c.field_75152_c == windowId)
			{
				c.func_75144_a(slotId, button, type, p);
				c.func_75142_b();
				p.func_71120_a(p.field_71070_bA);
			}
		});
	}

	public void sendCloseWindowToServer(int windowId)
	{
		this.toServer(() -> this.player.func_71128_l());
	}

	public void sendChatToServer(final String message)
	{
		this.toServer(() ->
		{
			if(message.startsWith("/"))
			{
				this.game.server().func_71187_D().func_71556_a(this.player, message.substring(1));
			}
			else
			{
				// Plain chat is broadcast without Forge's ServerChatEvent, which the game posts
				// first and which can cancel or change the line.
				this.game.server().func_184103_al().func_148544_a(new TextComponentTranslation("chat.type.text", this.player.func_145748_c_(), message), false);
			}
		});
	}

	public void sendModMessageToServer(final SimpleNetworkWrapper channel, final byte[] data)
	{
		this.toServer(() ->
		{
			IMessage reply = channel.deliver(data, Side.SERVER, this.serverHandler);
			if(reply != null)
			{
				this.sendModMessage(channel, channel.encode(reply));
			}
		});
	}

	public void sendHeldItemChange(final int slot)
	{
		// Any slot number is stored here, while the game accepts only hotbar slots 0 to 8 and logs
		// a warning for others.
		this.toServer(() -> this.player.field_71071_by.field_70461_c = slot);
	}
}
