// Stand-in for Minecraft 1.12.2 (not the real game): one client: its player, world, screen, chat, font, and the resources shared by every client of the game.
package net.minecraft.client;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.DefaultResourcePack;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.registry.IRegistry;
import net.minecraft.util.registry.RegistrySimple;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;

/**
 * Runs several clients in one game. Each client has its own player, world, screen, chat and
 * connection, and they share one set of packs, textures, models and sounds made by the first
 * client. The static getter returns whatever setCurrent last stored, which is null before any
 * call; in the real game it is a singleton set by the constructor.
 */
public class Minecraft
{
	public static final int GUI_SCALE = 2;

	private static volatile Minecraft current;

	/** Resource packs, textures, models and sounds are one per game, whatever the number of clients. */
	private static final class Resources
	{
		final List<IResourcePack> defaultResourcePacks = new ArrayList<IResourcePack>();
		final SimpleReloadableResourceManager resourceManager = new SimpleReloadableResourceManager();
		final TextureManager textureManager = new TextureManager();
		final SoundHandler soundHandler = new SoundHandler();
		TextureMap textureMap = new TextureMap();
		IRegistry<ModelResourceLocation, IBakedModel> modelRegistry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
	}

	public EntityPlayerSP field_71439_g;
	public WorldClient field_71441_e;
	public GuiScreen field_71462_r;
	public FontRenderer field_71466_p = new FontRenderer();
	public PlayerControllerMP field_71442_b;
	public GuiIngame field_71456_v = new GuiIngame();
	public int field_71443_c = 854;
	public int field_71440_d = 480;
	private final Resources resources;
	private final List<IResourcePack> defaultResourcePacks;
	private final RenderItem renderItem = new RenderItem(this);
	private NetHandlerPlayClient connection;

	/** The first client of a game makes the resources; later ones share them. */
	public Minecraft(Minecraft shareResourcesWith, String... modDomains)
	{
		if(shareResourcesWith == null)
		{
			this.resources = new Resources();
			this.resources.defaultResourcePacks.add(new DefaultResourcePack(modDomains));
		}
		else
		{
			this.resources = shareResourcesWith.resources;
		}
		this.defaultResourcePacks = this.resources.defaultResourcePacks;
	}

	public static Minecraft func_71410_x()
	{
		return current;
	}

	/** The harness selects the client being acted on. */
	public static void setCurrent(Minecraft mc)
	{
		current = mc;
	}

	public static long func_71386_F()
	{
		return System.currentTimeMillis();
	}

	public NetHandlerPlayClient func_147114_u()
	{
		return this.connection;
	}

	/** The harness joins this client to a server (or leaves it with nulls). */
	public void setConnection(NetHandlerPlayClient connection, WorldClient world, EntityPlayerSP player)
	{
		this.connection = connection;
		this.field_71441_e = world;
		this.field_71439_g = player;
		this.field_71442_b = connection == null ? null : new PlayerControllerMP(connection);
	}

	/**
	 * Unlike the game, this posts no Forge GuiOpenEvent, never turns a null screen into the main
	 * menu, and runs the old screen's close hook after the new screen is assigned, even when both
	 * are the same screen.
	 */
	public void func_147108_a(GuiScreen guiScreenIn)
	{
		GuiScreen old = this.field_71462_r;
		this.field_71462_r = guiScreenIn;
		if(old != null)
		{
			old.func_146281_b();
		}
		if(guiScreenIn != null)
		{
			ScaledResolution res = new ScaledResolution(this);
			guiScreenIn.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
		}
	}

	public RenderItem func_175599_af()
	{
		return this.renderItem;
	}

	public TextureManager func_110434_K()
	{
		return this.resources.textureManager;
	}

	public IResourceManager func_110442_L()
	{
		return this.resources.resourceManager;
	}

	public SoundHandler func_147118_V()
	{
		return this.resources.soundHandler;
	}

	public TextureMap func_147117_R()
	{
		return this.resources.textureMap;
	}

	/** The baked models by location (filled when resources are refreshed). */
	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry()
	{
		return this.resources.modelRegistry;
	}

	/** Reloads the packs, stitches the atlas (TextureStitchEvent) and bakes a plain model for every item model location (ModelBakeEvent). */
	public void func_110436_a()
	{
		// Only TextureStitchEvent.Pre is posted, not the Post event the game also posts. Each item
		// model location gets a model with no quads rather than one loaded from its model file.
		this.resources.resourceManager.func_110541_a(new ArrayList<IResourcePack>(this.defaultResourcePacks));
		TextureMap map = new TextureMap();
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(map));
		this.resources.textureMap = map;
		IRegistry<ModelResourceLocation, IBakedModel> registry = new RegistrySimple<ModelResourceLocation, IBakedModel>();
		for(ModelResourceLocation location : ModelLoader.getAllLocations())
		{
			registry.func_82595_a(location, new PlainModel(map.func_174944_f()));
		}
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(registry));
		this.resources.modelRegistry = registry;
	}

	/** Handles queued mouse and keyboard events in the current screen. */
	public void handleInput() throws IOException
	{
		if(this.field_71462_r != null)
		{
			this.field_71462_r.func_146269_k();
		}
	}

	/** The model baked for an item model location: no quads. */
	private static final class PlainModel implements IBakedModel
	{
		private final TextureAtlasSprite particle;

		PlainModel(TextureAtlasSprite particle)
		{
			this.particle = particle;
		}

		@Override
		public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
		{
			return new ArrayList<BakedQuad>();
		}

		@Override
		public boolean func_177555_b()
		{
			return true;
		}

		@Override
		public boolean func_177556_c()
		{
			return false;
		}

		@Override
		public boolean func_188618_c()
		{
			return false;
		}

		@Override
		public TextureAtlasSprite func_177554_e()
		{
			return this.particle;
		}

		@Override
		public ItemOverrideList func_188617_f()
		{
			return ItemOverrideList.field_188022_a;
		}
	}
}
