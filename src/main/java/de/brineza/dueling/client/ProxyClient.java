/*
 * Client proxy that reads the image options, prepares the card image folder and registers the
 * client handlers with Forge. preInit marks images ready for the patron cards and for the files
 * already in the folder. If item textures from card images are enabled and some card file is
 * missing, it turns that option off and starts a WizardAllImages thread. It then registers
 * EventHandlerClient and BakeHandler, adds a ResourcePackCards reading the same folder to the
 * game's default resource packs and calls func_110436_a before the parent preInit. imagesReady and
 * cardsToDownloadImage are shared with the event handler and the download threads.
 */
package de.brineza.dueling.client;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.Proxy;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.card.CardPatron;
import de.brineza.dueling.card.CardToken;
import de.brineza.dueling.client.gui.GuiDeck;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.IResourcePack;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

import org.apache.logging.log4j.Level;

public class ProxyClient extends Proxy
{
	/**
	 * Card numbers whose image counts as present; a plain list, so a number may appear more than
	 * once and each lookup scans it.
	 */
	public volatile static List<String> imagesReady = new ArrayList<String>();
	public static File cardImageDir;
	/**
	 * Set while the full download runs; WizardAllImages resets it only after finishing without an
	 * exception.
	 */
	public static volatile boolean downloadingFullImages = false;
	
	public static boolean itemsUseCardImages = false;
	public static boolean useAnimeTextures = false;
	public static boolean saveImageCopy = false;
	public static boolean showAllChatMessages = false;
	public static boolean showFailedImages = false;
	
	@Override
	public void loadConfigVars(Configuration config)
	{
		// The parent's settings are read first; some keys differ from the fields, so saveImageCopy
		// reads saveRawImage and showAllChatMessages reads showAllMessages.
		super.loadConfigVars(config);
		
		itemsUseCardImages = config.getBoolean("itemsUseCardImages", "general", false, "If set to true, all card items will use the real card images as textures. Requires atleast 2GB of Ram! So allocate more RAM if set to true!");
		useAnimeTextures = config.getBoolean("useAnimeTextures", "general", false, "If set to true, all card textures will instead be converted to anime style cards! It requires a redownload if cards, in case you have all textures already.");
		saveImageCopy = config.getBoolean("saveRawImage", "general", false, "If set to true, all card textures will additionally be saved as a unscaled, full version in an additional folder in the game directory (for artwork, thumbnails etc.).");
		showAllChatMessages = config.getBoolean("showAllMessages", "general", false, "If set to false, only player messages will be shown in the world chat while dueling. If set to true, all messages will be shown including death messages, commands etc..");
		showFailedImages = config.getBoolean("showFailedImages", "debug", false, "If set to true, the mod will log all cards which have missing images on startup in the chat.");
	}
	
