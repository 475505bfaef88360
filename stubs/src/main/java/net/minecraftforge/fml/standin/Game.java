// Stand-in harness (not part of Forge): boots the mod as Forge would (once per JVM), runs the server and its clients, ticks, delivers packets, saves.
package net.minecraftforge.fml.standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;
import net.minecraftforge.fml.common.event.FMLStateEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.simple.SimpleLogger;
import org.apache.logging.log4j.util.PropertiesUtil;

public class Game
{
	private static Game instance;

	private final File gameDir;
	private final boolean dedicated;
	private final Logger log;
	private Class<?> modClass;
	private Object mod;
	private String modId;
	private File modRoot;
	private Minecraft primary;
	private MinecraftServer server;
	private final List<Client> clients = new ArrayList<Client>();

	private Game(File gameDir, boolean dedicated)
	{
		this.gameDir = gameDir.getAbsoluteFile();
		this.dedicated = dedicated;
		this.log = logger("Game");
	}

	/** A log4j logger printing INFO and above to standard output. */
	public static Logger logger(String name)
	{
		return new SimpleLogger(name, Level.INFO, true, false, true, false, "HH:mm:ss", null, new PropertiesUtil(new Properties()), System.out);
	}

	/** Boots the mod (registry events, preInit, init, postInit; on a client the Minecraft client exists from the start and resources are refreshed at the end) and starts the server. */
	public static synchronized Game start(File gameDir, boolean dedicated) throws Exception
	{
		if(instance != null)
		{
			throw new IllegalStateException("The mod lifecycle runs once per JVM; the game is already started");
		}
		Game game = new Game(gameDir, dedicated);
		instance = game;
		game.boot();
		game.startServer();
		return game;
	}

	public Class<?> modClass()
	{
		return this.modClass;
	}

	/** The first client's Minecraft (exists from boot on a client, null on a dedicated server). */
	public Minecraft minecraft()
	{
		return this.primary;
	}

	public MinecraftServer server()
	{
		return this.server;
	}

	/** The server's overworld (dimension 0). */
	public WorldServer world()
	{
		return this.server == null ? null : this.server.func_71218_a(0);
	}

	public File saveDir()
	{
		return new File(this.gameDir, "saves/world");
	}

	// ---------------------------------------------------------------- boot

	private void boot() throws Exception
	{
		this.gameDir.mkdirs();
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		String modDesc = "Lnet/minecraftforge/fml/common/Mod;";
		for(File root : classPathRoots(loader))
		{
			for(String name : classesWith(root, modDesc))
			{
				Class<?> c = Class.forName(name, false, loader);
				if(c.isAnnotationPresent(Mod.class))
				{
					if(this.modClass != null && this.modClass != c)
					{
						// Forge loads every @Mod class it finds, but this harness accepts exactly
						// one. A second, different class throws, while the same class seen twice
						// through overlapping class path roots is accepted.
						throw new IllegalStateException("More than one @Mod class: " + this.modClass + " and " + c);
					}
					this.modClass = c;
					this.modRoot = root;
				}
			}
		}
		if(this.modClass == null)
		{
			throw new IllegalStateException("No @Mod class on the class path");
		}
		this.modId = this.modClass.getAnnotation(Mod.class).modid();
		this.log.info("Loading mod " + this.modId + " (" + this.modClass.getName() + ") as " + (this.dedicated ? "dedicated server" : "client"));
		this.mod = this.modClass.newInstance();
		for(Field f : this.modClass.getDeclaredFields())
		{
			if(f.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(f.getModifiers()))
			{
				f.setAccessible(true);
				f.set(null, this.mod);
			}
		}
		for(String name : classesWith(this.modRoot, "Lnet/minecraftforge/fml/common/SidedProxy;"))
		{
			for(Field f : Class.forName(name, false, loader).getDeclaredFields())
			{
				SidedProxy sp = f.getAnnotation(SidedProxy.class);
				if(sp != null && Modifier.isStatic(f.getModifiers()))
				{
					f.setAccessible(true);
					f.set(null, Class.forName(this.dedicated ? sp.serverSide() : sp.clientSide(), true, loader).newInstance());
				}
			}
		}
		if(!this.dedicated)
		{
			this.primary = new Minecraft(null, this.modId);
			Minecraft.setCurrent(this.primary);
		}
		Side side = this.dedicated ? Side.SERVER : Side.CLIENT;
		for(String name : classesWith(this.modRoot, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;"))
		{
			Class<?> c = Class.forName(name, true, loader);
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Only the side is checked here. Forge also matches the annotation's modid against the
			// mod being loaded before it registers the class.
			if(sub != null && Arrays.asList(sub.value()).contains(side))
			{
				MinecraftForge.EVENT_BUS.register(c);
			}
		}
		// Forge fires a Register event for every registry, including potions, biomes, sounds and
		// enchantments. This harness fires only these four, so handlers for other registries never
		// run.
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(ForgeRegistries.BLOCKS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(ForgeRegistries.ITEMS));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<EntityEntry>(ForgeRegistries.ENTITIES));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<IRecipe>(ForgeRegistries.RECIPES));
		File configDir = new File(this.gameDir, "config");
		configDir.mkdirs();
		this.fire(new FMLPreInitializationEvent(logger(this.modId), configDir));
		this.fire(new FMLInitializationEvent());
		this.fire(new FMLPostInitializationEvent());
		if(this.primary != null)
		{
			this.primary.func_110436_a();
		}
		this.log.info("Mod " + this.modId + " loaded");
	}

