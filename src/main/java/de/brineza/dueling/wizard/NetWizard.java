/*
 * Loads the game's card, set and distribution data from local JSON folders, keeps those folders in
 * step with a remote data repository, queries a card web API, and builds card textures from
 * downloaded pictures. start runs the sequence: it creates the folders, optionally replaces their
 * content from a zipped archive when the remote version number is higher, then loads cards before
 * sets and distributions. The API methods all go through readJsonFromUrl, which makes up to two
 * attempts and changes the default HTTPS socket factory before the second one. Both image paths
 * cache each result as <number>.png, padded into a 128-pixel square, and can also save a larger
 * unpadded copy in a sibling folder whose name ends in _raw.
 */
package de.brineza.dueling.wizard;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.client.ProxyClient;
import de.brineza.dueling.set.Set;
import de.brineza.dueling.set.distribution.Distribution;
import de.brineza.dueling.set.distribution.DistributionJson;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.apache.logging.log4j.Level;

/**
 * Holds no instance state; the only mutable field is the static boosterCount, so every instance
 * shares it.
 */
public class NetWizard
{
	public static final String	SPLIT		= " ";
	public static final String	SPLIT_SET	= "_";
	
	/**
	 * Prepares and loads the data under ydm/: creates the data folders, updates them from the data
	 * repository when updateFromRepo is set (a failed update is reported, and the local data still
	 * loads), then loads every card, set and distribution, and the economy table.
	 */
	public void start(Dueling dueling)
	{
		// The folders are created before anything lists them; mkdirs does nothing when they
		// already exist.
		dueling.cardsDir.mkdirs();
		dueling.setsDir.mkdirs();
		dueling.distributionsDir.mkdirs();
		
		// Only the cards folder is checked, so an empty cards folder counts as no data even when
		// sets exist, and it forces a download whatever the version numbers say.
		boolean noData = getJsonFiles(dueling.cardsDir).length == 0;
		
		if(dueling.updateFromRepo)
		{
			// Without any data, this is the first start: nothing is requested for cards until the
			// data is there.
			if(noData)
			{
				Dueling.isDoingFirstInit = true;
			}
			
			try
			{
				update(dueling, noData);
				// Cleared only when update returns normally; when it throws, the flag keeps the
				// value set above and only the message is shown.
				Dueling.isDoingFirstInit = false;
			}
			catch(Exception e)
			{
				Dueling.proxy.displayMessage("Failed to update the card data from the repository (" + e + "), using the local data", Level.ERROR);
			}
		}
		
		// Runs whether the update succeeded, failed or was skipped, so whatever data is on disk is
		// loaded.
		load(dueling);
	}
	