	@Override
	public void preInit(FMLPreInitializationEvent event)
	{
		// Patron cards are skipped by every file check below, so they are marked ready up front.
		for(Card c : CardPatron.cards)
		{
			setImgReady(c.getNumber());
		}
		
		if(useAnimeTextures)
		{
			// The folder follows useAnimeTextures, so each style keeps its own image set, e.g.
			// mainDir/textures_anime instead of mainDir/textures.
			cardImageDir = new File(Dueling.instance.mainDir.getAbsolutePath() + "/textures_anime");
			
			CardToken.token_rl = new ResourceLocation("dueling:textures/items/token_anime.png");
		}
		else
		{
			cardImageDir = new File(Dueling.instance.mainDir.getAbsolutePath() + "/textures");
		}
		
		if(!cardImageDir.exists())
		{
			// mkdir creates only the last folder, so mainDir must already exist.
			cardImageDir.mkdir();
		}
		
		if(saveImageCopy)
		{
			// The raw folder sits beside the image folder with _raw appended, e.g. textures
			// becomes textures_raw.
			File folder = new File(cardImageDir.getAbsolutePath() + "_raw/");
			if(!folder.exists())
			{
				folder.mkdirs();
			}
		}
		
		if(useAnimeTextures)
		{
			GuiDeck.defaultCard = new ResourceLocation("dueling:textures/items/blanc_anime.png");
		}
		
		File[] files = cardImageDir.listFiles();
		if(files != null)
		{
			for(File file : files)
			{
				// Every file in the folder counts as a card number once .png is removed, e.g.
				// 1234.png becomes 1234, whatever else the name holds.
				setImgReady(file.getName().replace(".png", ""));
			}
		}
		
		MinecraftForge.EVENT_BUS.register(new EventHandlerClient());
		
		Dueling.logger.log(Level.INFO, "itemsUseCardImages: " + itemsUseCardImages + " // First Init: " + Dueling.isDoingFirstInit);
		
		// The completeness check and the full download are skipped during a first init.
		if(itemsUseCardImages && !Dueling.isDoingFirstInit)
		{
			if(!doAllImagesExist())
			{
				if(showFailedImages)
				{
					for(Card card : Card.cardsList)
					{
						if(!(card instanceof CardPatron))
						{
							File file = new File(cardImageDir + "/" + card.getNumber() + ".png");
							
							if(!file.exists())
							{
								displayMessage(card.getNumber() + ".png " + card.getName(), Level.DEBUG);
							}
						}
					}
				}
				
				// Card images stay off for this session while the download runs; the thread's
				// final message says images appear on restart.
				itemsUseCardImages = false;
				downloadingFullImages = true;
				
				Dueling.logger.log(Level.INFO, "Downloading all card images!");
				new WizardAllImages(cardImageDir).start();
			}
			else
			{
				Dueling.logger.log(Level.INFO, "All card images are already ready. Not downloading new images...");
			}
		}
		
		MinecraftForge.EVENT_BUS.register(new BakeHandler(cardImageDir));
		
		// The list is read by reflection under three candidate field names; the card pack is
		// appended and func_110436_a is called afterwards.
		List<IResourcePack> defaultResourcePacks = ReflectionHelper.getPrivateValue(Minecraft.class, Minecraft.func_71410_x(), new String[]{"defaultResourcePacks", "field_110449_ao", "ap"});
		
		defaultResourcePacks.add(new ResourcePackCards(cardImageDir));
		
		Minecraft.func_71410_x().func_110436_a();
		
		super.preInit(event);
	}
	
	public static ArrayList<Card> cardsToDownloadImage = new ArrayList<Card>();
	
	@Override
	public void wizardCardImage(Card card)
	{
		Dueling.logger.log(Level.INFO, "Downloading card texture for " + card.getNameNoInit());
		
		// Only queued here; clientTick in EventHandlerClient later hands queued cards to a
		// WizardCardImage thread.
		cardsToDownloadImage.add(card);
	}
	
	/**
	 * Looks for number.png of each non-patron card; it keeps scanning after the first miss and
	 * returns true for an empty card list.
	 */
	private boolean doAllImagesExist()
	{
		boolean ret = true;
		for(Card card : Card.cardsList)
		{
			if(!(card instanceof CardPatron))
			{
				File file = new File(cardImageDir + "/" + card.getNumber() + ".png");
				
				if(!file.exists())
				{
					ret = false;
				}
			}
		}
		
		return ret;
	}
	
	@Override
	public void registerItemRenderer(Item item, int meta, String id, String modId)
	{
		ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(modId + ":" + id, "inventory"));
	}
	
	@Override
	public BufferedImage getImageForID(String id)
	{
		try
		{
			// Returns null after printing the stack trace when the file can't be read.
			return ImageIO.read(new File(cardImageDir + "/" + id + ".png"));
		}
		catch(IOException e)
		{
			e.printStackTrace();
			
			return null;
		}
	}
	
	public static void setImgReady(String number)
	{
		imagesReady.add(number);
	}
	
	public static boolean isImgReady(String number)
	{
		return imagesReady.contains(number);
	}
	
	@Override
	public EntityPlayer getEntityPlayerClient(MessageContext ctx)
	{
		// ctx is not used; the client's own player is returned.
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	@Override
	public void displayMessage(String s, Level level)
	{
		// Queued for the player's chat and also passed to the parent.
		EventHandlerClient.textToSendToPlayer.addLast(s);
		
		super.displayMessage(s, level);
	}
}