	/** Calls the mod's @Mod.EventHandler methods for this lifecycle event. */
	private void fire(FMLStateEvent event) throws Exception
	{
		for(Method m : this.modClass.getMethods())
		{
			if(m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event))
			{
				try
				{
					m.invoke(this.mod, event);
				}
				catch(InvocationTargetException e)
				{
					if(e.getCause() instanceof Exception)
					{
						throw (Exception) e.getCause();
					}
					throw e;
				}
			}
		}
	}

	private void fireUnchecked(FMLStateEvent event)
	{
		try
		{
			this.fire(event);
		}
		catch(RuntimeException e)
		{
			throw e;
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	private static Set<File> classPathRoots(ClassLoader loader) throws IOException
	{
		Set<File> roots = new LinkedHashSet<File>();
		List<String> entries = new ArrayList<String>(Arrays.asList(System.getProperty("java.class.path").split(File.pathSeparator)));
		for(ClassLoader l = loader; l != null; l = l.getParent())
		{
			if(l instanceof URLClassLoader)
			{
				for(URL u : ((URLClassLoader) l).getURLs())
				{
					if("file".equals(u.getProtocol()))
					{
						entries.add(URLDecoder.decode(u.getPath(), "UTF-8"));
					}
				}
			}
		}
		Enumeration<URL> dirs = loader.getResources("");
		while(dirs.hasMoreElements())
		{
			URL u = dirs.nextElement();
			if("file".equals(u.getProtocol()))
			{
				entries.add(URLDecoder.decode(u.getPath(), "UTF-8"));
			}
		}
		for(String e : entries)
		{
			File f = new File(e);
			if(!f.exists() || !roots.add(f.getCanonicalFile()))
			{
				continue;
			}
			if(f.isFile() && f.getName().endsWith(".jar"))
			{
				try(JarFile jar = new JarFile(f))
				{
					Manifest mf = jar.getManifest();
					String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
					if(cp != null)
					{
						for(String ref : cp.trim().split("\\s+"))
						{
							File sub = ref.startsWith("file:") ? new File(URLDecoder.decode(new URL(ref).getPath(), "UTF-8")) : new File(f.getParentFile(), URLDecoder.decode(ref, "UTF-8"));
							if(sub.exists())
							{
								roots.add(sub.getCanonicalFile());
							}
						}
					}
				}
			}
		}
		return roots;
	}

	/** Names of the classes under a class path root whose bytes mention the descriptor. */
	private static List<String> classesWith(File root, String descriptor) throws IOException
	{
		List<String> found = new ArrayList<String>();
		byte[] needle = descriptor.getBytes(StandardCharsets.UTF_8);
		if(root.isDirectory())
		{
			List<File> stack = new ArrayList<File>(Arrays.asList(root));
			while(!stack.isEmpty())
			{
				File f = stack.remove(stack.size() - 1);
				File[] children = f.listFiles();
				if(children != null)
				{
					stack.addAll(Arrays.asList(children));
				}
				else if(f.getName().endsWith(".class") && contains(java.nio.file.Files.readAllBytes(f.toPath()), needle))
				{
					String rel = root.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
					found.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
				}
			}
		}
		else if(root.getName().endsWith(".jar"))
		{
			try(JarFile jar = new JarFile(root))
			{
				Enumeration<JarEntry> en = jar.entries();
				while(en.hasMoreElements())
				{
					JarEntry e = en.nextElement();
					if(e.getName().endsWith(".class") && !e.getName().startsWith("META-INF"))
					{
						try(InputStream in = jar.getInputStream(e))
						{
							if(contains(readAll(in), needle))
							{
								found.add(e.getName().substring(0, e.getName().length() - 6).replace('/', '.'));
							}
						}
					}
				}
			}
		}
		return found;
	}

	private static byte[] readAll(InputStream in) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int n;
		while((n = in.read(buf)) > 0)
		{
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	private static boolean contains(byte[] data, byte[] needle)
	{
		outer:
		for(int i = 0; i <= data.length - needle.length; i++)
		{
			for(int j = 0; j < needle.length; j++)
			{
				if(data[i + j] != needle[j])
				{
					continue outer;
				}
			}
			return true;
		}
		return false;
	}

	// ---------------------------------------------------------------- server

	/** Loads dimension 0 from saves/world (WorldEvent.Load) and fires FMLServerStartingEvent. */
	public void startServer() throws IOException
	{
		if(this.server != null)
		{
			throw new IllegalStateException("The server is running");
		}
		this.server = new MinecraftServer();
		WorldServer overworld = new WorldServer(this.server, this.saveDir(), 0);
		// A vanilla server also loads the Nether and the End. Here dimension 0 is the only world,
		// so any loop over these worlds, such as saving, ticking or stopping, sees just the
		// overworld.
		this.server.field_71305_c = new WorldServer[] {overworld};
		DimensionManager.setWorld(0, overworld, this.server);
		overworld.load();
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(overworld));
		this.fireUnchecked(new FMLServerStartingEvent(this.server));
		this.log.info("Server started, world " + this.saveDir());
	}

	/** Runs a command line from the server console, which may use every command. */
	public void command(String line)
	{
		this.server.func_71187_D().func_71556_a(this.server, line.trim());
		this.flush();
	}

	/** Writes the players and worlds (saved data, then WorldEvent.Save). */
	public void saveAll()
	{
		try
		{
			for(EntityPlayerMP p : this.server.func_184103_al().func_181057_v())
			{
				this.savePlayer(p);
			}
			for(WorldServer w : this.server.field_71305_c)
			{
				w.save();
				MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(w));
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	/** FMLServerStoppingEvent, clients leave, save, the worlds are dropped. */
	public void stopServer()
	{
		if(this.server == null)
		{
			return;
		}
		this.fireUnchecked(new FMLServerStoppingEvent());
		for(Client c : new ArrayList<Client>(this.clients))
		{
			this.disconnect(c);
		}
		this.saveAll();
		for(WorldServer w : this.server.field_71305_c)
		{
			DimensionManager.setWorld(w.field_73011_w.getDimension(), null, null);
		}
		this.server = null;
		this.log.info("Server stopped");
	}

	/** Stops the server (saving) and ends the game. */
	public void stop()
	{
		this.stopServer();
		this.log.info("Game stopped");
	}

	private File playerFile(String name)
	{
		return new File(this.saveDir(), "playerdata/" + name + ".dat");
	}

	private void savePlayer(EntityPlayerMP p) throws IOException
	{
		File f = this.playerFile(p.func_70005_c_());
		f.getParentFile().mkdirs();
		CompressedStreamTools.func_74793_a(p.func_189511_e(new NBTTagCompound()), f);
	}

	// ---------------------------------------------------------------- clients

	/** Joins a player: a client (Minecraft, client world, EntityPlayerSP) and the server's EntityPlayerMP with the same entity id. */
	public Client connect(String name)
	{
		if(this.dedicated)
		{
			throw new IllegalStateException("A dedicated server has no client side in this JVM");
		}
		if(this.server == null)
		{
			throw new IllegalStateException("The server is not running");
		}
		boolean primaryFree = true;
		for(Client c : this.clients)
		{
			primaryFree &= c.mc() != this.primary;
		}
		Minecraft mc = primaryFree ? this.primary : new Minecraft(this.primary);
		WorldServer world = this.world();
		EntityPlayerMP player = new EntityPlayerMP(world, name);
		// Every player starts at this fixed point, not at the world's spawn point as on a real
		// server. Data from the player file replaces the position when that file exists.
		player.func_70012_b(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
		try
		{
			NBTTagCompound saved = CompressedStreamTools.func_74797_a(this.playerFile(name));
			if(saved != null)
			{
				player.func_70020_e(saved);
			}
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		Client client = new Client(this, mc, name);
		Connection conn = new Connection(this, client, player);
		client.connection = conn;
		player.field_71135_a = conn.serverHandler;
		WorldClient clientWorld = new WorldClient(0);
		EntityPlayerSP sp = new EntityPlayerSP(mc, clientWorld, conn.clientHandler, name);
		sp.func_145769_d(player.func_145782_y());
		sp.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
		sp.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
		sp.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75098_d;
		mc.setConnection(conn.clientHandler, clientWorld, sp);
		clientWorld.func_72838_d(sp);
		this.clients.add(client);
		for(java.util.Map.Entry<BlockPos, net.minecraft.block.state.IBlockState> e : world.getAllBlocks().entrySet())
		{
			net.minecraft.tileentity.TileEntity te = world.func_175625_s(e.getKey());
			conn.sendBlock(e.getKey(), e.getValue(), te == null ? null : te.func_189517_E_());
		}
		for(Entity e : world.field_72996_f)
		{
			conn.sendSpawn(e);
		}
		this.server.func_184103_al().func_181057_v().add(player);
		world.func_72838_d(player);
		player.field_71069_bz.func_75132_a(player);
		this.log.info(name + " joined the game");
		this.flush();
		return client;
	}

	/** The player leaves: saved, taken out of the world; the client is left without world and player. */
	public void disconnect(Client client)
	{
		EntityPlayerMP p = client.serverPlayer();
		this.flush();
		p.func_71128_l();
		try
		{
			this.savePlayer(p);
		}
		catch(IOException e)
		{
			throw new RuntimeException(e);
		}
		p.field_70170_p.func_72973_f(p);
		this.server.func_184103_al().func_181057_v().remove(p);
		client.connection.open = false;
		client.select();
		client.mc().func_147108_a(null);
		client.mc().setConnection(null, null, null);
		this.clients.remove(client);
		this.log.info(client.name() + " left the game");
		this.flush();
	}

	// ---------------------------------------------------------------- ticking

	/** One tick: the server (entities and players), packets, then each client (ClientTickEvent, screen update, client world, render), packets. */
	public void tick()
	{
		if(this.server != null)
		{
			for(WorldServer w : this.server.field_71305_c)
			{
				w.tick();
			}
		}
		this.flush();
		for(Client c : new ArrayList<Client>(this.clients))
		{
			c.tick();
		}
		this.flush();
	}

	/** Delivers queued packets both ways until none are left. */
	public void flush()
	{
		boolean any = true;
		int rounds = 0;
		while(any)
		{
			if(++rounds > 10000)
			{
				throw new IllegalStateException("Packets keep coming: an endless exchange?");
			}
			any = false;
			for(Client c : new ArrayList<Client>(this.clients))
			{
				any |= c.connection.deliverToServer();
			}
			for(Client c : new ArrayList<Client>(this.clients))
			{
				any |= c.connection.deliverToClient();
			}
		}
	}

	/** Two animals have a child, as the mating AI does: ages set, child spawned between them. Returns the child (null if none). */
	public EntityAgeable breed(EntityAgeable parentA, EntityAgeable parentB)
	{
		// The vanilla mating AI puts the child at the first parent's position and also drops
		// experience orbs. Here the child is placed midway between the parents on X and Z, and no
		// experience is dropped.
		EntityAgeable child = parentA.func_90011_a(parentB);
		if(child == null)
		{
			return null;
		}
		parentA.func_70873_a(6000);
		parentB.func_70873_a(6000);
		child.func_70873_a(-24000);
		child.func_70012_b((parentA.field_70165_t + parentB.field_70165_t) / 2, parentA.field_70163_u, (parentA.field_70161_v + parentB.field_70161_v) / 2, 0.0F, 0.0F);
		parentA.field_70170_p.func_72838_d(child);
		this.flush();
		return child;
	}
}
