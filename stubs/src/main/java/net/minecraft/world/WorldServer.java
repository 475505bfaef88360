// Stand-in for Minecraft 1.12.2 (not the real game): the server's world: tells every connected client about block, tile entity and entity changes; saved to and loaded from its save folder.
package net.minecraft.world;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class WorldServer extends World
{
	private final MinecraftServer server;
	private final File saveDirectory;
	private final Map<Integer, double[]> sentPositions = new HashMap<Integer, double[]>();

	public WorldServer(MinecraftServer server, File saveDirectory, int dimension)
	{
		super(false, dimension, new MapStorage(saveDirectory));
		this.server = server;
		this.saveDirectory = saveDirectory;
	}

	/** Runs a task on the server thread; the stand-in hands packets over on that thread already, so it runs at once. */
	public void func_152344_a(Runnable task)
	{
		// Nothing is returned here; the game returns a ListenableFuture for the task.
		task.run();
	}

	public File getSaveDirectory()
	{
		return this.saveDirectory;
	}

	@Override
	protected void onBlockChanged(BlockPos pos, IBlockState oldState, IBlockState newState)
	{
		TileEntity te = this.func_175625_s(pos);
		NBTTagCompound tag = te == null ? null : te.func_189517_E_();
		for(EntityPlayerMP p : this.server.func_184103_al().func_181057_v())
		{
			if(p.field_70170_p == this && p.field_71135_a != null)
			{
				// Sent at once to every player in this world; the game batches changes per chunk
				// and sends them to players watching that chunk.
				p.field_71135_a.standin.sendBlock(pos, newState, tag);
			}
		}
	}

	@Override
	protected void onEntityAdded(Entity entity)
	{
		this.sentPositions.put(entity.func_145782_y(), new double[] {entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, entity.field_70177_z, entity.field_70125_A});
		for(EntityPlayerMP p : this.server.func_184103_al().func_181057_v())
		{
			// Every player in this world gets the spawn; the game sends it only to players within
			// the entity's tracking range.
			if(p != entity && p.field_70170_p == this && p.field_71135_a != null)
			{
				p.field_71135_a.standin.sendSpawn(entity);
			}
		}
	}

	@Override
	protected void onEntityRemoved(Entity entity)
	{
		this.sentPositions.remove(entity.func_145782_y());
		for(EntityPlayerMP p : this.server.func_184103_al().func_181057_v())
		{
			if(p != entity && p.field_70170_p == this && p.field_71135_a != null)
			{
				p.field_71135_a.standin.sendDestroy(entity.func_145782_y());
			}
		}
	}

	/** After the world tick, moved entities are sent to the clients. */
	@Override
	public void tick()
	{
		super.tick();
		for(Entity e : this.field_72996_f)
		{
			double[] now = {e.field_70165_t, e.field_70163_u, e.field_70161_v, e.field_70177_z, e.field_70125_A};
			// Any change sends a move after this same tick; the game sends moves only at each
			// entity's update interval and only to players in range.
			if(!java.util.Arrays.equals(now, this.sentPositions.get(e.func_145782_y())))
			{
				this.sentPositions.put(e.func_145782_y(), now);
				for(EntityPlayerMP p : this.server.func_184103_al().func_181057_v())
				{
					if(p.field_70170_p == this && p.field_71135_a != null)
					{
						p.field_71135_a.standin.sendMove(e);
					}
				}
			}
		}
	}

	/** Blocks, tile entities, entities (not players) and time go to world.dat; saved data to data/. */
	public void save() throws IOException
	{
		this.saveDirectory.mkdirs();
		NBTTagCompound root = new NBTTagCompound();
		root.func_74772_a("Time", this.worldTime);
		root.func_74772_a("TotalTime", this.totalWorldTime);
		NBTTagList blockList = new NBTTagList();
		for(Map.Entry<BlockPos, IBlockState> e : this.blocks.entrySet())
		{
			NBTTagCompound b = new NBTTagCompound();
			b.func_74772_a("Pos", e.getKey().func_177986_g());
			b.func_74778_a("Block", String.valueOf(e.getValue().func_177230_c().getRegistryName()));
			b.func_74768_a("Meta", e.getValue().func_177230_c().func_176201_c(e.getValue()));
			TileEntity te = this.func_175625_s(e.getKey());
			if(te != null)
			{
				b.func_74782_a("TileEntity", te.func_189515_b(new NBTTagCompound()));
			}
			blockList.func_74742_a(b);
		}
		root.func_74782_a("Blocks", blockList);
		NBTTagList entityList = new NBTTagList();
		for(Entity e : this.field_72996_f)
		{
			NBTTagCompound tag = new NBTTagCompound();
			if(!(e instanceof EntityPlayer) && e.func_70039_c(tag))
			{
				entityList.func_74742_a(tag);
			}
		}
		root.func_74782_a("Entities", entityList);
		CompressedStreamTools.func_74793_a(root, new File(this.saveDirectory, "world.dat"));
		this.field_72988_C.func_75744_a();
	}

	/** The save folder exists from the world's load on, as the game's save handler makes it. */
	public void load() throws IOException
	{
		new File(this.saveDirectory, "data").mkdirs();
		new File(this.saveDirectory, "playerdata").mkdirs();
		NBTTagCompound root = CompressedStreamTools.func_74797_a(new File(this.saveDirectory, "world.dat"));
		if(root == null)
		{
			return;
		}
		this.worldTime = root.func_74763_f("Time");
		this.totalWorldTime = root.func_74763_f("TotalTime");
		NBTTagList blockList = root.func_150295_c("Blocks", 10);
		for(int i = 0; i < blockList.func_74745_c(); i++)
		{
			NBTTagCompound b = blockList.func_150305_b(i);
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(b.func_74779_i("Block")));
			if(block == null)
			{
				continue;
			}
			BlockPos pos = BlockPos.func_177969_a(b.func_74763_f("Pos"));
			this.blocks.put(pos, block.func_176203_a(b.func_74762_e("Meta")));
			if(b.func_150297_b("TileEntity", 10))
			{
				TileEntity te = TileEntity.func_190200_a(this, b.func_74775_l("TileEntity"));
				if(te != null)
				{
					this.func_175690_a(pos, te);
				}
			}
		}
		NBTTagList entityList = root.func_150295_c("Entities", 10);
		for(int i = 0; i < entityList.func_74745_c(); i++)
		{
			Entity e = EntityList.func_75615_a(entityList.func_150305_b(i), this);
			if(e != null)
			{
				this.func_72838_d(e);
			}
		}
	}
}
