/*
 * A background thread that builds the local card list from the online API. run calls readCards,
 * which fetches all card names, asks Dueling.instance.netWizard for a pair per name and writes the
 * pairs to the list file. readSets does the same for set names into the sets file, joining each
 * pair with an underscore instead of a space. Progress and results go both to the log and to
 * EventHandlerClient.textToSendToPlayer. Any failure, including one while saving, is caught at the
 * end of the method, reported, and leaves out the ready message.
 */
package de.brineza.dueling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import de.brineza.dueling.client.EventHandlerClient;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.net.URL;
import java.util.ArrayList;

import org.apache.logging.log4j.Level;

public class WizardInitialStart extends Thread
{
	private File list;
	private File sets;
	
	public WizardInitialStart(File list, File sets)
	{
		this.list = list;
		this.sets = sets;
		this.setName("dueling");
	}
	
	@Override
	public void run()
	{
		
		readCards();
		
	}
	
	public void readCards()
	{
		// This local list shadows the list field, so the output file is reached as this.list.
		ArrayList<String[]> list = new ArrayList<String[]>();
		
		try
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Dueling Cards! This may take a while...");
			EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done! DO NOT CLOSE THE GAME!");
			Dueling.logger.log(Level.INFO, "First start detected! This means that the Dueling Mod will now read all cards from the online API! This may take a few minutes (but only once!)...");
			
			JsonObject jsonObjAll = Wizard.readJsonFromUrl(new URL("https://www.ygohub.com/api/all_cards"));
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("cards");
			
			int length = jsonArrayAll.size();
			// progress is reported in 5% steps; t is the index of the next step
			int j = 1;
			// t = length * j / 20 is the name count at which step j is reached. With 1000 names,
			// 5% is reported after name 50 and 10% after name 100. With fewer than 20 names, t
			// starts at 0, which i never equals, so no progress is reported.
			int t = length * j / 20;
			
			for(int i = 1; i <= length; ++i)
			{
				String cardName = jsonArrayAll.get(i - 1).getAsString();
				
				String[] pair = Dueling.instance.netWizard.getCardIDFromAPI(cardName);
				
				// A null result is logged as a failure, while a non-null pair of any length other
				// than two is dropped without a log line.
				if(pair != null)
				{
					if(pair.length == 2)
					{
						list.add(pair);
					}
				}
				else
				{
					Dueling.logger.log(Level.ERROR, "Failed to read card (initial start) (9-2)! " + cardName);
				}
				if(i == t)
				{
					// A progress line is queued for the player only when the queue is empty, so
					// lines do not pile up; the log gets every step.
					if(EventHandlerClient.textToSendToPlayer.isEmpty())
					{
						EventHandlerClient.textToSendToPlayer.addLast((j * 5) + "% of YGO Dueling Cards downloaded!");
					}
					Dueling.logger.log(Level.INFO, (j * 5) + "% of YGO Dueling Cards downloaded!");
					++j;
					t = length * j / 20;
				}
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Dueling Cards downloaded! Saving...");
			Dueling.logger.log(Level.INFO, "YGO Dueling Cards downloaded! Saving...");
			
			try
			{
				this.list.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(this.list));
				
				// The first line is the number of names the API listed, which also counts names
				// whose lookup failed; one line per kept pair follows, with the two parts
				// separated by a space.
				writer.write("" + length);
				writer.newLine();
				
				for(String[] pair: list)
				{
					writer.write(pair[0] + " " + pair[1]);
					writer.newLine();
				}
				
				writer.close();
				
			} catch (Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to save cards (cards.txt) (9)!");
				e.printStackTrace();
				// Rethrowing sends the failure to the outer catch, so the ready message below is
				// skipped.
				throw e;
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Dueling Cards ready! Cards will appear on restart! HF :)");
			Dueling.logger.log(Level.INFO, "YGO Dueling Cards ready! Cards will appear on restart! HF :)");
			
		}
		catch (Exception e)
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Dueling Cards has failed :( Try restarting?");
			Dueling.logger.log(Level.FATAL, "Failed to download cards... try restarting :( (10)");
			e.printStackTrace();
		}
	}
	
	public void readSets()
	{
		ArrayList<String[]> list = new ArrayList<String[]>();
		
		try
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Sets! This may take a while...");
			EventHandlerClient.textToSendToPlayer.addLast("You will get a message when downloading is done! DO NOT CLOSE THE GAME!");
			Dueling.logger.log(Level.INFO, "First start detected! This means that the Dueling Mod will now read all sets from the online API! This may take a few minutes (but only once!)...");
			
			JsonObject jsonObjAll = Wizard.readJsonFromUrl(new URL("https://www.ygohub.com/api/all_sets"));
			JsonArray jsonArrayAll = jsonObjAll.getAsJsonArray("sets");
			
			int length = jsonArrayAll.size();
			int j = 1;
			int t = length * j / 20;
			
			for(int i = 1; i <= length; ++i)
			{
				String setName = jsonArrayAll.get(i - 1).getAsString();
				
				String[] pair = Dueling.instance.netWizard.getSetIDFromAPI(setName);
				
				if(pair != null)
				{
					if(pair.length == 2)
					{
						list.add(pair);
					}
				}
				else
				{
					Dueling.logger.log(Level.ERROR, "Failed to read set (initial start) (9-2)! " + setName);
					
				}
				if(i == t)
				{
					if(EventHandlerClient.textToSendToPlayer.isEmpty())
					{
						EventHandlerClient.textToSendToPlayer.addLast((j * 5) + "% of YGO Sets downloaded!");
					}
					Dueling.logger.log(Level.INFO, (j * 5) + "% of YGO Sets downloaded!");
					++j;
					t = length * j / 20;
				}
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Sets downloaded! Saving...");
			Dueling.logger.log(Level.INFO, "YGO Sets downloaded! Saving...");
			
			try
			{
				this.sets.createNewFile();
				BufferedWriter writer = new BufferedWriter(new FileWriter(this.sets));
				
				writer.write("" + length);
				writer.newLine();
				
				for(String[] pair: list)
				{
					writer.write(pair[0] + "_" + pair[1]);
					writer.newLine();
				}
				
				writer.close();
				
			} catch (Exception e)
			{
				Dueling.logger.log(Level.ERROR, "Failed to save sets (sets.txt) (9)!");
				e.printStackTrace();
				throw e;
			}
			
			EventHandlerClient.textToSendToPlayer.addLast("YGO Sets ready!");
			Dueling.logger.log(Level.INFO, "YGO Sets ready!");
			
		}
		catch (Exception e)
		{
			EventHandlerClient.textToSendToPlayer.addLast("Downloading YGO Sets has failed :( Try restarting?");
			Dueling.logger.log(Level.FATAL, "Failed to download sets... try restarting :( (10)");
			e.printStackTrace();
		}
	}
}
