// Stand-in harness (not part of Forge): starts the game as a client (integrated server and one player) or a dedicated server, ticks 20 times a second, reads server commands from standard input, stops and saves.
package net.minecraftforge.fml.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;

import org.apache.logging.log4j.Logger;

public class Launcher
{
	private static final String EOF = "\u0000eof";

	public static void main(String[] args) throws Exception
	{
		String mode = "client";
		File gameDir = new File("run");
		int ticks = -1;
		for(int i = 0; i < args.length; i++)
		{
			if(args[i].equals("--gameDir"))
			{
				gameDir = new File(args[++i]);
			}
			else if(args[i].equals("--ticks"))
			{
				ticks = Integer.parseInt(args[++i]);
			}
			else if(args[i].equals("client") || args[i].equals("server"))
			{
				mode = args[i];
			}
			else
			{
				throw new IllegalArgumentException("Usage: client|server [--gameDir <dir>] [--ticks <n>]");
			}
		}
		Logger log = Game.logger("Launcher");
		log.info("Starting " + mode + " in " + gameDir.getAbsolutePath());
		Game game = Game.start(gameDir, mode.equals("server"));
		if(mode.equals("client"))
		{
			game.connect("Player");
		}
		final LinkedBlockingQueue<String> input = new LinkedBlockingQueue<String>();
		Thread reader = new Thread(() ->
		{
			try
			{
				BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
				String line;
				while((line = in.readLine()) != null)
				{
					input.add(line);
				}
			}
			catch(Exception e)
			{
				// end of input
			}
			input.add(EOF);
		}, "Console reader");
		reader.setDaemon(true);
		reader.start();
		log.info("World running" + (ticks >= 0 ? " for " + ticks + " ticks" : "") + "; type \"stop\" to stop");
		int done = 0;
		boolean running = true;
		while(running && (ticks < 0 || done < ticks))
		{
			long next = System.currentTimeMillis() + 50L;
			String line;
			while((line = input.poll()) != null)
			{
				if(line.equals(EOF))
				{
					running = ticks >= 0;
				}
				else if(line.trim().equals("stop"))
				{
					running = false;
				}
				else if(!line.trim().isEmpty())
				{
					game.command(line);
				}
			}
			game.tick();
			done++;
			long wait = next - System.currentTimeMillis();
			if(wait > 0)
			{
				Thread.sleep(wait);
			}
		}
		log.info("Stopping after " + done + " ticks");
		game.stop();
	}
}