	/**
	 * The repository holds version.json ({"version": n}) and data.zip (folders cards/, sets/ and
	 * distributions/, optionally economy.json) under <repoHost>/<user>/<repo>/<branch>/. The data
	 * is replaced when the remote version is higher than the local version.json, or when there is
	 * no local data.
	 */
	public void update(Dueling dueling, boolean noData) throws Exception
	{
		String base = dueling.repoHost + "/" + dueling.user + "/" + dueling.repo + "/" + dueling.branch + "/";
		JsonObject remote = readJsonFromUrl(new URL(base + "version.json"));
		int version = remote.get("version").getAsInt();
		// A missing local version file gives -1, so any remote version of 0 or more counts as
		// newer. Example: remote 5 and local 4 go on to update; remote 4 and local 4 return below
		// unless noData is set.
		int local = dueling.versionsFile.exists() ? readJsonFromFile(dueling.versionsFile).get("version").getAsInt() : -1;
		
		if(!noData && version <= local)
		{
			Dueling.logger.log(Level.INFO, "Card data is up to date (version " + local + ")");
			return;
		}
		
		Dueling.proxy.displayMessage("Updating the card data to version " + version + "...", Level.INFO);
		
		// The whole archive is downloaded and opened before anything local is touched; ZipFile throws
		// on a truncated file or one that is no zip. The archive is removed whether or not it works.
		File archive = new File(dueling.mainDir, "data.zip");
		try
		{
			try(InputStream in = new URL(base + "data.zip").openStream())
			{
				Files.copy(in, archive.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			
			try(ZipFile zip = new ZipFile(archive))
			{
				// start creates these folders before update runs, which listFiles needs in order
				// to return an array instead of null; every file in them is deleted, not only
				// .json files.
				for(File dir : new File[] {dueling.cardsDir, dueling.setsDir, dueling.distributionsDir})
				{
					for(File file : dir.listFiles())
					{
						file.delete();
					}
				}
				// The economy table names the sets, so it is made anew for the new sets unless the
				// archive brings one.
				dueling.economyFile.delete();
				
				for(ZipEntry entry : Collections.list(zip.entries()))
				{
					// Entry paths are taken relative to mainDir, so the archive's folder layout
					// decides where each file lands.
					File file = new File(dueling.mainDir, entry.getName());
					if(entry.isDirectory())
					{
						file.mkdirs();
					}
					else
					{
						// The parent is created here because an archive may list files without
						// separate folder entries.
						file.getParentFile().mkdirs();
						try(InputStream in = zip.getInputStream(entry))
						{
							Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
						}
					}
				}
			}
		}
		finally
		{
			archive.delete();
		}
		
		// Written only after extraction finishes; any exception above skips it, so the old version
		// number stays and the next start tries the update again.
		writeJsonToFile(dueling.versionsFile, remote);
		
		Dueling.proxy.displayMessage("Card data updated to version " + version + "!", Level.INFO);
	}
	
	/**
	 * Cards first (sets look their cards up by name), then sets, distributions, and the economy
	 * table (it keeps only sets that exist). A file that fails to load is logged and skipped.
	 */
	public void load(Dueling dueling)
	{
		// Counts only cards whose shouldLoad is set; files that parse but are marked not to load
		// are left out of the total.
		int cards = 0;
		for(File file : getJsonFiles(dueling.cardsDir))
		{
			try
			{
				JsonObject json = readJsonFromFile(file);
				// A file without a "name" member throws here and is logged and skipped by the
				// catch below.
				Card card = new Card(json.get("name").getAsString(), json, true);
				if(card.shouldLoad)
				{
					cards++;
				}
			}
			catch(Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to load card file " + file.getName() + " (" + e + ")");
			}
		}
		
		for(File file : getJsonFiles(dueling.setsDir))
		{
			try
			{
				JsonObject json = readJsonFromFile(file);
				// The set is built once from the whole file and passed to fixJsonObject; a second
				// Set from the "set" object alone is built only when the first one is marked to
				// load.
				Set set = new Set(json.getAsJsonObject("set").get("name").getAsString(), json);
				Set.fixJsonObject(set, json);
				// A set without the TCG region is dropped by fixJsonObject.
				if(set.shouldLoad)
				{
					new Set(json.getAsJsonObject("set"));
				}
			}
			catch(Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to load set file " + file.getName() + " (" + e + ")");
			}
		}
		
		int distributions = 0;
		for(File file : getJsonFiles(dueling.distributionsDir))
		{
			// The constructor registers a distribution before reading it, so one that fails to
			// read is taken out again.
			int registered = Distribution.distributionsList.size();
			try
			{
				new DistributionJson(readJsonFromFile(file));
				distributions++;
			}
			catch(Exception e)
			{
				Distribution.distributionsList.subList(registered, Distribution.distributionsList.size()).clear();
				Dueling.logger.log(Level.ERROR, "Failed to load distribution file " + file.getName() + " (" + e + ")");
			}
		}
		
		if(!dueling.economyFile.exists())
		{
			// update deletes the economy file, so after a data update it is generated here unless
			// the archive supplied one.
			Dueling.generateEconomyFile();
		}
		
		try
		{
			// When this fails the table keeps whatever it already held, and the summary below
			// still reports its size.
			Set.PROBABILITY_TABLE.init(readJsonFromFile(dueling.economyFile));
		}
		catch(Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Failed to load the economy file (" + e + ")");
		}
		
		Dueling.logger.log(Level.INFO, "Loaded " + cards + " cards, " + Set.setList.size() + " sets (" + Set.allSetList.size() + " in all), " + distributions + " distributions, " + Set.PROBABILITY_TABLE.map.size() + " economy entries");
	}
	
	/**
	 * The folder's .json files in name order; none if the folder is missing.
	 */
	public static File[] getJsonFiles(File dir)
	{
		// The suffix test is case-sensitive, so a file ending in ".JSON" is not listed.
		File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
		if(files == null)
		{
			// listFiles gives null when the path is missing or not a folder; an empty array lets
			// callers loop without a check.
			return new File[0];
		}
		// listFiles returns files in no guaranteed order; sorting by path makes the load order the
		// same on every run.
		Arrays.sort(files);
		return files;
	}
	
	public void readAllSetsFromAPI(File sets) throws Exception
	{
		try
		{
			JsonObject jsonObjAll = readJsonFromUrl(new URL("https://www.ygohub.com/api/all_sets"));
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("sets");
			
			int length = jsonArrayAll.size();
			
			// The counter is 1-based only for the progress log; the array is read at i - 1.
			for(int i = 1; i <= length; ++i)
			{
				Dueling.logger.log(Level.INFO, "Reading Set from API: " + i + "/" + length);
				
				JsonElement jsonElementName = jsonArrayAll.get(i - 1);
				String setName = jsonElementName.getAsString();
				
				// Goes through the shared Dueling instance's wizard rather than this object.
				Dueling.instance.netWizard.readSetFromAPI(setName);
			}
		}
		catch(Exception e)
		{
			// Any failure aborts the whole loop; sets read before it stay registered, and the
			// exception is passed on to the caller.
			Dueling.logger.log(Level.ERROR, "Failed to get sets list (20)!");
			e.printStackTrace();
			
			throw e;
		}
	}
	
	public String[] getCardIDFromAPI(String cardName) throws Exception
	{
		try
		{
			// The name is URL-encoded so spaces and symbols survive in the query string.
			JsonObject jsonObjectCard = readJsonFromUrl(new URL("https://www.ygohub.com/api/card_info?name=" + URLEncoder.encode(cardName, "UTF-8")));
			JsonElement jsonElementResult = jsonObjectCard.get("status");
			String result = jsonElementResult.getAsString();
			
			// A status other than "success" is logged and answered with null; no exception is
			// thrown.
			if(!result.equals("success"))
			{
				Dueling.logger.log(Level.ERROR, "Failed to read card from API (1): " + cardName + " - failure");
				return null;
			}
			
			JsonObject jsonObjectCard2 = jsonObjectCard.getAsJsonObject("card");
			
			Card card = new Card(cardName, jsonObjectCard2, false);
			String name = card.getNameNoInit();
			String number = card.getNumberNoInit();
			
			// Callers tell the cases apart by length: two elements are {number, name} for a card
			// marked to load, one element is {name} alone.
			if(card.shouldLoad)
			{
				return new String[] { number, name };
			}
			else
			{
				return new String[] { name };
			}
		}
		catch(Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Failed to read card from API (2): " + cardName + " - " + e.getClass());
			e.printStackTrace();
			
			throw e;
		}
	}
	
	/**
	 * Counts the loaded Booster Pack sets read through readSetFromAPI; nothing shown here resets
	 * it.
	 */
	static int boosterCount = 0;
	
	public void readSetFromAPI(String setName) throws Exception
	{
		try
		{
			JsonObject jsonObjectCard = readJsonFromUrl(new URL("https://www.ygohub.com/api/set_info?name=" + URLEncoder.encode(setName, "UTF-8")));
			JsonElement jsonElementResult = jsonObjectCard.get("status");
			String result = jsonElementResult.getAsString();
			
			if(!result.equals("success"))
			{
				Dueling.logger.log(Level.ERROR, "Failed to read set from API (21): " + setName + " - failure");
				return;
			}
			
			Set set = new Set(jsonObjectCard.getAsJsonObject("set"));
			
			// The type is checked before shouldLoad; a set of any other type is still built but
			// not counted.
			if(set.type.equals("Booster Pack"))
			{
				if(set.shouldLoad)
				{
					boosterCount++;
				}
			}
		}
		catch(Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Failed to read set from API (22): " + setName + " - " + e.getClass());
			e.printStackTrace();
			
			throw e;
		}
	}
	
	public void initCardFromAPI(Card card) throws Exception
	{
		String cardName = card.getNameNoInit();
		
		try
		{
			JsonObject jsonObjectCard = readJsonFromUrl(new URL("https://www.ygohub.com/api/card_info?name=" + URLEncoder.encode(cardName, "UTF-8")));
			JsonElement jsonElementResult = jsonObjectCard.get("status");
			String result = jsonElementResult.getAsString();
			
			if(!result.equals("success"))
			{
				Dueling.logger.log(Level.ERROR, "Failed to read card from API (3): " + cardName + " - failure");
				return;
			}
			
			// Only a "success" reply reaches init; on any other status the card is left as it was
			// and the method returns quietly.
			card.init(jsonObjectCard.getAsJsonObject("card"));
		}
		catch(Exception e)
		{
			Dueling.logger.log(Level.ERROR, "Failed to read card from API (4): " + cardName + " - " + e.getClass());
			e.printStackTrace();
			
			throw e;
		}
	}
	
	public boolean downloadAndConvertCardImage(File cardImageDir, Card card) throws Exception
	{
		// The anime path builds a framed card from parts and can return false; this path always
		// returns true or throws.
		if(ProxyClient.useAnimeTextures)
			return downloadAndConvertCardImageAnime(cardImageDir, card);
		
		String number = card.getNumberNoInit();
		// The card number names the cached file, so an existing PNG skips the download and the
		// method returns true at once.
		File file = new File(cardImageDir + "/" + number + ".png");
		if(!file.exists())
		{
			try
			{
				URL url = new URL(Dueling.instance.imageHost + "/pics/" + number + ".jpg");
				URLConnection uc = url.openConnection();
				// Sends a browser-style User-Agent header instead of Java's default one.
				uc.addRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
				InputStream in = uc.getInputStream();
				
				// ImageIO.read returns null when no reader can decode the stream; the getWidth
				// call below then throws, and the catch logs and rethrows.
				BufferedImage img = ImageIO.read(in);
				
				int divider = 2;
				double inverted = 0.5 / divider;
				int defaultX = 322;
				int defaultY = 433;
				
				int size = 512;
				int sizeX = defaultX;
				int sizeY = defaultY;
				
				// Halves the target sizes once per divider step, rounding odd sizes up first. With
				// 322x433 and divider 2: 322 to 161 to 81 (161 rounds up to 162), 433 to 217 to
				// 109, and size 512 to 256 to 128.
				for(int i = 0; i < divider; ++i)
				{
					size /= 2;
					
					if(sizeX % 2 == 1)
					{
						sizeX += 1;
					}
					
					sizeX /= 2;
					
					if(sizeY % 2 == 1)
					{
						sizeY += 1;
					}
					
					sizeY /= 2;
				}
				
				// Pictures of any other size are stretched to 322x433 with each axis scaled on its
				// own, so the aspect ratio can change. Example: 644x866 is scaled by 0.5 on both
				// axes.
				if(img.getWidth() != defaultX || img.getHeight() != defaultY)
				{
					double width = (double)defaultX / (double)img.getWidth();
					double height = (double)defaultY / (double)img.getHeight();
					
					BufferedImage after = new BufferedImage(defaultX, defaultY, BufferedImage.TYPE_INT_ARGB);
					AffineTransform at = new AffineTransform();
					at.scale(width, height);
					AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
					after = scaleOp.filter(img, after);
					
					img = after;
				}
				
				if(ProxyClient.saveImageCopy)
				{
					//save a copy of the raw image
					File newImg = new File(file.getParentFile() + "_raw/" + file.getName());
					if(!newImg.exists())
					{
						newImg.createNewFile();
						ImageIO.write(img, "PNG", newImg);
					}
				}
				
				BufferedImage after = new BufferedImage(sizeX, sizeY, BufferedImage.TYPE_INT_ARGB);
				AffineTransform at = new AffineTransform();
				// Scales by 0.25 (0.5 / divider): 322 x 0.25 = 80.5 and 433 x 0.25 = 108.25, which
				// fit the 81x109 canvas from the loop above.
				at.scale(inverted, inverted);
				AffineTransformOp scaleOp = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
				after = scaleOp.filter(img, after);
				
				img = after;
				
				BufferedImage newImg = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
				Graphics g = newImg.getGraphics();
				// Centres the picture in the square with a one-pixel shift right and down: for
				// 81x109 in 128, x = 1 + 23 = 24 and y = 1 + 9 = 10.
				g.drawImage(img, 1 + (size - img.getWidth()) / 2, 1 + (size - img.getHeight()) / 2, null);
				g.dispose();
				ImageIO.write(newImg, "PNG", file);
				in.close();
				return true;
			}
			catch(Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to download and convert (5): " + number + " " + e.getClass());
				
				throw e;
			}
		}
		
		return true;
	}
	
	private boolean downloadAndConvertCardImageAnime(File cardImageDir, Card card) throws Exception
	{
		// getNumber is used here instead of getNumberNoInit.
		String number = card.getNumber();
		
		// A card that has not finished loading is queued in cardsToDownloadImage and false is
		// returned, so the image can be made once its data is there.
		if(!card.isDoneLoading())
		{
			ProxyClient.cardsToDownloadImage.add(card);
			return false;
		}
		
		File file = new File(cardImageDir + "/" + number + ".png");
		if(!file.exists())
		{
			try
			{
				URL url = new URL(Dueling.instance.imageHost + "/pics/" + number + ".jpg");
				URLConnection uc = url.openConnection();
				uc.addRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.0)");
				InputStream in = uc.getInputStream();
				
				BufferedImage img = ImageIO.read(in);
				BufferedImage backround = null;
				BufferedImage sprite = null;
				
				Graphics gB = null;
				
				// Picks the frame file. Example: types [Dragon, Synchro, Tuner, Effect] give
				// "effect" from the last entry; the second-last, Tuner, is not an extra-frame
				// type, so the third-last, Synchro, wins and the frame is "synchro", with a
				// "pendulum_" prefix for a pendulum card.
				if(card.isMonster())
				{
					String filename = "";
					
					String atk = card.getAtk();
					String def = card.getDef();
					
					if(card.isPendulum())
					{
						filename = "pendulum_";
					}
					
					if(card.getMonsterTypes().length < 1)
					{
						// With no monster types the name becomes "normal", which replaces any
						// pendulum prefix set above.
						filename = "normal";
					}
					else
					{
						String add = card.getMonsterTypes()[card.getMonsterTypes().length - 1].toLowerCase();
						
						// These monster subtypes all use the effect frame.
						if(add.equals("toon") || add.equals("spirit") || add.equals("union") || add.equals("gemini") || add.equals("flip") || add.equals("tuner") || add.equals("gemini"))
						{
							add = "effect";
						}
						
						if(card.getMonsterTypes().length > 1)
						{
							String add2 = card.getMonsterTypes()[card.getMonsterTypes().length - 2].toLowerCase();
							
							if(add2.equals("fusion") || add2.equals("ritual") || add2.equals("synchro") || add2.equals("xyz") || add2.equals("link"))
							{
								add = add2;
							}
							else if(card.getMonsterTypes().length > 2)
							{
								add2 = card.getMonsterTypes()[card.getMonsterTypes().length - 3].toLowerCase();
								
								if(add2.equals("fusion") || add2.equals("ritual") || add2.equals("synchro") || add2.equals("xyz") || add2.equals("link"))
								{
									add = add2;
								}
							}
						}
						
						filename += add;
						
						// These names override the chosen frame, and for two of them the ATK and
						// DEF text as well.
						if(card.getName().equals("Obelisk the Tormentor"))
						{
							filename = "obelisk";
						}
						else if(card.getName().equals("Slifer the Sky Dragon"))
						{
							filename = "slifer";
							atk = "X000";
							def = "X000";
						}
						else if(card.getName().contains("The Winged Dragon of Ra"))
						{
							filename = "raeh";
							atk = "";
							def = "";
						}
					}
					
					// Frames, icons, markers and fonts are read from the classpath; a missing
					// resource makes the call fail, and the catch below logs and rethrows.
					backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/" + filename + ".png"));
					
					gB = backround.getGraphics();
					
					BufferedImage attribute = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/attributes/" + card.getAttribute().toLowerCase() + ".png"));
					
					gB.drawImage(attribute, 325, 451, null);
					
					if(card.isLink())
					{
						//0 - Top Left
						//1 - Top
						//2 - Top Right
						//3 - Left Middle
						//4 - Right Middle
						//5 - Bottom Left
						//6 - Bottom
						//7 - Bottom Right
						
						String[] markers = new String[] { "Top-Left", "Top", "Top-Right", "Left", "Right", "Bottom-Left", "Bottom", "Bottom-Right" };
						
						// red[i] is set for each marker name that exactly matches an entry of
						// markers; names that match nothing are ignored.
						boolean[] red = new boolean[8];
						
						for(String s : card.getLinkMarkers())
						{
							for(int i = 0; i < markers.length; ++i)
							{
								if(markers[i].equals(s))
								{
									red[i] = true;
								}
							}
						}
						
						String[] textures = new String[] { "topleft", "top", "topright", "left", "right", "bottomleft", "bottom", "bottomright" };
						
						// All eight overlays are drawn at 0,0 over the whole frame, red for the
						// card's own markers and black for the rest.
						for(int i = 0; i < textures.length; ++i)
						{
							String texture = textures[i];
							
							if(red[i])
							{
								texture = "red_" + texture;
							}
							else
							{
								texture = "black_" + texture;
							}
							
							BufferedImage marker = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/link/" + texture + ".png"));
							
							gB.drawImage(marker, 0, 0, null);
						}
					}
					else if(card.getStars() != null && !card.getStars().equals("0"))
					{
						String s = "level";
						
						if(card.isXYZ())
						{
							s = "rank";
						}
						
						BufferedImage stars = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/stars/" + s + card.getStars() + ".png"));
						
						gB.drawImage(stars, 0, 456, null);
					}
					
					gB.setColor(new Color(0, 0, 0));
					
					Font font = Font.createFont(Font.TRUETYPE_FONT,
							getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/fonts/ITC_Souvenir_LT_Light.ttf"))
							.deriveFont(48.0f);
					
					gB.setFont(font);
					
					FontMetrics metrics = gB.getFontMetrics(font);
					Rectangle2D rect = metrics.getStringBounds(atk, gB);
					
					// Centres the ATK text in a 142-pixel box starting at x 37: text 100 pixels
					// wide gives x = 37 + 21 = 58; y centres it in a 50-pixel band starting at
					// 501.
					int x = (int)(37.0 + ((142.0 - rect.getWidth()) / 2.0));
					int y = (int)(501 + metrics.getAscent() + 4 + ((50.0 - rect.getHeight()) / 2.0));
					
					gB.drawString(atk, x, y);
					
					if(card.isLink())
					{
						// Link monsters show "L-" and their link number in place of DEF, drawn
						// with the link font, and the main font is restored afterwards.
						def = "L-" + card.getLinkNumber();
						
						Font font2 = Font.createFont(Font.TRUETYPE_FONT,
								getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/fonts/YGOLinkNumber.ttf"))
								.deriveFont(48.0f);
						
						gB.setFont(font2);
						
						FontMetrics metrics2 = gB.getFontMetrics(font2);
						rect = metrics2.getStringBounds(def, gB);
						
						x = (int)(221.0 + ((142.0 - rect.getWidth()) / 2.0));
						
						y = (int)(501 + metrics2.getAscent() + 4 + ((50.0 - rect.getHeight()) / 2.0));
						
						gB.drawString(def, x, y);
						
						gB.setFont(font);
					}
					else
					{
						rect = metrics.getStringBounds(def, gB);
						
						x = (int)(221.0 + ((142.0 - rect.getWidth()) / 2.0));
						
						// Non-link DEF text uses the y computed for ATK and the same 142-pixel
						// centring from x 221.
						gB.drawString(def, x, y);
					}
					
					if(card.isPendulum())
					{
						Font font2 = Font.createFont(Font.TRUETYPE_FONT,
								getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/fonts/SouvenirBold.ttf"))
								.deriveFont(20.0f);
						
						gB.setFont(font2);
						
						metrics = gB.getFontMetrics(font2);
						
						rect = metrics.getStringBounds(card.getPendulumLeft() + "", gB);
						
						// Pendulum scale values are centred in 31-pixel boxes at x 10 (left) and x
						// 359 (right).
						x = (int)(10.0 + ((31.0 - rect.getWidth()) / 2.0));
						
						y = (int)(406 + metrics.getAscent() + 6 + ((5.0 - rect.getHeight()) / 2.0));
						
						gB.drawString(card.getPendulumLeft() + "", x, y);		
						
						rect = metrics.getStringBounds(card.getPendulumRight() + "", gB);
						
						x = (int)(359.0 + ((31.0 - rect.getWidth()) / 2.0));
						
						y = (int)(406 + metrics.getAscent() + 6 + ((5.0 - rect.getHeight()) / 2.0));
						
						gB.drawString(card.getPendulumRight() + "", x, y);
					}
					
					gB.dispose();
				}
				else if(card.isSpell())
				{
					if(card.getName().equals("The Seal of Orichalcos"))
					{
						backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/soo.png"));
					}
					else if(card.getName().equals("The Fang of Critias"))
					{
						backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/legendary.png"));
					}
					else if(card.getName().equals("The Claw of Hermos"))
					{
						backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/legendary.png"));
					}
					else if(card.getName().equals("The Eye of Timaeus"))
					{
						backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/legendary.png"));
					}
					else
					{
						//spell card frame
						backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/spell.png"));
					}
				}
				else if(card.isTrap())
				{
					//trap card frame
					backround = ImageIO.read(getClass().getClassLoader().getResourceAsStream("assets/dueling/textures/anime/frame/trap.png"));
				}
				
				int divider = 2;
				int defaultX = 322;
				int defaultY = 433;
				
				int size = 512;
				int sizeX = defaultX;
				int sizeY = defaultY;
				
				int spriteX = 39;
				int spriteY = 79;
				int spriteW = 245;
				int spriteH = 226;
				
				if(card.isPendulum())
				{
					spriteX = 32;
					spriteW = 258;
					spriteH = 188;
				}
				
				// At the standard 322x433 the artwork is cropped directly; otherwise the crop box
				// is scaled by the picture's size over 322x433. Example: a 644x866 picture gives
				// factor 2 and crops 78, 158, 490 by 452 for a normal card.
				if(img.getWidth() == defaultX && img.getHeight() == defaultY)
				{
					sprite = img.getSubimage(spriteX, spriteY, spriteW, spriteH);
				}
				else
				{
					double xMod = (double)img.getWidth() / (double)sizeX;
					double yMod = (double)img.getHeight() / (double)sizeY;
					
					int x = (int)(spriteX * xMod);
					int y = (int)(spriteY * yMod);
					int w = (int)(spriteW * xMod);
					int h = (int)(spriteH * yMod);
					
					sprite = img.getSubimage(x, y, w, h);
				}
				
				// The cropped artwork is scaled to 453x418, or 574x418 for pendulum cards, to fit
				// the 400x583 frame.
				spriteW = 453;
				spriteH = 418;
				
				if(card.isPendulum())
				{
					spriteW = 574;
				}
				
				BufferedImage afterSprite = new BufferedImage(spriteW, spriteH, BufferedImage.TYPE_INT_ARGB);
		        Graphics2D gSprite = afterSprite.createGraphics();
		        gSprite.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		        AffineTransform atSprite = AffineTransform.getScaleInstance(afterSprite.getWidth() / (double)sprite.getWidth(),
		        		afterSprite.getHeight() / (double)sprite.getHeight());
		        gSprite.drawRenderedImage(sprite, atSprite);
		        sprite = afterSprite;
		        gSprite.dispose();
				
				sizeX = 400;
				sizeY = 583;
				
				// On a 600x600 canvas the artwork goes under the frame: a 453x418 sprite sits at
				// (73, 17), from (600 - 453) / 2 and -74 + (600 - 418) / 2, and the frame at (100,
				// 8); cropping to the frame then drops anything outside it.
				BufferedImage combined = new BufferedImage(600, 600, BufferedImage.TYPE_INT_ARGB);
				Graphics2D gC = combined.createGraphics();
				gC.drawImage(sprite, (combined.getWidth() - spriteW) / 2, -74 + (combined.getHeight() - spriteH) / 2, null);
				gC.drawImage(backround, (combined.getWidth() - sizeX) / 2, (combined.getHeight() - sizeY) / 2, null);
				gC.dispose();
				
				combined = combined.getSubimage((combined.getWidth() - sizeX) / 2, (combined.getHeight() - sizeY) / 2, sizeX, sizeY);
				
				if(ProxyClient.saveImageCopy)
				{
					//save a copy of the raw image
					File newImg = new File(file.getParentFile() + "_raw/" + file.getName());
					if(!newImg.exists())
					{
						newImg.createNewFile();
						ImageIO.write(combined, "PNG", newImg);
					}
				}
				
				// The composed 400x583 card is scaled to 309x450 before the halving loop.
				BufferedImage afterCombined = new BufferedImage(309, 450, BufferedImage.TYPE_INT_ARGB);
		        Graphics2D gCombined = afterCombined.createGraphics();
		        gCombined.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		        AffineTransform atCombined = AffineTransform.getScaleInstance(afterCombined.getWidth() / (double)combined.getWidth(),
		        		afterCombined.getHeight() / (double)combined.getHeight());
		        gCombined.drawRenderedImage(combined, atCombined);
		        combined = afterCombined;
		        gCombined.dispose();
		        
		        sizeX = 309;
		        sizeY = 450;
		        
		        // From 309x450: 309 to 155 to 78 (rounding up each time), 450 to 225 to 113, and
		        // size 512 to 128.
		        for(int i = 0; i < divider; ++i)
				{
					size /= 2;
					
					if(sizeX % 2 == 1)
					{
						sizeX += 1;
					}
					
					sizeX /= 2;
					
					if(sizeY % 2 == 1)
					{
						sizeY += 1;
					}
					
					sizeY /= 2;
				}
				
		        BufferedImage afterCombined2 = new BufferedImage(sizeX, sizeY, BufferedImage.TYPE_INT_ARGB);
		        Graphics2D gCombined2 = afterCombined2.createGraphics();
		        gCombined2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		        AffineTransform atCombined2 = AffineTransform.getScaleInstance(afterCombined2.getWidth() / (double)combined.getWidth(),
		        		afterCombined2.getHeight() / (double)combined.getHeight());
		        gCombined2.drawRenderedImage(combined, atCombined2);
		        combined = afterCombined2;
		        gCombined2.dispose();
		        
		        //padding
		        BufferedImage newImg = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
				Graphics g = newImg.getGraphics();
				// Padding offsets for 78x113 in 128 are x = 1 + 25 = 26 and y = 1 + 7 = 8.
				g.drawImage(combined, 1 + (size - combined.getWidth()) / 2, 1 + (size - combined.getHeight()) / 2, null);
				g.dispose();
				ImageIO.write(newImg, "PNG", file);
				in.close();
				
				return true;
			}
			catch(Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to download and convert (5-a): " + number + " " + e.getClass());
				e.printStackTrace();
				
				throw e;
			}
		}
		
		return true;
	}
	
	public static JsonObject readJsonFromUrl(URL url) throws Exception
	{
		// At most two attempts; only the second one throws.
		for(int i = 0; i < 2; ++i)
		{
			if(i == 1)
			{
				try
				{
					// Before the second attempt a new SSLContext is initialised with the default
					// key and trust managers and made the default socket factory, which affects
					// every later HttpsURLConnection in the process, not just this one.
					SSLContext sc = SSLContext.getInstance("SSL");
					sc.init(null, null, new SecureRandom());
					HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
				}
				catch(Exception e)
				{
					Dueling.logger.log(Level.FATAL, "Failed to change protocol settings! Everyone evacuate (7)!");
				}
			}
			
			try
			{
				HttpURLConnection request = (HttpURLConnection)url.openConnection();
				request.connect();
				
				JsonParser jp = new JsonParser();
				JsonReader jr = new JsonReader(new InputStreamReader((InputStream)request.getContent()));
				
				JsonElement root = null;
				try
				{
					root = jp.parse(jr);
				}
				catch(JsonSyntaxException e)
				{
					// On a syntax error the same reader is switched to lenient mode and parsed
					// again.
					jr.setLenient(true);
					root = jp.parse(jr);
				}
				
				// A reply whose root is not a JSON object throws here and counts as a failed
				// attempt.
				return root.getAsJsonObject();
			}
			catch(Exception e)
			{
				Dueling.logger.log(Level.WARN, "Cant download information (6): " + url.toString());
				
				// The first failure only logs and goes on to the second attempt; the second
				// rethrows to the caller.
				if(i == 0)
				{
					Dueling.logger.log(Level.WARN, "Changing protocol settings and trying again...");
				}
				else
				{
					Dueling.logger.log(Level.FATAL, "2nd Error, this will crash! Everyone evacuate (7)!");
					
					throw e;
				}
			}
		}
		
		return null;
	}
	
	public static JsonObject readJsonFromFile(File file) throws IOException
	{
		// Read as UTF-8; getAsJsonObject throws when the file's root is not an object, and the
		// reader is closed either way.
		try(Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))
		{
			return new JsonParser().parse(reader).getAsJsonObject();
		}
	}
	
	public static void writeJsonToFile(File file, JsonObject json) throws IOException
	{
		// Defaults to indented output.
		writeJsonToFile(file, json, true);
	}
	
	/**
	 * Replaces the file's content with the JSON, indented when pretty is set.
	 */
	public static void writeJsonToFile(File file, JsonObject json, boolean pretty) throws IOException
	{
		GsonBuilder builder = new GsonBuilder();
		if(pretty)
		{
			builder.setPrettyPrinting();
		}
		
		// FileOutputStream creates the file or truncates it, and the text is written as UTF-8.
		try(Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))
		{
			builder.create().toJson(json, writer);
		}
	}
}
