/*
 * Serves a versioned data repository from a local server under /u/r/b/: version.json holds a
 * number, and data.zip is built from a file map, and serve replaces both. The game starts with
 * local version 1 holding card 1001, while the repository is at version 2 with card 1002 and one
 * set, so the start itself updates. The tests share the game and folder, so they run in order. The
 * first checks the start's update. The second serves a version that is not newer, then a missing
 * archive, then a cut-short archive. The third empties the local cards and the served map to
 * trigger the first-start path.
 */
package de.brineza.dueling.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import de.brineza.dueling.Dueling;
import de.brineza.dueling.card.Card;
import de.brineza.dueling.wizard.NetWizard;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.minecraftforge.fml.standin.Client;
import net.minecraftforge.fml.standin.Game;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * Updates from a data repository served on 127.0.0.1 (at /u/r/b/).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
public class DataUpdateTest
{
	/**
	 * One folder for the whole class; later tests depend on the files earlier ones left.
	 */
	@TempDir
	static File dir;
	static Game game;
	static HttpServer server;
	/**
	 * What the server serves, by path under /u/r/b/; anything else is not found.
	 */
	static Map<String, byte[]> served = new HashMap<String, byte[]>();
	
	@BeforeAll
	static void boot() throws Exception
	{
		// Port 0 picks a free port, which goes into the repoHost config line.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/u/r/b/", exchange ->
		{
			// Removes the 7-character "/u/r/b/" prefix; for example "/u/r/b/version.json" looks up
			// "version.json".
			byte[] body = served.get(exchange.getRequestURI().getPath().substring(7));
			exchange.getResponseHeaders().add("Content-Type", "text/plain");
			// A missing entry gives a 404 with no body (length -1).
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if(body != null)
			{
				try(OutputStream out = exchange.getResponseBody())
				{
					out.write(body);
				}
			}
			// Ends the exchange in both cases; a 404 never opens the body stream.
			exchange.close();
		});
		server.start();
		
		// Version 1 is here with one card; the repository has version 2 with the other one.
		Map<String, String> local = new HashMap<String, String>();
		// Local version 1 is older than the served 2, so the start must update.
		local.put("version.json", "{\"version\":1}");
		local.put("cards/1001.json", DataFolder.cards().get("cards/1001.json"));
		Map<String, String> remote = new HashMap<String, String>();
		remote.put("cards/1002.json", DataFolder.cards().get("cards/1002.json"));
		remote.put("sets/a.json", DataFolder.standard().get("sets/a.json"));
		serve(2, remote);
		
		// user, repo and branch match the letters of the served /u/r/b/ prefix.
		game = DataFolder.boot(dir, local, "updateFromRepo=true", "repoHost=http://127.0.0.1:" + server.getAddress().getPort(), "user=u", "repo=r", "branch=b");
	}
	
	@AfterAll
	static void stop()
	{
		server.stop(0);
	}
	
	static void serve(int version, Map<String, String> files) throws Exception
	{
		// Clearing first drops files from earlier calls, so only what is served now is found.
		served.clear();
		served.put("version.json", ("{\"version\":" + version + "}").getBytes(StandardCharsets.UTF_8));
		// With no files, data.zip is left out and any download of it gets a 404.
		if(files != null)
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try(ZipOutputStream zip = new ZipOutputStream(bytes))
			{
				for(Map.Entry<String, String> e : files.entrySet())
				{
					zip.putNextEntry(new ZipEntry(e.getKey()));
					zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
				}
			}
			served.put("data.zip", bytes.toByteArray());
		}
	}
	
	static int localVersion() throws Exception
	{
		// Reads the version number of the local data as it is on disk now.
		return NetWizard.readJsonFromFile(new File(dir, "ydm/version.json")).get("version").getAsInt();
	}
	
	@Test
	@Order(1)
	void startUpdatesOlderLocalDataFromRepository() throws Exception
	{
		assertEquals(2, localVersion());
		// The update replaces the local data: 1001 is gone, though the repository never mentioned
		// it.
		assertFalse(new File(dir, "ydm/cards/1001.json").exists());
		assertTrue(Card.doesCardExist("Beta Spell"));
		assertFalse(Card.doesCardExist("Alpha Dragon"));
		// Set a lists two cards, but only Beta Spell exists after the update, so it holds one.
		assertEquals(1, de.brineza.dueling.set.Set.getSet("Test Booster A").cardsList.size());
	}
	
	@Test
	@Order(2)
	void updateOnlyWhenNewerAndFailedUpdateKeepsLocalData() throws Exception
	{
		Client client = game.connect("P");
		
		// Not newer: nothing is downloaded (there is no archive to download).
		serve(2, null);
		// The repository still says 2, the same as the local data, so no archive is requested and
		// nothing fails.
		Dueling.instance.netWizard.start(Dueling.instance);
		game.tick();
		assertFalse(String.join("\n", client.chatLines()).contains("Failed"));
		
		// Newer, but the archive is missing: reported, and the local data stays.
		serve(3, null);
		// Version 3 is newer, but data.zip is a 404: a failure is reported and both the version
		// and the files stay as they were.
		Dueling.instance.netWizard.start(Dueling.instance);
		game.tick();
		assertTrue(String.join("\n", client.chatLines()).contains("Failed to update"));
		assertEquals(2, localVersion());
		assertTrue(new File(dir, "ydm/cards/1002.json").exists());
		
		// Newer, but the archive is cut short: reported before anything local is touched.
		serve(3, DataFolder.standard());
		// Halving the archive leaves a zip that cannot be read whole.
		served.put("data.zip", Arrays.copyOf(served.get("data.zip"), served.get("data.zip").length / 2));
		// Only chat lines after this count gives the third attempt's own messages, since earlier
		// attempts already reported failures.
		int lines = client.chatLines().size();
		Dueling.instance.netWizard.start(Dueling.instance);
		game.tick();
		assertTrue(String.join("\n", client.chatLines().subList(lines, client.chatLines().size())).contains("Failed to update"));
		assertEquals(2, localVersion());
		assertTrue(new File(dir, "ydm/cards/1002.json").exists());
		assertTrue(new File(dir, "ydm/sets/a.json").exists());
		// The half archive leaves no data.zip behind in the data folder.
		assertFalse(new File(dir, "ydm/data.zip").exists());
	}
	
	@Test
	@Order(3)
	void firstStartWithoutDataSetsFirstInitUntilDataIsThere() throws Exception
	{
		// With every local card removed and nothing served, not even version.json, the start must
		// fall back to first-start mode.
		for(File file : new File(dir, "ydm/cards").listFiles())
		{
			file.delete();
		}
		served.clear();
		Dueling.instance.netWizard.start(Dueling.instance);
		assertTrue(Dueling.isDoingFirstInit);
		
		// Once a repository is served, a new start fetches its data, even at version 1, and leaves
		// first-start mode; 1003 shows the files were written.
		serve(1, DataFolder.cards());
		Dueling.instance.netWizard.start(Dueling.instance);
		assertFalse(Dueling.isDoingFirstInit);
		assertTrue(new File(dir, "ydm/cards/1003.json").exists());
	}
}
