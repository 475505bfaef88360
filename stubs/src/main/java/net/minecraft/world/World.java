// Stand-in for Minecraft 1.12.2 (not the real game): a world: blocks and tile entities at positions, entities with ids, ticking, saved data.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.MapStorage;
import net.minecraft.world.storage.WorldSavedData;

public class World implements IBlockAccess
{
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final List<TileEntity> field_147482_g = new ArrayList<TileEntity>();
	protected MapStorage field_72988_C;
	protected final Map<BlockPos, IBlockState> blocks = new LinkedHashMap<BlockPos, IBlockState>();
	protected final Map<BlockPos, TileEntity> tileEntities = new LinkedHashMap<BlockPos, TileEntity>();
	protected final Map<Integer, Entity> entitiesById = new HashMap<Integer, Entity>();
	protected long worldTime;
	protected long totalWorldTime;

	public World(boolean isRemote, int dimension, MapStorage storage)
	{
		this.field_72995_K = isRemote;
		this.field_73011_w = new WorldProvider(dimension);
		this.field_72988_C = storage;
	}

	@Override
	public IBlockState func_180495_p(BlockPos pos)
	{
		IBlockState state = this.blocks.get(pos);
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	@Override
	public boolean func_175623_d(BlockPos pos)
	{
		// Only the air block counts here; the game asks the block itself, which by default means
		// any block of air material.
		return this.func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
	}

	/** Every placed block, for saving and mirroring. */
	public Map<BlockPos, IBlockState> getAllBlocks()
	{
		return this.blocks;
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state)
	{
		return this.func_180501_a(pos, state, 3);
	}

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags)
	{
		// The flags are ignored here; in the game they choose neighbour updates and client
		// notification.
		IBlockState old = this.func_180495_p(pos);
		if(old == state)
		{
			return false;
		}
		Block block = state.func_177230_c();
		Block oldBlock = old.func_177230_c();
		if(!this.field_72995_K)
		{
			if(oldBlock != block)
			{
				oldBlock.func_180663_b(this, pos, old);
			}
		}
		else if(oldBlock.hasTileEntity(old))
		{
			this.func_175713_t(pos);
		}
		if(block == Blocks.field_150350_a)
		{
			this.blocks.remove(pos);
		}
		else
		{
			this.blocks.put(pos, state);
		}
		if(!this.field_72995_K && oldBlock != block)
		{
			block.func_176213_c(this, pos, state);
		}
		if(block.hasTileEntity(state) && this.func_175625_s(pos) == null)
		{
			TileEntity te = block.createTileEntity(this, state);
			if(te != null)
			{
				this.func_175690_a(pos, te);
			}
		}
		this.onBlockChanged(pos, old, state);
		return true;
	}

	/** Server worlds tell their clients. */
	protected void onBlockChanged(BlockPos pos, IBlockState oldState, IBlockState newState)
	{
	}

	@Nullable
	@Override
	public TileEntity func_175625_s(BlockPos pos)
	{
		TileEntity te = this.tileEntities.get(pos);
		return te == null || te.func_145837_r() ? null : te;
	}

	public void func_175690_a(BlockPos pos, @Nullable TileEntity te)
	{
		if(te == null || te.func_145837_r())
		{
			return;
		}
		this.func_175713_t(pos);
		te.func_174878_a(pos);
		te.func_145829_t();
		this.tileEntities.put(pos, te);
		this.field_147482_g.add(te);
		te.onLoad();
	}

	public void func_175713_t(BlockPos pos)
	{
		TileEntity te = this.tileEntities.remove(pos);
		if(te != null)
		{
			te.func_145843_s();
			this.field_147482_g.remove(te);
		}
	}

	public boolean func_72838_d(Entity entity)
	{
		// An entity whose id is already present is refused here; the game's duplicate check on the
		// server goes by UUID.
		if(this.entitiesById.containsKey(entity.func_145782_y()))
		{
			return false;
		}
		entity.field_70170_p = this;
		this.field_72996_f.add(entity);
		this.entitiesById.put(entity.func_145782_y(), entity);
		this.onEntityAdded(entity);
		return true;
	}

	protected void onEntityAdded(Entity entity)
	{
	}

	protected void onEntityRemoved(Entity entity)
	{
	}

	/** Takes the entity out of the world at once. */
	public void func_72973_f(Entity entity)
	{
		if(this.field_72996_f.remove(entity))
		{
			this.entitiesById.remove(entity.func_145782_y());
			this.onEntityRemoved(entity);
		}
	}

	@Nullable
	public Entity func_73045_a(int id)
	{
		return this.entitiesById.get(id);
	}

	/** Ticks entities and ticking tile entities, then takes out dead entities. */
	public void tick()
	{
		this.totalWorldTime++;
		// Always advances here; the game moves the time of day only while the doDaylightCycle rule
		// is on.
		this.worldTime++;
		for(Entity e : new ArrayList<Entity>(this.field_72996_f))
		{
			if(!e.field_70128_L)
			{
				e.func_70071_h_();
			}
		}
		for(Entity e : new ArrayList<Entity>(this.field_72996_f))
		{
			if(e.field_70128_L)
			{
				this.func_72973_f(e);
			}
		}
		for(TileEntity te : new ArrayList<TileEntity>(this.field_147482_g))
		{
			if(te instanceof ITickable && !te.func_145837_r())
			{
				((ITickable) te).func_73660_a();
			}
		}
	}

	@Nullable
	public WorldSavedData func_72943_a(Class<? extends WorldSavedData> clazz, String name)
	{
		return this.field_72988_C.func_75742_a(clazz, name);
	}

	public void func_72823_a(String name, WorldSavedData data)
	{
		this.field_72988_C.func_75745_a(name, data);
	}
}
