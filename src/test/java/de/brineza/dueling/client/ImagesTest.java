/*
 * Runs the mod against a local HTTP server that serves card pictures from a map and counts every
 * request by path, so the tests can check which pictures were fetched and how often. boot stores
 * one blank 322x433 JPEG as the picture for 1001, starts the server on a free port and boots the
 * game with its image host pointed there. It then waits for the start-up bulk download to end, so
 * every test begins after it. All tests share that one game: one checks what the start-up download
 * left behind, one adds the picture for 1002 while the game runs, and one switches two static
 * ProxyClient flags and resets them in a finally block.
 */
package de.brineza.dueling.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.data.DataFolder;
import de.brineza.dueling.set.SetCardEntry;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Card images from an image host on this machine: the bulk download at start, single images when
 * first drawn, and the anime and raw-copy options.
 */
public class ImagesTest
{
	/**
	 * JUnit makes this folder once for the whole class; it is the game folder, so files written by
	 * one test are seen by the others.
	 */
	@TempDir
	static File dir;
	static Game game;
	static HttpServer host;
	/**
	 * Card images the host serves, and how often each was asked for.
	 */
	static Map<String, byte[]> served = new ConcurrentHashMap<String, byte[]>();
	/**
	 * Request counts by path, including paths that get a 404. Both maps are concurrent because the
	 * server's handler thread updates them while the test thread reads them and adds entries.
	 */
	static Map<String, AtomicInteger> asked = new ConcurrentHashMap<String, AtomicInteger>();
	
	@BeforeAll
	static void boot() throws Exception
	{
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		// The served size is not what gets stored: the tests expect 128-pixel textures, so the
		// picture is scaled after download.
		ImageIO.write(new BufferedImage(322, 433, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
		served.put("/pics/1001.jpg", jpg.toByteArray());
		
		// Port 0 lets the system choose a free port, which is read back when the config line is
		// built.
		host = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		host.createContext("/", exchange ->
		{
			String path = exchange.getRequestURI().getPath();
			// The count is raised before the lookup, so a picture that is not served still counts
			// each attempt.
			asked.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
			byte[] body = served.get(path);
			// A length of -1 sends a 404 with no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			try(OutputStream out = exchange.getResponseBody())
			{
				if(body != null)
				{
					out.write(body);
				}
			}
		});
		host.start();
		
		// DataFolder.boot puts these lines under "[data]", so imageHost goes there and
		// itemsUseCardImages goes under "[general]".
		game = DataFolder.boot(dir, DataFolder.standard(), "imageHost=http://127.0.0.1:" + host.getAddress().getPort(), "[general]", "itemsUseCardImages=true");
		// The bulk download runs in its own thread from the start on; no player is there to drain
		// its messages meanwhile.
		waitFor(() -> !ProxyClient.downloadingFullImages, false);
	}
	
	@AfterAll
	static void stopHost()
	{
		host.stop(0);
	}
	
	/**
	 * Polls up to 500 times with a 10 ms sleep, about five seconds. With tick set, the game
	 * advances each round so drawing and message delivery can move on. The last assert fails the
	 * test if the condition never held.
	 */
	static void waitFor(BooleanSupplier condition, boolean tick) throws InterruptedException
	{
		for(int i = 0; i < 500 && !condition.getAsBoolean(); ++i)
		{
			if(tick)
			{
				game.tick();
			}
			Thread.sleep(10);
		}
		assertTrue(condition.getAsBoolean());
	}
	
	@Test
	void bulkDownloadAtStartFetchesMissingImagesAndTellsThePlayer() throws Exception
	{
		File image = new File(dir, "ydm/textures/1001.png");
		// Card 1001 was served, so the bulk download left its picture as a 128-pixel-wide PNG.
		assertTrue(image.exists());
		assertEquals(128, ImageIO.read(image).getWidth());
		// Images are used from the next start on.
		assertFalse(ProxyClient.itemsUseCardImages);
		
		// Reading the picture through the game as dueling:1001.png also gives 128 pixels, so the
		// saved file can be found under that name.
		try(InputStream in = game.minecraft().func_110442_L().func_110536_a(new ResourceLocation("dueling:1001.png")).func_110527_b())
		{
			assertEquals(128, ImageIO.read(in).getHeight());
		}
		
		Client client = game.connect("Viewer");
		// This tick passes the messages queued during the download to the player who just joined.
		game.tick();
		List<String> chat = client.chatLines();
		assertTrue(chat.get(0).endsWith(" Card Images! This may take a while..."));
		String all = String.join("\n", chat);
		// 1002 is not served, so Beta Spell's download fails. The index is above 0 because a
		// newline comes before it, so it is not the first line, and the completion line must come
		// after it.
		int failed = all.indexOf("\nImage DL failed: Beta Spell");
		assertTrue(failed > 0);
		assertTrue(all.indexOf("\n100% of ") > failed);
		game.disconnect(client);
	}
	
	@Test
	void heldCardImageIsFetchedWhenShownAndAskedAgainAfterAFailure() throws Exception
	{
		Card beta = Card.getCardByName("Beta Spell");
		Client client = game.connect("Holder");
		client.give(Dueling.card.setCard(new ItemStack(Dueling.card), new SetCardEntry("Beta Spell", "X-EN002", "Rare")));
		
		// The held card is drawn every frame; while the host has no image it is asked for again
		// (the bulk download at start asked once).
		waitFor(() -> asked.get("/pics/1002.jpg").get() >= 3, true);
		// While 1002 gets only 404s the card never finishes loading, however often it is asked
		// for.
		assertFalse(beta.isDoneLoadingImage());
		
		// Serves 1001's bytes as 1002's picture, so the next request made while drawing succeeds.
		served.put("/pics/1002.jpg", served.get("/pics/1001.jpg"));
		waitFor(() -> beta.isDoneLoadingImage(), true);
		assertTrue(ProxyClient.isImgReady("1002"));
		assertTrue(new File(dir, "ydm/textures/1002.png").exists());
		// After it loads, the card's image points to the saved texture.
		assertEquals(new ResourceLocation("dueling:1002.png"), beta.getImage());
		game.disconnect(client);
	}
	
	@Test
	void animeAndRawCopyOptionsWriteTheirFiles() throws Exception
	{
		// Both folders must exist beforehand: the anime folder is passed in, and the raw copy goes
		// to its sibling anime_raw.
		File anime = new File(dir, "anime");
		anime.mkdirs();
		new File(dir, "anime_raw").mkdirs();
		ProxyClient.useAnimeTextures = true;
		ProxyClient.saveImageCopy = true;
		try
		{
			// The flags are reset in finally, so a failure here cannot change the other tests that
			// share the game.
			assertTrue(Dueling.instance.netWizard.downloadAndConvertCardImage(anime, Card.getCardByName("Alpha Dragon")));
		}
		finally
		{
			ProxyClient.useAnimeTextures = false;
			ProxyClient.saveImageCopy = false;
		}
		
		assertEquals(128, ImageIO.read(new File(anime, "1001.png")).getWidth());
		BufferedImage raw = ImageIO.read(new File(dir, "anime_raw/1001.png"));
		// The raw copy is not the served 322x433 picture but resized to 400x583, while the anime
		// texture is 128 wide.
		assertEquals(400, raw.getWidth());
		assertEquals(583, raw.getHeight());
	}
}
